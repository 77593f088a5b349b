/*
 * Records, on the client, the tick at which each player in the current level last had a positive
 * m_6103_ value, keyed by the int from m_19879_. At the end of each client tick it advances its
 * own counter and records matching players. Every 32 ticks it drops entries older than 40 ticks.
 * With no level it clears the map and resets the counter.
 */
package dev.solrovik.taczabsorptionhit.client;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import dev.solrovik.taczabsorptionhit.TaczAbsHit;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = TaczAbsHit.MOD_ID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class ClientAbsorptionTracker {
    /**
     * Example: a player recorded at tick 10 gives true for queries at ticks 10 through 13 and
     * false from tick 14.
     */
    private static final long RECENT_ABSORPTION_TICK_WINDOW = 3L;
    private static final long PRUNE_AFTER_TICKS = 40L;
    private static final Map<Integer, Long> LAST_ABSORPTION_TICK = new HashMap<>();

    private static long clientTick;

    private ClientAbsorptionTracker() {
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) {
            return;
        }

        ClientLevel level = Minecraft.m_91087_().f_91073_;
        // Clearing here keeps ids and tick counts from one level out of the next.
        if (level == null) {
            LAST_ABSORPTION_TICK.clear();
            clientTick = 0;
            return;
        }

        clientTick++;
        for (Player player : level.m_6907_()) {
            if (player.m_6103_() > 0.0f) {
                LAST_ABSORPTION_TICK.put(player.m_19879_(), clientTick);
            }
        }

        // Prune stale entries every 32 ticks
        if ((clientTick & 31L) == 0L) {
            pruneOldEntries();
        }
    }

    public static boolean hadAbsorptionRecently(int entityId) {
        Long lastTick = LAST_ABSORPTION_TICK.get(entityId);
        return lastTick != null && clientTick - lastTick <= RECENT_ABSORPTION_TICK_WINDOW;
    }

    private static void pruneOldEntries() {
        Iterator<Map.Entry<Integer, Long>> iterator = LAST_ABSORPTION_TICK.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer, Long> entry = iterator.next();
            // Pruned entries are older than 40 ticks, far past the 3-tick window, so removing them
            // never changes a query result.
            if (clientTick - entry.getValue() > PRUNE_AFTER_TICKS) {
                iterator.remove();
            }
        }
    }
}
