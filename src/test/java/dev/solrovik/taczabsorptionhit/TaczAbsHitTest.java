/*
 * Each test feeds a command script to the stubbed client's Main.run, captures what it prints and
 * compares that with the expected hit sounds, which checks the mod's injected handlers end to end.
 */
package dev.solrovik.taczabsorptionhit;

import static org.junit.Assert.assertEquals;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;

import net.minecraft.client.main.Main;

import org.junit.Test;

public class TaczAbsHitTest {
    private static String play(String... lines) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Output goes to a buffer and is restored in finally, so a failing run never leaves later
        // tests printing into it.
        System.setOut(new PrintStream(printed, true));
        try {
            Main.run(new BufferedReader(new StringReader(String.join("\n", lines))));
        } finally {
            System.setOut(out);
        }
        // Turning platform line separators into \n lets the expected strings match on any system.
        return printed.toString().replace(System.lineSeparator(), "\n");
    }

    @Test
    public void bodyHitOnPlayerWithAbsorptionPlaysAbsHit() throws Exception {
        assertEquals("sound tacz:abs_hit\n", play("player 2 4", "tick", "hit 2"));
    }

    @Test
    public void headshotOnPlayerWithAbsorptionPlaysAbsHit() throws Exception {
        assertEquals("sound tacz:abs_hit\n", play("player 2 4", "tick", "headshot 2"));
    }

    @Test
    public void absorptionCountsThreeTicksAfterItIsGone() throws Exception {
        // Player 2 loses absorption after one tick is seen, then three ticks pass; the first hit
        // still plays abs_hit, and one tick later the hit plays flesh_hit.
        assertEquals("sound tacz:abs_hit\nsound tacz:flesh_hit\n",
                play("player 2 4", "tick", "player 2 0", "tick 3", "hit 2", "tick", "hit 2"));
    }

    @Test
    public void playerWithoutAbsorptionKeepsTaczSounds() throws Exception {
        assertEquals("sound tacz:flesh_hit\nsound tacz:head_hit\n", play("player 3 0", "tick", "hit 3", "headshot 3"));
    }
}
