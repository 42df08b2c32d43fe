// Stand-in for the game's Items: the vanilla items the stand-in knows, with the game's armor values.
package net.minecraft;

public class class_1802 {
    private static final String[] PIECES = {"helmet", "chestplate", "leggings", "boots"};
    private static final class_1304[] SLOTS = {class_1304.field_6169, class_1304.field_6174, class_1304.field_6172, class_1304.field_6166};

    static {
        armor("leather", new int[] {1, 3, 2, 1}, 0.0F, 0.0F);
        armor("iron", new int[] {2, 6, 5, 2}, 0.0F, 0.0F);
        armor("diamond", new int[] {3, 8, 6, 3}, 2.0F, 0.0F);
        armor("netherite", new int[] {3, 8, 6, 3}, 3.0F, 0.1F);
        // These are plain items here, without the game's sword, trident or mace classes and their
        // attack modifiers.
        for (String id : new String[] {"iron_sword", "diamond_sword", "netherite_sword", "netherite_axe", "trident", "mace", "bread",
                "coal", "raw_iron", "diamond", "wheat", "cobblestone"}) {
            register(id, new class_1792());
        }
    }

    private static void armor(String material, int[] protection, float toughness, float knockbackResistance) {
        class_6880<class_1741> entry = new class_6880.class_6883<>(new class_1741(toughness, knockbackResistance));
        for (int i = 0; i < PIECES.length; i++) {
            register(material + "_" + PIECES[i], new class_1738(entry, SLOTS[i], protection[i]));
        }
    }

    private static void register(String id, class_1792 item) {
        class_7923.field_41178.register(class_2960.method_60655("minecraft", id), item);
    }
}
