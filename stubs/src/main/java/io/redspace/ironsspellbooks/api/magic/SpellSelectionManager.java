// Stand-in for Iron's Spells' SpellSelectionManager.
package io.redspace.ironsspellbooks.api.magic;

public class SpellSelectionManager {
    public static final String MAINHAND = "mainhand";
    public static final String OFFHAND = "offhand";
}
