// Stand-in for TACZ's common gun config.
package com.tacz.guns.config.common;

import java.util.function.Supplier;

public class GunConfig {
    public static final Supplier<Integer> DEFAULT_GUN_OTHER_SOUND_DISTANCE = () -> 64;
}
