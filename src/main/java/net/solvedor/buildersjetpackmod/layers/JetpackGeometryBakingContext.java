/*
 * Supplies fixed baking settings for the jetpack geometry: a constant model name, one texture
 * material for any requested name, and 3D GUI rendering with block light and ambient occlusion on.
 * It reports no named materials and no visible components, and returns null for both item
 * transforms and root transform.
 */
package net.solvedor.buildersjetpackmod.layers;

import com.mojang.math.Transformation;

import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.resources.model.Material;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.client.model.geometry.IGeometryBakingContext;

import org.jetbrains.annotations.Nullable;

public class JetpackGeometryBakingContext implements IGeometryBakingContext {

    @Override
    public String getModelName() {
        return "builders_jetpack";
    }

    @Override
    public boolean hasMaterial(String name) {
        // Reports false for every name, while getMaterial still answers any name.
        return false;
    }

    @Override
    public Material getMaterial(String name) {
        ResourceLocation jetpackTexture = ResourceLocation.fromNamespaceAndPath("buildersjetpackmod", "textures/item/builders_jetpack.png");
        // The same location serves as both atlas and texture, and the name argument is ignored, so
        // a lookup of "layer0" yields this texture.
        return new Material(jetpackTexture, jetpackTexture);
    }

    @Override
    public boolean isGui3d() {
        return true;
    }

    @Override
    public boolean useBlockLight() {
        return true;
    }

    @Override
    public boolean useAmbientOcclusion() {
        return true;
    }


    @Override
    public ItemTransforms getTransforms() {
        return null;
    }

    @Override
    public Transformation getRootTransform() {
        return null;
    }

    @Nullable
    @Override
    public ResourceLocation getRenderTypeHint() {
        return ResourceLocation.fromNamespaceAndPath("buildersjetpackmod", "textures/item/builders_jetpack.png");
    }

    @Override
    public boolean isComponentVisible(String component, boolean fallback) {
        // The fallback argument is ignored.
        return false;
    }
}
