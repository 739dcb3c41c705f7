/*
 * Static helpers for a wearable jetpack: they find its stack (Curios slot first, then the chest),
 * read and rewrite its data component of fuel level and flight flag, steer vertical velocity,
 * refuel from inventory, test for the restacker enchantment and send rear particle positions to
 * the server. Each movement helper rechecks equipment and the flight flag. enableJetpack and
 * disableJetpack keep the player's no-gravity flag in step with that stored flag.
 */
package net.solvedor.buildersjetpackmod.utils;

import com.mojang.logging.LogUtils;

import javax.annotation.Nullable;

import net.solvedor.buildersjetpackmod.BuildersJetpackMod;
import net.solvedor.buildersjetpackmod.compat.CuriosCompat;
import net.solvedor.buildersjetpackmod.components.JetpackComponentRecord;
import net.solvedor.buildersjetpackmod.components.ModDataComponents;
import net.solvedor.buildersjetpackmod.item.ModItems;
import net.solvedor.buildersjetpackmod.networking.packet.SpawnJetpackParticleC2SPacket;
import net.minecraft.client.Minecraft;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.neoforged.neoforge.client.network.ClientPacketDistributor;

import org.slf4j.Logger;

public class Utils {
    private static final Logger LOGGER = LogUtils.getLogger();
    /**
     * Precondition: a fuel item is in the inventory, which tryRefillJetpack checks first. Fuel is
     * set to 100, not added to.
     */
    public static void refillJetpack(Player player){

        Inventory inventory = player.getInventory();
        int index = inventory.findSlotMatchingItem(new ItemStack(ModItems.JETPACK_FUEL.get()));
        inventory.removeItem(index, 1);

        setFuelStatus(getJetpackItemStack(player), 100);

    }

    /**
     * Returns true after consuming one fuel item. With no fuel, flight is switched off and gravity
     * restored before returning false. A null player returns false with no change.
     */
    public static boolean tryRefillJetpack(Player player){
        if(player != null) {
            Inventory inventory = player.getInventory();
            if(inventory.contains(new ItemStack(ModItems.JETPACK_FUEL.get()))){
                refillJetpack(player);
                return true;
            }
            disableJetpack(getJetpackItemStack(player), player);
        }
        return false;
    }
    /**
     * The Curios stack wins only when non-empty. Otherwise the chest stack is returned whatever it
     * holds, so callers check isJetpackEquipped first.
     */
    @Nullable
    public static ItemStack getJetpackItemStack(Player player) {
        // Check Curios first if available
        if (BuildersJetpackMod.isCuriosLoaded()) {
            var curiosJetpack = CuriosCompat.getEquippedJetpack(player);
            if (!curiosJetpack.isEmpty()) {
                return curiosJetpack;
            }
        }

        // Fallback to vanilla chest slot
        return player.getItemBySlot(EquipmentSlot.CHEST);
    }

    public static boolean isJetpackEquipped(Player player) {
        return isJetpackEquippedInVanilla(player) ||
                (BuildersJetpackMod.isCuriosLoaded() && CuriosCompat.isJetpackEquipped(player));
    }

    public static boolean isJetpackEquippedInVanilla(Player player) {
        return player.getItemBySlot(EquipmentSlot.CHEST).is(ModItems.BUILDERS_JETPACK.get());
    }

    /**
     * A stack without the component reads as fuel 0 and disabled. Each write builds a fresh record
     * that copies the untouched field, so setFlight keeps the fuel and setFuelStatus keeps the
     * flag.
     */
    public static void setFlight(ItemStack jetpack, boolean enabled){
        JetpackComponentRecord comp = jetpack.getOrDefault(ModDataComponents.JETPACK_COMPONENT.value(), new JetpackComponentRecord(0, false));
        jetpack.set(ModDataComponents.JETPACK_COMPONENT, new JetpackComponentRecord(comp.fuelStatus(), enabled));
    }

    public static void setFuelStatus(ItemStack jetpack, int fuelStatus){
        JetpackComponentRecord comp = jetpack.getOrDefault(ModDataComponents.JETPACK_COMPONENT.value(), new JetpackComponentRecord(0, false));
        jetpack.set(ModDataComponents.JETPACK_COMPONENT, new JetpackComponentRecord(fuelStatus, comp.enabled()));
    }

    public static int getFuelStatus(ItemStack jetpack){
        JetpackComponentRecord comp = jetpack.getOrDefault(ModDataComponents.JETPACK_COMPONENT.value(), new JetpackComponentRecord(0, false));
        return comp.fuelStatus();
    }

