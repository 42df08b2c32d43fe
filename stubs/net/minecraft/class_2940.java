// Stand-in for the game's TrackedData: a key of the DataTracker.
package net.minecraft;

public class class_2940<T> {
}
