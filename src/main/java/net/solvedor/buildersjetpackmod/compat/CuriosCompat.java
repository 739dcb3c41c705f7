/*
 * Lets the builders jetpack be worn in a Curios "back" slot and keeps its flight state in step
 * with equipping. The jetpack item gets an ICurio capability that accepts it only in the back
 * slot, only on a player, and only when no jetpack is worn through Utils' vanilla check or already
 * sits in another back slot. Taking off or replacing the jetpack with something else turns flight
 * off on the server, through both the curio unequip hook and the change event. getEquippedJetpack
 * scans the back slots and is shared by isJetpackEquipped, canEquip and tryEquipFromUse.
 */
package net.solvedor.buildersjetpackmod.compat;

import java.util.Optional;

import net.solvedor.buildersjetpackmod.ModSounds;
import net.solvedor.buildersjetpackmod.item.ModItems;
import net.solvedor.buildersjetpackmod.utils.Utils;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.CuriosCapability;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.event.CurioChangeEvent;
import top.theillusivec4.curios.api.type.capability.ICurio;
import top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler;

public final class CuriosCompat {
    private static final String BACK_SLOT = "back";

    private CuriosCompat() {
    }

    /**
     * Attaches a new JetpackCurio wrapping the given stack to every builders jetpack stack; the
     * context argument is not used.
     */
    public static void registerCapabilities(RegisterCapabilitiesEvent event) {
        event.registerItem(CuriosCapability.ITEM, (stack, context) -> new JetpackCurio(stack), ModItems.BUILDERS_JETPACK.get());
    }

    /**
     * Acts only for a ServerPlayer and only when the slot held a jetpack before. Flight is
     * disabled with the disable sound only if the new item is not a jetpack and the old one was
     * flying, so swapping one jetpack for another leaves the old one's state as it was.
     */
    public static void onCurioChange(CurioChangeEvent.Item event) {
        if (!(event.getEntity() instanceof ServerPlayer serverPlayer) || !event.getFrom().is(ModItems.BUILDERS_JETPACK.get())) {
            return;
        }

        if (!event.getTo().is(ModItems.BUILDERS_JETPACK.get()) && Utils.isFlightEnabled(event.getFrom())) {
            Utils.disableJetpack(event.getFrom(), serverPlayer);
            ModSounds.playSoundServerSided("jetpack_disable", serverPlayer);
        }
    }

    /**
     * Scans back slots from index 0 and returns the first jetpack found. Returns the empty stack
     * when the player has no curios inventory, no back slot type, or no jetpack in those slots.
     */
    public static ItemStack getEquippedJetpack(Player player) {
        return CuriosApi.getCuriosInventory(player)
                .flatMap(itemHandler -> itemHandler.getStacksHandler(BACK_SLOT))
                .map(handler -> {
                    for (int slot = 0; slot < handler.getSlots(); slot++) {
                        ItemStack stack = handler.getStacks().getStackInSlot(slot);
                        if (stack.is(ModItems.BUILDERS_JETPACK.get())) {
                            return stack;
                        }
                    }

                    return ItemStack.EMPTY;
                })
                .orElse(ItemStack.EMPTY);
    }

    public static boolean isJetpackEquipped(Player player) {
        return !getEquippedJetpack(player).isEmpty();
    }

    /**
     * FAIL when a jetpack is already worn either way. PASS when there is no curios inventory, no
     * back slot type or no empty back slot, so other handling can proceed. Only the server moves
     * the item: it equips a one-item copy into the first empty slot and shrinks the held stack by
     * one. The client returns SUCCESS without changing anything, so both sides treat the use as
     * handled.
     */
    public static net.minecraft.world.InteractionResult tryEquipFromUse(net.minecraft.world.level.Level level, Player player, net.minecraft.world.InteractionHand hand) {
        ItemStack heldStack = player.getItemInHand(hand);

        if (Utils.isJetpackEquippedInVanilla(player) || isJetpackEquipped(player)) {
            return net.minecraft.world.InteractionResult.FAIL;
        }

        Optional<top.theillusivec4.curios.api.type.capability.ICuriosItemHandler> inventory = CuriosApi.getCuriosInventory(player);
        if (inventory.isEmpty()) {
            return net.minecraft.world.InteractionResult.PASS;
        }

        Optional<ICurioStacksHandler> backSlots = inventory.get().getStacksHandler(BACK_SLOT);
        if (backSlots.isEmpty()) {
            return net.minecraft.world.InteractionResult.PASS;
        }

        for (int slot = 0; slot < backSlots.get().getSlots(); slot++) {
            if (backSlots.get().getStacks().getStackInSlot(slot).isEmpty()) {
                if (!level.isClientSide()) {
                    ItemStack equippedStack = heldStack.copyWithCount(1);
                    inventory.get().setEquippedCurio(BACK_SLOT, slot, equippedStack);
                    heldStack.shrink(1);
                }
                return level.isClientSide() ? net.minecraft.world.InteractionResult.SUCCESS : net.minecraft.world.InteractionResult.SUCCESS_SERVER;
            }
        }

        return net.minecraft.world.InteractionResult.PASS;
    }

    /**
     * Created once per jetpack stack by the capability provider and holds that stack for the equip
     * checks and hooks.
     */
    private static final class JetpackCurio implements ICurio {
        private final ItemStack stack;

        private JetpackCurio(ItemStack stack) {
            this.stack = stack;
        }

        @Override
        public ItemStack getStack() {
            return stack;
        }

        @Override
        public boolean canEquip(SlotContext slotContext) {
            // Requires all four conditions: the back slot, a player wearer, no jetpack worn
            // through the vanilla check, and no other jetpack already in curios.
            return BACK_SLOT.equals(slotContext.identifier()) && slotContext.entity() instanceof Player player
                    && !Utils.isJetpackEquippedInVanilla(player) && isOnlyJetpackInCurios(player);
        }

        @Override
        public void onEquip(SlotContext slotContext, ItemStack previousStack) {
            // Runs when the slot did not hold a jetpack before and the arriving stack still has
            // flight enabled; flight is switched off on the server, so a newly equipped jetpack
            // starts inactive.
            if (!previousStack.is(ModItems.BUILDERS_JETPACK.get())
                    && slotContext.entity() instanceof ServerPlayer player
                    && Utils.isFlightEnabled(stack)) {
                Utils.disableJetpack(stack, player);
            }
        }

        private boolean isOnlyJetpackInCurios(Player player) {
            ItemStack equippedJetpack = getEquippedJetpack(player);
            // Uses reference equality, so re-checking the jetpack that is already worn passes
            // while a second, separate jetpack stack is refused.
            return equippedJetpack.isEmpty() || equippedJetpack == stack;
        }

        @Override
        public void onUnequip(SlotContext slotContext, ItemStack newStack) {
            // Unlike onCurioChange, this disables without checking whether flight was on, whenever
            // the replacement is not a jetpack and the wearer is a server player.
            if (!newStack.is(ModItems.BUILDERS_JETPACK.get())
                    && slotContext.entity() instanceof ServerPlayer player) {
                Utils.disableJetpack(stack, player);
            }
        }
    }
}
