// Stand-in for Minecraft.
package net.minecraft.client.renderer.texture;

public final class OverlayTexture {
    public static final int NO_OVERLAY = 0xA0000;

    private OverlayTexture() {
    }
}
