// Stand-in for Iron's Spells' IMultihandWeapon.
package io.redspace.ironsspellbooks.item.weapons;

public interface IMultihandWeapon {
}
