/*
 * Holds the cast data of the create_bonfire recast: the linked area entity's UUID and the campfire
 * block position. The buffer form writes a presence boolean before each optional field, and
 * readFromBuffer reads the fields back in the same order. The NBT form leaves out keys for null
 * fields. reset leaves both fields unchanged.
 */
package net.cyvivan.refinedmod.entity.spells.data;

import io.redspace.ironsspellbooks.api.spells.ICastDataSerializable;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;

public class BonfireData implements ICastDataSerializable {
    public UUID aoeUUID;
    public BlockPos campfirePos;

    @Override
    public void writeToBuffer(FriendlyByteBuf buffer) {
        // The writer and readFromBuffer must keep this flag-then-value order, or later fields are
        // read from the wrong bytes.
        buffer.writeBoolean(aoeUUID != null);
        if (aoeUUID != null) {
            buffer.m_130077_(aoeUUID);
        }
        buffer.writeBoolean(campfirePos != null);
        if (campfirePos != null) {
            buffer.writeLong(campfirePos.m_121878_());
        }
    }

    @Override
    public void readFromBuffer(FriendlyByteBuf buffer) {
        if (buffer.readBoolean()) {
            aoeUUID = buffer.m_130259_();
        }
        if (buffer.readBoolean()) {
            campfirePos = BlockPos.m_122022_(buffer.readLong());
        }
    }

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        if (aoeUUID != null) {
            tag.m_128362_("AoeUUID", aoeUUID);
        }
        if (campfirePos != null) {
            tag.m_128356_("CampfirePos", campfirePos.m_121878_());
        }
        return tag;
    }

    @Override
    public void deserializeNBT(CompoundTag tag) {
        // Missing keys leave the existing field values in place rather than clearing them.
        if (tag.m_128403_("AoeUUID")) {
            this.aoeUUID = tag.m_128342_("AoeUUID");
        }
        if (tag.m_128441_("CampfirePos")) {
            this.campfirePos = BlockPos.m_122022_(tag.m_128454_("CampfirePos"));
        }
    }

    @Override
    public void reset() {
    }
}
