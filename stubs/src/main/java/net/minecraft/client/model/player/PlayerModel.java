// Stand-in for Minecraft.
package net.minecraft.client.model.player;

public class PlayerModel {
}
