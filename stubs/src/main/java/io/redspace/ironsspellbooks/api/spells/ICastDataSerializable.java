// Stand-in for Iron's Spells' ICastDataSerializable.
package io.redspace.ironsspellbooks.api.spells;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;

public interface ICastDataSerializable {
    void writeToBuffer(FriendlyByteBuf buffer);
    void readFromBuffer(FriendlyByteBuf buffer);
    CompoundTag serializeNBT();
    void deserializeNBT(CompoundTag tag);
    void reset();
}
