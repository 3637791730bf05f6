// Stand-in for Forge 47's IConditionBuilder.
package net.minecraftforge.common.crafting.conditions;

public interface IConditionBuilder {
}
