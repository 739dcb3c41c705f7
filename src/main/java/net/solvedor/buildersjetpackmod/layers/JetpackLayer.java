/*
 * Client render layer that draws a worn jetpack's item model on player avatars. For each render
 * state it finds the entity by id in the client level. When that entity is a player with a jetpack
 * equipped, it pushes a pose, flips the model 180 degrees about X and Y, shifts it onto the back,
 * and adds a tilt when the player is crouching. It then submits the item model with the given
 * light and outline colour.
 */
package net.solvedor.buildersjetpackmod.layers;

import com.mojang.blaze3d.vertex.PoseStack;

import net.solvedor.buildersjetpackmod.utils.Utils;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.player.PlayerModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import org.joml.Quaternionf;

public class JetpackLayer extends RenderLayer<AvatarRenderState, PlayerModel> {
    public JetpackLayer(RenderLayerParent<AvatarRenderState, PlayerModel> renderer) {
        super(renderer);
    }

    @Override
    public void submit(PoseStack poseStack, SubmitNodeCollector nodeCollector, int packedLight, AvatarRenderState renderState, float yRot, float xRot) {
        Minecraft minecraft = Minecraft.getInstance();
        // Nothing is drawn when no client level exists, or when the render state's id does not
        // resolve to a client player.
        if (minecraft.level == null || !(minecraft.level.getEntity(renderState.id) instanceof AbstractClientPlayer player)) return;

        if (Utils.isJetpackEquipped(player)) {

            ItemStack jetpack = Utils.getJetpackItemStack(player);


            poseStack.pushPose();
            // Rotate, then translate to avoid needing to think about where up and down is
            poseStack.mulPose((new Quaternionf()).rotationXYZ(180.0F * ((float)Math.PI / 180F), 180.0F * ((float)Math.PI / 180F), 0.0F * ((float)Math.PI / 180F)));

            // This shift happens after the flip, so its axes point the flipped way.
            poseStack.translate(-0.5, -0.9, -0.25);

            if (renderState.isCrouching) {
                // The tilt is applied after the base offset, so it pivots around the point already
                // shifted onto the back.
                poseStack.mulPose((new Quaternionf()).rotationX(-32.4F * ((float)Math.PI / 180F)));
                poseStack.translate(0, -0.45, 0.25);
            }


            // This half-block shift combines with the earlier offset; when not crouching the net
            // shift is x 0, y -0.4 and z 0.25.
            poseStack.translate(0.5, 0.5, 0.5);


            // A new render state is built on every call, and updateForLiving fills it for this
            // player's stack with no display context.
            ItemStackRenderState item = new ItemStackRenderState();
            minecraft.getItemModelResolver().updateForLiving(item, jetpack, ItemDisplayContext.NONE, player);
            item.submit(poseStack, nodeCollector, packedLight, OverlayTexture.NO_OVERLAY, renderState.outlineColor);
            // Popping the pose restores the stack, so the transforms above do not leak into layers
            // drawn later.
            poseStack.popPose();

        }
    }
}
