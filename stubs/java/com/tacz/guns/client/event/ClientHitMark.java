// Stand-in for TACZ's client gun-hit handler: plays the hit sound for the local player.
package com.tacz.guns.client.event;

import com.tacz.guns.api.event.common.EntityHurtByGunEvent;
import com.tacz.guns.client.sound.SoundPlayManager;

import net.minecraftforge.fml.loading.MixinHooks;

public class ClientHitMark {
    public static void onEntityHurt(EntityHurtByGunEvent.Post event) {
        if (MixinHooks.call("onEntityHurt", "HEAD", event)) {
            return;
        }
        if (event.isHeadShot()) {
            SoundPlayManager.playHeadHitSound(event.getAttacker(), null);
        } else {
            SoundPlayManager.playFleshHitSound(event.getAttacker(), null);
        }
        MixinHooks.call("onEntityHurt", "RETURN", event);
    }
}
