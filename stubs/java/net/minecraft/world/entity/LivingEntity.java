// Stand-in for Minecraft's living entity: its id and absorption amount.
package net.minecraft.world.entity;

public class LivingEntity {
    private final int id;
    public float absorption;

    public LivingEntity(int id) {
        this.id = id;
    }

    public int m_19879_() {
        return id;
    }

    public float m_6103_() {
        return absorption;
    }
}
