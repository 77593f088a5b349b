// Stand-in for Forge's mod annotation and its event bus subscriber.
package net.minecraftforge.fml.common;

import net.minecraftforge.api.distmarker.Dist;

public @interface Mod {
    String value();

    @interface EventBusSubscriber {
        String modid();

        Dist value();

        Bus bus();

        enum Bus { FORGE }
    }
}
