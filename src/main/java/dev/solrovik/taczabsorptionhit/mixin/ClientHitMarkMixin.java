/*
 * Wraps TACZ's client hit handler onEntityHurt. At its start the absorption context is opened from
 * the event, and at each return it is closed. Any hit sound played inside the handler therefore
 * sees the decision for that exact hit.
 */
package dev.solrovik.taczabsorptionhit.mixin;

import com.tacz.guns.api.event.common.EntityHurtByGunEvent;
import com.tacz.guns.client.event.ClientHitMark;

import dev.solrovik.taczabsorptionhit.client.AbsHitSoundContext;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = ClientHitMark.class, remap = false)
public abstract class ClientHitMarkMixin {
    @Inject(method = "onEntityHurt", at = @At("HEAD"), remap = false)
    private static void tacz_absorption_hit$beginAbsHitContext(EntityHurtByGunEvent.Post event, CallbackInfo ci) {
        AbsHitSoundContext.begin(event);
    }

    /**
     * Removing the flag here stops later sounds outside a gun hit from being replaced.
     */
    @Inject(method = "onEntityHurt", at = @At("RETURN"), remap = false)
    private static void tacz_absorption_hit$endAbsHitContext(EntityHurtByGunEvent.Post event, CallbackInfo ci) {
        AbsHitSoundContext.end();
    }
}
