// Stand-in for the game's TitleFadeS2CPacket.
package net.minecraft;

public record class_5905(int fadeInTicks, int stayTicks, int fadeOutTicks) implements class_2596 {
    @Override
    public String toString() {
        return "title times " + this.fadeInTicks + " " + this.stayTicks + " " + this.fadeOutTicks;
    }
}
