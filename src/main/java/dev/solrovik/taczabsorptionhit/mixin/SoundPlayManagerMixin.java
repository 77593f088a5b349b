/*
 * Intercepts the start of TACZ's flesh and head hit sound methods and passes the hit entity to
 * AbsHitSoundContext. When that call reports the absorption sound was played, the original method
 * is cancelled so only one sound plays. Otherwise TACZ's own sound plays unchanged.
 */
package dev.solrovik.taczabsorptionhit.mixin;

import com.tacz.guns.client.resource.GunDisplayInstance;
import com.tacz.guns.client.sound.SoundPlayManager;

import dev.solrovik.taczabsorptionhit.client.AbsHitSoundContext;

import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = SoundPlayManager.class, remap = false)
public abstract class SoundPlayManagerMixin {
    @Inject(method = "playFleshHitSound", at = @At("HEAD"), cancellable = true, remap = false)
    private static void tacz_absorption_hit$replaceFleshHitSound(
            LivingEntity entity,
            GunDisplayInstance gunDisplay,
            CallbackInfo ci) {
        if (AbsHitSoundContext.tryPlayAbsorptionHitSound(entity)) {
            ci.cancel();
        }
    }

    @Inject(method = "playHeadHitSound", at = @At("HEAD"), cancellable = true, remap = false)
    private static void tacz_absorption_hit$replaceHeadHitSound(
            LivingEntity entity,
            GunDisplayInstance gunDisplay,
            CallbackInfo ci) {
        // Head hits get the same replacement, so the absorption sound does not mark headshots
        // separately.
        if (AbsHitSoundContext.tryPlayAbsorptionHitSound(entity)) {
            ci.cancel();
        }
    }
}
