// Stand-in for TACZ's gun-hit event.
package com.tacz.guns.api.event.common;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.fml.LogicalSide;

public class EntityHurtByGunEvent {
    public record Post(LivingEntity getHurtEntity, LivingEntity getAttacker, LogicalSide getLogicalSide, boolean isHeadShot) {
    }
}
