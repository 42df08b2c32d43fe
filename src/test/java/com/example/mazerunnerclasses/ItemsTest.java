/*
 * Checks the class item rules in three ways. Through the game, a tick drops gear a class may not
 * hold, and crafting reports whether a result can be taken. Directly, EquipmentRules.canUseItem is
 * called on built objects with a default ModConfig. Through mining, survivors get a faster speed
 * and extra crop and ore loot. The drop and craft checks compare printed lines, so their order
 * matters.
 */
package com.example.mazerunnerclasses;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import net.minecraft.class_1304;
import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1799;
import net.minecraft.class_6880;
import net.minecraft.class_9334;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Jobs 13, 14 and 15: equipment rules, the crafting rule and survivor mining. */
class ItemsTest {
    @TempDir
    Path dir;

    @Test
    void itemsTheClassMayNotUseAreDropped() throws Exception {
        // The first tick drops what the runner and survivor may not hold, while the warrior keeps
        // all three items. The iron sword and leather chestplate given after that tick survive the
        // second one.
        String output = new Game(this.dir).run("join R", "join S", "join W", "/class set R runner", "/class set S survivor",
                "/class set W warrior", "give R minecraft:diamond_sword", "give R minecraft:iron_chestplate chest",
                "give S minecraft:iron_chestplate chest", "give S minecraft:diamond_helmet head", "give S minecraft:netherite_boots feet",
                "give W minecraft:netherite_sword", "give W minecraft:diamond_chestplate chest", "give W minecraft:netherite_boots feet",
                "tick", "give R minecraft:iron_sword", "give R minecraft:leather_chestplate chest", "tick");
        // The expected order goes by player, then main hand before armor from the feet up, as S's
        // boots come before its helmet.
        assertEquals("R dropped 1 minecraft:diamond_sword\nR dropped 1 minecraft:iron_chestplate\nS dropped 1 minecraft:netherite_boots\n"
                + "S dropped 1 minecraft:diamond_helmet", String.join("\n", output.lines().filter(line -> line.contains("dropped")).toList()));
    }

    @Test
    void eachArmorSlotHasItsLimitAndEachHandItsBlacklist() throws Exception {
        // The runner keeps only the leather helmet. The survivor keeps its iron armor and the
        // diamond sword in its main hand, but loses the axe from its offhand.
        String output = new Game(this.dir).run("join R", "join S", "/class set R runner", "/class set S survivor",
                "give R minecraft:leather_helmet head", "give R minecraft:iron_leggings legs", "give R minecraft:iron_boots feet",
                "give S minecraft:iron_helmet head", "give S minecraft:iron_leggings legs", "give S minecraft:diamond_sword",
                "give S minecraft:netherite_axe offhand", "tick");
        assertEquals("R dropped 1 minecraft:iron_boots\nR dropped 1 minecraft:iron_leggings\nS dropped 1 minecraft:netherite_axe",
                String.join("\n", output.lines().filter(line -> line.contains("dropped")).toList()));
    }

    @Test
    void knockbackResistanceOrArmorWithoutItsModifiersIsJudgedByTheItem() {
        // canUseItem is called directly here without a game process, so a fresh default ModConfig
        // is installed first.
        ModConfig.INSTANCE = new ModConfig();
        // Built with 0.0F, 0.1F and the int 3, this object must be refused to a survivor in the
        // same slot field.
        class_1799 knockback = new class_1799(new class_1738(new class_6880.class_6883<>(new class_1741(0.0F, 0.1F)), class_1304.field_6174, 3));
        assertFalse(EquipmentRules.canUseItem(PlayerClass.SURVIVOR, knockback, class_1304.field_6174));
        class_1799 tough = new class_1799(new class_1738(new class_6880.class_6883<>(new class_1741(2.0F, 0.0F)), class_1304.field_6174, 6));
        class_1799 plain = new class_1799(new class_1738(new class_6880.class_6883<>(new class_1741(0.0F, 0.0F)), class_1304.field_6174, 6));
        // tough and plain differ only in the first float and get the same method_57381 call, so
        // that float alone turns the survivor's answer from yes to no. The runner refuses even
        // plain.
        tough.method_57381(class_9334.field_49636);
        plain.method_57381(class_9334.field_49636);
        assertFalse(EquipmentRules.canUseItem(PlayerClass.SURVIVOR, tough, class_1304.field_6174));
        assertTrue(EquipmentRules.canUseItem(PlayerClass.SURVIVOR, plain, class_1304.field_6174));
        assertFalse(EquipmentRules.canUseItem(PlayerClass.RUNNER, plain, class_1304.field_6174));
    }

    @Test
    void craftingResultsTheClassMayNotUseCannotBeTaken() throws Exception {
        // craft prints whether the player could take the result: only the warrior may take the
        // diamond sword, and the runner may take the leather chest armor but not the iron one.
        String output = new Game(this.dir).run("join R", "join W", "/class set R runner", "/class set W warrior",
                "craft R minecraft:diamond_sword", "craft W minecraft:diamond_sword", "craft R minecraft:iron_chestplate",
                "craft R minecraft:leather_chestplate");
        assertTrue(output.contains("R cannot take minecraft:diamond_sword\nW can take minecraft:diamond_sword\n"
                + "R cannot take minecraft:iron_chestplate\nR can take minecraft:leather_chestplate"), output);
    }

    @Test
    void survivorsMineFasterAndGetExtraCropAndOreDrops() throws Exception {
        // An extra drop chance of 1.0 makes the survivor's bonus certain, so the loot lists are
        // exact.
        String output = new Game(this.dir).config("{\"survivorExtraDropChance\": 1.0}").run("join S", "join R", "/class set S survivor",
                "/class set R runner", "mine S minecraft:coal_ore", "mine R minecraft:coal_ore", "mine S minecraft:wheat",
                "mine S minecraft:stone");
        // Survivor mining speed reads 1.1 against the runner's 1.0, and coal ore and wheat each
        // yield one extra item.
        assertTrue(output.contains("S mines minecraft:coal_ore at speed 1.1, loot [1 minecraft:coal, 1 minecraft:coal]"), output);
        assertTrue(output.contains("R mines minecraft:coal_ore at speed 1.0, loot [1 minecraft:coal]"), output);
        assertTrue(output.contains("S mines minecraft:wheat at speed 1.1, loot [1 minecraft:wheat, 1 minecraft:wheat]"), output);
        // Stone yields no extra, so the bonus is kept to the crop and ore blocks.
        assertTrue(output.contains("S mines minecraft:stone at speed 1.1, loot [1 minecraft:cobblestone]"), output);
    }
}
