// Stand-in for Fabric API's payload type registry: the codec of each client-to-server payload id.
package net.fabricmc.fabric.impl.networking;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public class PayloadTypeRegistryImpl implements PayloadTypeRegistry<class_9129> {
    public static final PayloadTypeRegistryImpl PLAY_C2S = new PayloadTypeRegistryImpl();
    public final Map<class_8710.class_9154<?>, class_9139<? super class_9129, ?>> codecs = new HashMap<>();

    /**
     * A repeated id replaces its codec here; Fabric's registry throws instead.
     */
    @Override
    public <T extends class_8710> class_8710.class_9155<? super class_9129, T> register(class_8710.class_9154<T> id, class_9139<? super class_9129, T> codec) {
        this.codecs.put(id, codec);
        return new class_8710.class_9155<>(id, codec);
    }
}
