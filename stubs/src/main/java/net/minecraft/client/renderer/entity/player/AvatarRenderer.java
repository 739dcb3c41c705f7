// Stand-in for Minecraft.
package net.minecraft.client.renderer.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.player.PlayerModel;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;

public class AvatarRenderer implements RenderLayerParent<AvatarRenderState, PlayerModel> {
    public final List<RenderLayer<AvatarRenderState, PlayerModel>> layers = new ArrayList<>();

    public boolean addLayer(RenderLayer<AvatarRenderState, PlayerModel> layer) {
        return layers.add(layer);
    }
}
