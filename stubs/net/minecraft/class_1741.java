// Stand-in for the game's ArmorMaterial.
package net.minecraft;

public record class_1741(float toughness, float comp_2304) {
}