    public static boolean isFlightEnabled(ItemStack jetpack){
        JetpackComponentRecord comp = jetpack.getOrDefault(ModDataComponents.JETPACK_COMPONENT.value(), new JetpackComponentRecord(0, false));
        return comp.enabled();
    }


    /**
     * Vertical velocity is overwritten with a fixed 0.225 rather than added to, and horizontal
     * velocity is kept.
     */
    public static void moveUp(Player player){
        if(isJetpackEquipped(player)){
            ItemStack jetpack = getJetpackItemStack(player);
            if(isFlightEnabled(jetpack)){
                player.setDeltaMovement(player.getDeltaMovement().x, .225, player.getDeltaMovement().z);
            }
        }
    }

    public static void moveDown(Player player){
        if(isJetpackEquipped(player)){
            ItemStack jetpack = getJetpackItemStack(player);
            if(isFlightEnabled(jetpack)){
                player.setDeltaMovement(player.getDeltaMovement().x, -.225, player.getDeltaMovement().z);
                // Clearing the accumulated fall distance during the -0.225 descent keeps it from
                // counting toward fall damage.
                player.resetFallDistance();
            }
        }
    }

    /**
     * Zeroing vertical velocity, with the no-gravity flag from enableJetpack, makes the player
     * hover.
     */
    public static void setYDeltaTo0(Player player){
        if(isJetpackEquipped(player)){
            ItemStack jetpack = getJetpackItemStack(player);
            if(isFlightEnabled(jetpack)){
                player.setDeltaMovement(player.getDeltaMovement().x, 0, player.getDeltaMovement().z);
            }
        }
    }

    /**
     * Gravity is restored whatever the stack holds. setFlight then writes a disabled flag,
     * creating the component with fuel 0 if it is absent.
     */
    public static void disableJetpack(ItemStack jetpack, Player player){
        player.setNoGravity(false);
        setFlight(jetpack, false);
    }

    /**
     * With no jetpack equipped, the stack marked enabled may be whatever the chest slot holds.
     */
    public static void enableJetpack(Player player){
        player.setNoGravity(true);
        setFlight(getJetpackItemStack(player), true);
    }

    public static boolean isJetpackWithRestackerEquipped(Player player){
        if(isJetpackEquipped(player) && getJetpackItemStack(player).isEnchanted()) {
            // The isEnchanted test skips this lookup for unenchanted stacks. getOrThrow throws if
            // the restacker key is not in the registry.
            Registry<Enchantment> enchantments = player.registryAccess().lookupOrThrow(Registries.ENCHANTMENT);
            Holder<Enchantment> holder = enchantments.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, Identifier.fromNamespaceAndPath("buildersjetpackmod", "restacker")));

            if(getJetpackItemStack(player).getEnchantmentLevel(holder) != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Shared by all calls: it counts down from 20 to 0 and resets on the next call, a cycle of 21
     * calls.
     */
    private static int timer = 20;
    public static void spawnParticles(Player player) {
        // Body yaw comes from the local client player, not the argument, so this runs client-side
        // only.
        float yBodyRot = Minecraft.getInstance().player.yBodyRot;
        // Example: yBodyRot 0 gives 180 and yBodyRot 90 gives 90. Java's % keeps the sign, so 270
        // gives -90, which sin and cos treat like 270.
        float yRotationAngle = (180.0f + -yBodyRot) % 360;
        float particleOffsetAngle = 50.0f;
        double distanceFromPlayer = 0.34;

        // one particle on each side of the player's back, offset by the same angle
        double rightParticleAngle = Math.toRadians(yRotationAngle - particleOffsetAngle);
        // For yBodyRot 0 the angles are 130 and 230 degrees, giving points 0.34 blocks out with x
        // offsets of about +0.26 and -0.26 and a z offset of about -0.22 each.
        double leftParticleAngle = Math.toRadians(yRotationAngle + particleOffsetAngle);

        double rightParticleX = player.getX() + distanceFromPlayer * (Math.sin(rightParticleAngle));
        double rightParticleZ = player.getZ() + distanceFromPlayer * (Math.cos(rightParticleAngle));

        double leftParticleX = player.getX() + distanceFromPlayer * (Math.sin(leftParticleAngle));
        double leftParticleZ = player.getZ() + distanceFromPlayer * (Math.cos(leftParticleAngle));

        // Both particles share one height, 0.7 blocks above the player's feet.
        double particleY = player.getY() + 0.7;
        // The client only computes positions; the packet carries them to the server with the
        // player's UUID as a string.
        ClientPacketDistributor.sendToServer(new SpawnJetpackParticleC2SPacket(player.getStringUUID(), rightParticleX, rightParticleZ, leftParticleX, leftParticleZ, particleY));

        if (timer == 0) {
            timer = 20;
        } else {
            timer--;
        }
    }

}
