// Stand-in for the game's LootContextParameter.
package net.minecraft;

public class class_169<T> {
}
