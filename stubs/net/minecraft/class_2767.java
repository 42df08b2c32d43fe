// Stand-in for the game's PlaySoundS2CPacket.
package net.minecraft;

/**
 * Keeps exact coordinates, where the game's packet stores them in eighths of a block.
 */
public record class_2767(class_6880<class_3414> sound, class_3419 category, double x, double y, double z, float volume, float pitch, long seed)
        implements class_2596 {
    @Override
    public String toString() {
        return "sound " + this.sound.comp_349();
    }
}
