// Stand-in for the game's EntityAttribute.
package net.minecraft;

public record class_1320(String name, double base) {
}
