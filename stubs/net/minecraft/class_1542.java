// Stand-in for the game's ItemEntity: a dropped stack in the world.
package net.minecraft;

public class class_1542 {
}
