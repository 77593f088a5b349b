// Stand-in for Minecraft's game client: loads the mod, joins a world, then plays one command a line.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import com.tacz.guns.api.event.common.EntityHurtByGunEvent;
import com.tacz.guns.client.event.ClientHitMark;

import dev.solrovik.taczabsorptionhit.TaczAbsHit;
import dev.solrovik.taczabsorptionhit.client.ClientAbsorptionTracker;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.LogicalSide;

public class Main {
    /**
     * Unlike Minecraft's Main, which launches the game from its arguments, this stub ignores args
     * and plays commands from standard input: "player id absorption", "tick [count]", and "hit id"
     * or "headshot id" from the local player.
     */
    public static void main(String[] args) throws IOException {
        run(new BufferedReader(new InputStreamReader(System.in)));
    }

    public static void run(BufferedReader input) throws IOException {
        new TaczAbsHit();
        Minecraft minecraft = new Minecraft();
        // The title screen: no level loaded yet
        tick();
        minecraft.f_91073_ = new ClientLevel();
        minecraft.f_91074_ = new LocalPlayer(0);
        minecraft.f_91073_.m_6907_().add(minecraft.f_91074_);
        for (String line; (line = input.readLine()) != null; ) {
            String[] words = line.trim().split(" +");
            try {
                switch (words[0]) {
                    case "player" -> player(minecraft.f_91073_, Integer.parseInt(words[1])).absorption = Float.parseFloat(words[2]);
                    case "tick" -> {
                        for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--) {
                            tick();
                        }
                    }
                    case "hit", "headshot" -> ClientHitMark.onEntityHurt(new EntityHurtByGunEvent.Post(
                            player(minecraft.f_91073_, Integer.parseInt(words[1])), minecraft.f_91074_, LogicalSide.CLIENT, words[0].equals("headshot")));
                    default -> System.out.println("unknown command: " + line);
                }
            } catch (NumberFormatException | IndexOutOfBoundsException e) {
                System.out.println("unknown command: " + line);
            }
        }
    }

    private static void tick() {
        for (TickEvent.Phase phase : TickEvent.Phase.values()) {
            ClientAbsorptionTracker.onClientTick(new TickEvent.ClientTickEvent(phase));
        }
    }

    /** The player with this id, joined to the level if it is not there yet. */
    private static Player player(ClientLevel level, int id) {
        for (Player player : level.m_6907_()) {
            if (player.m_19879_() == id) {
                return player;
            }
        }
        Player player = new Player(id);
        level.m_6907_().add(player);
        return player;
    }
}
