/*
 * Decides, for each TACZ gun hit, whether the hit sound should become tacz:abs_hit, and passes
 * that decision to the sound hooks. begin stores the decision in a thread-local flag,
 * tryPlayAbsorptionHitSound reads it, and end clears it. begin must run before the sound calls,
 * and end after them, on the same thread.
 */
package dev.solrovik.taczabsorptionhit.client;

import com.tacz.guns.api.event.common.EntityHurtByGunEvent;
import com.tacz.guns.client.sound.SoundPlayManager;
import com.tacz.guns.config.common.GunConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.fml.LogicalSide;

public final class AbsHitSoundContext {
    private static final ResourceLocation ABS_HIT_SOUND = new ResourceLocation("tacz", "abs_hit");
    // Set while TACZ handles a gun hit, so the hit sound hooks know whether to swap the sound
    private static final ThreadLocal<Boolean> SHOULD_REPLACE_HIT_SOUND = ThreadLocal.withInitial(() -> Boolean.FALSE);

    private AbsHitSoundContext() {
    }

    public static void begin(EntityHurtByGunEvent.Post event) {
        SHOULD_REPLACE_HIT_SOUND.set(shouldUseAbsorptionHitSound(event));
    }

    public static void end() {
        SHOULD_REPLACE_HIT_SOUND.remove();
    }

    /**
     * Returns true only when the flag is set and playClientSound returns non-null. Callers
     * therefore cancel the default sound only once the replacement has actually started.
     */
    public static boolean tryPlayAbsorptionHitSound(LivingEntity soundAnchor) {
        if (!Boolean.TRUE.equals(SHOULD_REPLACE_HIT_SOUND.get())) {
            return false;
        }

        return SoundPlayManager.playClientSound(
                soundAnchor,
                ABS_HIT_SOUND,
                1.0f,
                1.0f,
                GunConfig.DEFAULT_GUN_OTHER_SOUND_DISTANCE.get()
        ) != null;
    }

    private static boolean shouldUseAbsorptionHitSound(EntityHurtByGunEvent.Post event) {
        if (event.getLogicalSide() != LogicalSide.CLIENT) {
            return false;
        }

        LocalPlayer localPlayer = Minecraft.m_91087_().f_91074_;
        if (localPlayer == null || !localPlayer.equals(event.getAttacker())) {
            return false;
        }

        if (!(event.getHurtEntity() instanceof Player hitPlayer)) {
            return false;
        }

        // The hit counts if its m_6103_ value is positive now, or if ClientAbsorptionTracker
        // recorded a positive value within its window. The tracker check covers hits where the
        // current value is no longer positive.
        return hitPlayer.m_6103_() > 0.0f || ClientAbsorptionTracker.hadAbsorptionRecently(hitPlayer.m_19879_());
    }
}
