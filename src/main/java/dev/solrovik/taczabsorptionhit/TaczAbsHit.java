/*
 * Registers the mod with Forge under the identifier other classes reuse.
 */
package dev.solrovik.taczabsorptionhit;

import net.minecraftforge.fml.common.Mod;

@Mod(TaczAbsHit.MOD_ID)
public final class TaczAbsHit {
    public static final String MOD_ID = "tacz_absorption_hit";
}
