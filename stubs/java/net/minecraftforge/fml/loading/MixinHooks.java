// Stand-in for the Mixin step of Forge's loader: calls the mod's client @Inject handlers by reflection.
package net.minecraftforge.fml.loading;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public final class MixinHooks {
    private static final List<Method> HANDLERS = new ArrayList<>();

    static {
        try (Reader reader = new InputStreamReader(MixinHooks.class.getResourceAsStream("/tacz_absorption_hit.mixins.json"))) {
            JsonObject config = new JsonParser().parse(reader).getAsJsonObject();
            for (JsonElement mixin : config.getAsJsonArray("client")) {
                for (Method handler : Class.forName(config.get("package").getAsString() + "." + mixin.getAsString()).getDeclaredMethods()) {
                    if (handler.isAnnotationPresent(Inject.class)) {
                        handler.setAccessible(true);
                        HANDLERS.add(handler);
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private MixinHooks() {
    }

    /** Calls the handlers injected into method at the point at (HEAD or RETURN); true when one cancelled it. */
    public static boolean call(String method, String at, Object... args) {
        boolean cancelled = false;
        for (Method handler : HANDLERS) {
            Inject inject = handler.getAnnotation(Inject.class);
            // Handlers match only on the method name and the first @At value, whatever the target
            // class, unlike Mixin, which weaves each handler into its own target class.
            if (Arrays.asList(inject.method()).contains(method) && inject.at()[0].value().equals(at)) {
                CallbackInfo ci = new CallbackInfo(method, inject.cancellable());
                Object[] handlerArgs = Arrays.copyOf(args, args.length + 1);
                handlerArgs[args.length] = ci;
                try {
                    // No instance is passed, so only static handlers run here.
                    handler.invoke(null, handlerArgs);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                cancelled |= ci.isCancelled();
            }
        }
        return cancelled;
    }
}
