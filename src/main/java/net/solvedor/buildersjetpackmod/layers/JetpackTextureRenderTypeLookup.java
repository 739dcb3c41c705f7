package net.solvedor.buildersjetpackmod.layers;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.client.model.renderable.ITextureRenderTypeLookup;

public class JetpackTextureRenderTypeLookup implements ITextureRenderTypeLookup {
    /**
     * entitySolid draws without alpha blending, so see-through pixels in the texture render
     * opaque.
     */
    @Override
    public RenderType get(ResourceLocation name) {
        // Every texture is rendered with the jetpack texture, regardless of the requested name
        return RenderType.entitySolid(
                ResourceLocation.fromNamespaceAndPath("buildersjetpackmod", "textures/item/builders_jetpack.png")
        );
    }
}
