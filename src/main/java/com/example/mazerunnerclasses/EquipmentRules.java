/*
 * Decides whether a player class may hold, wear or craft an item stack. Armor goes through a
 * per-slot stat limit, and any other item goes through that class's item-id blacklist in
 * ModConfig. canUseItem and canCraft run the same test. Runners are capped by the LEATHER_ARMOR
 * table, survivors by IRON_ARMOR, and warriors may wear any armor. shouldMoveFromHand looks only
 * at the blacklist.
 */
package com.example.mazerunnerclasses;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.class_1304;
import net.minecraft.class_1320;
import net.minecraft.class_1738;
import net.minecraft.class_1799;
import net.minecraft.class_5134;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.minecraft.class_9285;
import net.minecraft.class_9334;

public final class EquipmentRules {
    /**
     * These per-slot caps give the highest armor value a piece may have for that slot. A slot
     * missing from a table has no cap.
     */
    private static final Map<class_1304, Integer> LEATHER_ARMOR = createLeatherArmor();
    private static final Map<class_1304, Integer> IRON_ARMOR = createIronArmor();

    private EquipmentRules() {
    }

    public static boolean canUseItem(PlayerClass playerClass, class_1799 stack, class_1304 slot) {
        // An empty stack is always allowed, so clearing a slot never fails.
        if (stack.method_7960()) {
            return true;
        }
        // Armor is judged only by its stats and never reaches the blacklist check, so listing an
        // armor id in a blacklist has no effect here.
        if (stack.method_7909() instanceof class_1738 armorItem) {
            return canUseArmor(playerClass, stack, armorItem);
        }
        return canUseWeapon(playerClass, stack);
    }

    public static boolean canCraft(PlayerClass playerClass, class_1799 stack) {
        if (stack.method_7960()) {
            return true;
        }
        if (stack.method_7909() instanceof class_1738 armorItem) {
            return canUseArmor(playerClass, stack, armorItem);
        }
        return canUseWeapon(playerClass, stack);
    }

    public static boolean shouldMoveFromHand(PlayerClass playerClass, class_1799 stack, class_1304 slot) {
        if (stack.method_7960()) {
            return false;
        }

        // Only the blacklist decides here, even for armor, so over-limit armor held in hand is not
        // flagged by this method.
        return !canUseWeapon(playerClass, stack);
    }

    private static boolean canUseWeapon(PlayerClass playerClass, class_1799 stack) {
        // If the config is not loaded, every non-armor item is allowed.
        if (ModConfig.INSTANCE == null)
            return true;

        // The registry id is turned into its namespace:path string, and a blacklist entry must
        // match it exactly.
        String itemId = class_7923.field_41178.method_10221(stack.method_7909()).toString();

        // Only the list for the player's own class is checked. A null list means that class has no
        // item restrictions.
        if (playerClass == PlayerClass.RUNNER && ModConfig.INSTANCE.runnerBlacklistedItems != null) {
            if (ModConfig.INSTANCE.runnerBlacklistedItems.contains(itemId)) {
                return false;
            }
        }
        if (playerClass == PlayerClass.SURVIVOR && ModConfig.INSTANCE.survivorBlacklistedItems != null) {
            if (ModConfig.INSTANCE.survivorBlacklistedItems.contains(itemId)) {
                return false;
            }
        }
        if (playerClass == PlayerClass.WARRIOR && ModConfig.INSTANCE.warriorBlacklistedItems != null) {
            if (ModConfig.INSTANCE.warriorBlacklistedItems.contains(itemId)) {
                return false;
            }
        }

        return true;
    }

    private static boolean canUseArmor(PlayerClass playerClass, class_1799 stack, class_1738 armorItem) {
        class_1304 slot = armorItem.method_7685();
        double armorValue;
        double toughness;
        double knockback;

        // If the stack has its own modifier component, the three stats are summed from that
        // component for the armor's slot. Otherwise they come from the armor item's built-in
        // values.
        if (stack.method_57826(class_9334.field_49636)) {
            armorValue = getAttributeValue(stack, slot, class_5134.field_23724);
            toughness = getAttributeValue(stack, slot, class_5134.field_23725);
            knockback = getAttributeValue(stack, slot, class_5134.field_23718);
        } else {
            armorValue = armorItem.method_7687();
            toughness = armorItem.method_26353();
            knockback = armorItem.method_7686().comp_349().comp_2304();
        }

        if (playerClass == PlayerClass.RUNNER) {
            return isArmorWithinLimit(slot, armorValue, toughness, knockback, LEATHER_ARMOR);
        }
        if (playerClass == PlayerClass.SURVIVOR) {
            return isArmorWithinLimit(slot, armorValue, toughness, knockback, IRON_ARMOR);
        }

        // Warriors, and any class other than runner or survivor, have no armor limit.
        return true;
    }

    private static boolean isArmorWithinLimit(
            class_1304 slot,
            double armorValue,
            double toughness,
            double knockback,
            Map<class_1304, Integer> limit
    ) {
        Integer maxArmor = limit.get(slot);
        // A slot with no cap in the table always passes, whatever its stats.
        if (maxArmor == null) {
            return true;
        }
        // Any toughness or knockback above zero rejects the piece, however low its armor value is.
        if (toughness > 0.0) {
            return false;
        }
        if (knockback > 0.0) {
            return false;
        }

        // The cap is inclusive. For example, a piece giving 5 armor in the slot capped at 6 by
        // IRON_ARMOR passes for a survivor but fails for a runner, whose cap for that slot is 3.
        return armorValue <= maxArmor;
    }

    private static double getAttributeValue(class_1799 stack, class_1304 slot,
            class_6880<class_1320> attribute) {
        class_9285 modifiers = stack.method_57824(class_9334.field_49636);
        if (modifiers == null)
            return 0.0;

        // Accumulate value
        // Single-element array so the lambda can add to it
        final double[] value = { 0.0 };
        // Only the modifiers for the given slot are visited. The amounts of every matching entry
        // are added as raw numbers, so two +2 armor modifiers count as 4.
        modifiers.method_57482(slot, (entry, modifier) -> {
            if (entry.equals(attribute)) {
                value[0] += modifier.comp_2449();
            }
        });
        return value[0];
    }

    private static Map<class_1304, Integer> createLeatherArmor() {
        EnumMap<class_1304, Integer> map = new EnumMap<>(class_1304.class);
        map.put(class_1304.field_6169, 1);
        map.put(class_1304.field_6174, 3);
        map.put(class_1304.field_6172, 2);
        map.put(class_1304.field_6166, 1);
        return map;
    }

    private static Map<class_1304, Integer> createIronArmor() {
        EnumMap<class_1304, Integer> map = new EnumMap<>(class_1304.class);
        map.put(class_1304.field_6169, 2);
        map.put(class_1304.field_6174, 6);
        map.put(class_1304.field_6172, 5);
        map.put(class_1304.field_6166, 2);
        return map;
    }
}
