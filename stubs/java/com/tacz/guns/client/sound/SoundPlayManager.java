// Stand-in for TACZ's client sound player: plays gun sounds from assets/<namespace>/tacz_sounds/.
package com.tacz.guns.client.sound;

import com.tacz.guns.client.resource.GunDisplayInstance;
import com.tacz.guns.config.common.GunConfig;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.fml.loading.MixinHooks;

public class SoundPlayManager {
    /**
     * This stub prints the sound id to standard output and returns the id, while TACZ's version
     * plays the sound in the game.
     */
    public static Object playClientSound(LivingEntity entity, ResourceLocation name, float volume, float pitch, int distance) {
        if (SoundPlayManager.class.getResource("/assets/" + name.namespace() + "/tacz_sounds/" + name.path() + ".ogg") == null) {
            return null;
        }
        System.out.println("sound " + name);
        return name;
    }

    public static void playFleshHitSound(LivingEntity entity, GunDisplayInstance gunDisplay) {
        playHitSound("playFleshHitSound", "flesh_hit", entity, gunDisplay);
    }

    public static void playHeadHitSound(LivingEntity entity, GunDisplayInstance gunDisplay) {
        playHitSound("playHeadHitSound", "head_hit", entity, gunDisplay);
    }

    private static void playHitSound(String method, String sound, LivingEntity entity, GunDisplayInstance gunDisplay) {
        if (!MixinHooks.call(method, "HEAD", entity, gunDisplay)) {
            playClientSound(entity, new ResourceLocation("tacz", sound), 1.0f, 1.0f, GunConfig.DEFAULT_GUN_OTHER_SOUND_DISTANCE.get());
        }
    }
}
