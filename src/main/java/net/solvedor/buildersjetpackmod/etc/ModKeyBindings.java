/*
 * Defines the hover-up and hover-down key mappings, defaulting to space and left shift, in a
 * jetpack key category. One shared instance holds both mappings.
 */
package net.solvedor.buildersjetpackmod.etc;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraft.resources.Identifier;
import net.neoforged.neoforge.client.settings.KeyConflictContext;

import org.lwjgl.glfw.GLFW;

public final class ModKeyBindings {

    // must be initialized before the instance so its key mappings get a category
    public static final KeyMapping.Category CATEGORY = new KeyMapping.Category(Identifier.fromNamespaceAndPath("buildersjetpackmod", "jetpack"));

    public static final ModKeyBindings instance = new ModKeyBindings();

    private ModKeyBindings() {

    }

    /**
     * The IN_GAME conflict context makes these bindings apply only while no screen is open, so
     * they don't clash with keys used in menus.
     */
    public final KeyMapping HOVER_UP = new KeyMapping(
            "key.buildersjetpackmod.hoverup", KeyConflictContext.IN_GAME, InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_SPACE, CATEGORY);

    public final KeyMapping HOVER_DOWN = new KeyMapping(
            "key.buildersjetpackmod.hoverdown", KeyConflictContext.IN_GAME, InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_LEFT_SHIFT, CATEGORY);

}
