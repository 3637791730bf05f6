// Stand-in for Minecraft 1.20.1's RecordItem (Forge's constructor).
package net.minecraft.world.item;

import java.util.function.Supplier;

import net.minecraft.sounds.SoundEvent;

public class RecordItem extends Item {
    private final Supplier<SoundEvent> sound;
    private final int lengthInTicks;

    /**
     * The comparator value is ignored here, while Forge's RecordItem keeps it for comparator
     * output.
     */
    public RecordItem(int comparatorValue, Supplier<SoundEvent> soundSupplier, Item.Properties properties, int lengthInTicks) {
        super(properties);
        this.sound = soundSupplier;
        this.lengthInTicks = lengthInTicks;
    }

    public SoundEvent m_43051_() { return sound.get(); }
    public int getLengthInTicks() { return lengthInTicks; }
}
