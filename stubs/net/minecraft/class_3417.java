// Stand-in for the game's SoundEvents: the vanilla sounds the mod plays, registered in the sound registry.
package net.minecraft;

public class class_3417 {
    public static final class_3414 field_14627 = register("entity.experience_orb.pickup");
    public static final class_3414 field_14709 = register("entity.player.levelup");
    public static final class_6880.class_6883<class_3414> field_15204 = registerReference("block.note_block.hat");

    private static class_3414 register(String id) {
        return registerReference(id).comp_349();
    }

    private static class_6880.class_6883<class_3414> registerReference(String id) {
        class_2960 identifier = class_2960.method_60655("minecraft", id);
        return class_7923.field_41172.register(identifier, new class_3414(identifier));
    }
}
