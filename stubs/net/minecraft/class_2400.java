// Stand-in for the game's SimpleParticleType.
package net.minecraft;

public record class_2400(String id) implements class_2394 {
    @Override
    public String toString() {
        return this.id;
    }
}
