/*
 * Checks the jetpack item's registrations and properties without flying it: creative tab
 * placement, stack size, fire resistance, starting state, codec round trips, hover key mappings
 * and the player render layer. Most checks read what the launcher recorded at load time, such as
 * tab contents, key mappings and player renderers.
 */
package net.solvedor.buildersjetpackmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.loading.Launcher;
import net.solvedor.buildersjetpackmod.components.JetpackComponentRecord;
import net.solvedor.buildersjetpackmod.components.ModDataComponents;
import net.solvedor.buildersjetpackmod.etc.ModCreativeTabs;
import net.solvedor.buildersjetpackmod.item.ModItems;
import net.solvedor.buildersjetpackmod.layers.JetpackLayer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class ItemAndRenderTest extends TestWorld {
    @BeforeAll
    static void start() throws Exception {
        start(false, "");
    }

    /**
     * Reduces stacks to their items, so tab contents are compared by item and counts and
     * components are ignored.
     */
    private static List<Item> items(List<ItemStack> stacks) {
        return stacks.stream().map(ItemStack::getItem).toList();
    }

    @Test
    void theJetpackIsInTheCombatTabAndTheModsOwnTab() {
        Item jetpack = ModItems.BUILDERS_JETPACK.get();
        ResourceKey<CreativeModeTab> modTab = ResourceKey.create(Registries.CREATIVE_MODE_TAB, ModCreativeTabs.BUILDERSJETPACKMOD_TAB.getId());
        // The jetpack must be alone in the combat tab and absent from building blocks, and the
        // mod's tab lists it before the fuel.
        assertEquals(List.of(jetpack), items(Launcher.TAB_CONTENTS.get(CreativeModeTabs.COMBAT)));
        assertEquals(List.of(), items(Launcher.TAB_CONTENTS.get(CreativeModeTabs.BUILDING_BLOCKS)));
        assertEquals(List.of(jetpack, ModItems.JETPACK_FUEL.get()), items(Launcher.TAB_CONTENTS.get(modTab)));

        CreativeModeTab tab = ModCreativeTabs.BUILDERSJETPACKMOD_TAB.get();
        // The mod's tab is ordered after the combat tab and shows the jetpack as its icon.
        assertEquals(List.of(CreativeModeTabs.COMBAT), tab.getTabsBefore());
        assertEquals("Builder's Jetpack", tab.getDisplayName().getString());
        assertSame(jetpack, tab.getIconItem().getItem());
    }

    @Test
    void theJetpackStacksToOneResistsFireStartsOffNeverGlintsAndIsWornByUse() {
        ItemStack stack = new ItemStack(ModItems.BUILDERS_JETPACK.get());
        Item item = stack.getItem();
        assertEquals(1, stack.getMaxStackSize());
        assertTrue(item.properties().isFireResistant());
        // A plain new stack carries a component with 0 fuel, switched off.
        assertEquals(new JetpackComponentRecord(0, false), state(stack));
        stack.enchant(server.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, Identifier.fromNamespaceAndPath("buildersjetpackmod", "restacker"))), 1);
        // Even with the restacker enchantment, the item is not foil, so no glint is drawn.
        assertFalse(item.isFoil(stack));

        server.getInventory().setItem(0, stack);
        // Using it from the main hand must move that same stack instance into the chest slot.
        item.use(server.level(), server, InteractionHand.MAIN_HAND);
        assertSame(stack, server.getItemBySlot(EquipmentSlot.CHEST));
    }

    @Test
    void theJetpackStateSurvivesSavingAndSending() {
        DataComponentType<JetpackComponentRecord> type = ModDataComponents.JETPACK_COMPONENT.get();
        JetpackComponentRecord state = new JetpackComponentRecord(73, true);
        // Both the persistent codec and the network stream codec must give back an equal record,
        // so fuel 73 and enabled true survive saving and syncing.
        assertEquals(state, type.codec().decode(type.codec().encode(state)));
        RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf();
        type.streamCodec().encode(buffer, state);
        assertEquals(state, type.streamCodec().decode(buffer));
    }

    @Test
    void theHoverKeysAreRegisteredInTheModsCategory() {
        List<KeyMapping> keys = Launcher.keyMappings.keyMappings;
        // The mappings are checked in registration order: Hover Up on Space, then Hover Down on
        // Left Shift. Both belong to the first registered category, whose id is
        // buildersjetpackmod:jetpack.
        assertEquals(List.of("Hover Up", "Hover Down"), keys.stream().map(key -> Component.translatable(key.name()).getString()).toList());
        assertEquals(List.of(GLFW.GLFW_KEY_SPACE, GLFW.GLFW_KEY_LEFT_SHIFT), keys.stream().map(KeyMapping::defaultKey).toList());
        assertEquals(List.of(Launcher.keyMappings.categories.get(0), Launcher.keyMappings.categories.get(0)), keys.stream().map(KeyMapping::category).toList());
        assertEquals("buildersjetpackmod:jetpack", Launcher.keyMappings.categories.get(0).id().toString());
    }

    @Test
    void theLayerSubmitsTheWornJetpacksModelTiltedWhenCrouching() {
        // Every player renderer must hold the jetpack layer at index 0, and the first renderer's
        // layer is then driven directly.
        Launcher.PLAYER_RENDERERS.values().forEach(renderer -> assertInstanceOf(JetpackLayer.class, renderer.layers.get(0)));
        RenderLayer<AvatarRenderState, ?> layer = Launcher.PLAYER_RENDERERS.values().iterator().next().layers.get(0);
        AvatarRenderState state = new AvatarRenderState();
        // Only the entity id ties this state to the client player, whose chest slot decides what
        // is drawn. With nothing worn, nothing is submitted.
        state.id = client.getId();
        SubmitNodeCollector collector = new SubmitNodeCollector();
        layer.submit(new PoseStack(), collector, 15, state, 0, 0);
        assertEquals(List.of(), collector.items);

        client.setItemSlot(EquipmentSlot.CHEST, jetpack(50, false));
        layer.submit(new PoseStack(), collector, 15, state, 0, 0);
        // The second submit while crouching must record a different pose from the upright one.
        state.isCrouching = true;
        layer.submit(new PoseStack(), collector, 15, state, 0, 0);
        assertEquals("buildersjetpackmod:item/builders_jetpack", collector.items.get(0).model().toString());
        assertNotEquals(collector.items.get(0).pose(), collector.items.get(1).pose());

        // With no client level, submit must add nothing, which leaves the two earlier items.
        Minecraft.getInstance().level = null;
        layer.submit(new PoseStack(), collector, 15, state, 0, 0);
        assertEquals(2, collector.items.size());
    }
}
