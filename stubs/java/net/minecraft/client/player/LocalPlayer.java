// Stand-in for Minecraft's player on this client.
package net.minecraft.client.player;

import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
    public LocalPlayer(int id) {
        super(id);
    }
}
