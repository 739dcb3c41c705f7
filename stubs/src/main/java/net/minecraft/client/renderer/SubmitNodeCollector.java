// Stand-in for Minecraft.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.resources.Identifier;

public class SubmitNodeCollector {
    public final List<SubmittedItem> items = new ArrayList<>();

    public void submitItem(PoseStack poseStack, Identifier model, int packedLight, int packedOverlay, int outlineColor) {
        items.add(new SubmittedItem(new Matrix4f(poseStack.last().pose()), model, packedLight, packedOverlay, outlineColor));
    }

    public record SubmittedItem(Matrix4f pose, Identifier model, int packedLight, int packedOverlay, int outlineColor) {
    }
}
