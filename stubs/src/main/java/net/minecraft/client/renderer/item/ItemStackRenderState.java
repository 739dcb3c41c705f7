// Stand-in for Minecraft.
package net.minecraft.client.renderer.item;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.resources.Identifier;

public class ItemStackRenderState {
    Identifier model;

    public void submit(PoseStack poseStack, SubmitNodeCollector collector, int packedLight, int packedOverlay, int outlineColor) {
        collector.submitItem(poseStack, model, packedLight, packedOverlay, outlineColor);
    }
}
