// Stand-in for the game's CommandRegistryAccess.
package net.minecraft;

public interface class_7157 {
}
