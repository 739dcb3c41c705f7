// Stand-in for Minecraft.
package net.minecraft.client.renderer.entity.state;

public class AvatarRenderState {
    public int id;
    public boolean isCrouching;
    public int outlineColor;
}
