/*
 * Defines the jetpack as a fire-resistant chest item that never stacks and never shows an
 * enchantment glint. When Curios is loaded, right-click use first offers the stack to the Curios
 * equip path and otherwise falls back to the vanilla handling. The tooltip adds a fuel line read
 * through Utils.getFuelStatus.
 */
package net.solvedor.buildersjetpackmod.item;

import com.mojang.logging.LogUtils;

import java.util.function.Consumer;

import net.solvedor.buildersjetpackmod.BuildersJetpackMod;
import net.solvedor.buildersjetpackmod.compat.CuriosCompat;
import net.solvedor.buildersjetpackmod.components.JetpackComponentRecord;
import net.solvedor.buildersjetpackmod.components.ModDataComponents;
import net.solvedor.buildersjetpackmod.utils.Utils;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;

public class BuildersJetpackItem extends Item {
    private static final Logger LOGGER = LogUtils.getLogger();

    public BuildersJetpackItem(Properties properties) {
        // Every new stack starts with JetpackComponentRecord(0, false) as its default jetpack
        // component.
        super(properties.fireResistant().stacksTo(1)
                .equippable(EquipmentSlot.CHEST)
                .component(ModDataComponents.JETPACK_COMPONENT.value(), new JetpackComponentRecord(0, false)));
    }

    @Override
    public InteractionResult use(@NotNull Level level, @NotNull Player player, @NotNull InteractionHand hand) {
        // Try to handle using curios first if available
        if (BuildersJetpackMod.isCuriosLoaded()) {
            InteractionResult curiosResult = CuriosCompat.tryEquipFromUse(level, player, hand);
            // Only a Curios result that consumes the action, or FAIL, is returned as is; any other
            // result (such as PASS) falls through to the vanilla use.
            if (curiosResult.consumesAction() || curiosResult == InteractionResult.FAIL) {
                return curiosResult;
            }
        }

        // Otherwise handle the usual equipping
        return super.use(level, player, hand);
    }

    public int getMaxStackSize(@NotNull ItemStack stack) {
        return 1; // Can't be stacked in any way
    }
    @Override
    public void appendHoverText(@NotNull ItemStack jetpack, @NotNull TooltipContext context, @NotNull TooltipDisplay tooltipDisplay, Consumer<Component> tooltipComponents, @NotNull TooltipFlag isAdvanced) {
        // Display the tooltip showing the remaining fuel level
        Component fuelStatusText = Component.literal("Fuel Status: " + Utils.getFuelStatus(jetpack) + "%")
                .withStyle(ChatFormatting.ITALIC, ChatFormatting.GRAY);

        // Added before the super call, so the fuel line comes first; a fuel status of 40 shows as
        // "Fuel Status: 40%".
        tooltipComponents.accept(fuelStatusText);

        super.appendHoverText(jetpack, context, tooltipDisplay, tooltipComponents, isAdvanced);
    }

    @Override
    public boolean isFoil(@NotNull ItemStack stack) { // Never draws the enchantment glint
        return false;
    }
}
