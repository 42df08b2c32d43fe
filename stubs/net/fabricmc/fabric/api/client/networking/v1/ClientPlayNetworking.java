// Stand-in for Fabric API's ClientPlayNetworking: encodes the payload, decodes it on the server side and hands it to its receiver.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.fabric.impl.networking.PayloadTypeRegistryImpl;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;
import net.minecraft.server.MinecraftServer;

public final class ClientPlayNetworking {
    /**
     * Instead of sending a packet, encodes into a buffer, decodes it back and calls the server
     * receiver at once, inside this call.
     */
    @SuppressWarnings("unchecked")
    public static void send(class_8710 payload) {
        class_9139<class_9129, class_8710> codec = (class_9139<class_9129, class_8710>) PayloadTypeRegistryImpl.PLAY_C2S.codecs.get(payload.method_56479());
        class_9129 buf = new class_9129();
        codec.encode(buf, payload);
        class_8710 received = codec.decode(buf);
        class_310 client = class_310.method_1551();
        MinecraftServer server = client.method_1576();
        class_3222 player = server.method_3760().method_14602(client.field_1724.method_5667());
        ((ServerPlayNetworking.PlayPayloadHandler<class_8710>) ServerPlayNetworking.RECEIVERS.get(received.method_56479()))
                .receive(received, new ServerContext(server, player));
    }

    private record ServerContext(MinecraftServer server, class_3222 player) implements ServerPlayNetworking.Context {
    }
}
