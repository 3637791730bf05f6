// Stand-in for Brigadier's StringReader.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class StringReader {
    private final String string;
    private int cursor;
    public StringReader(String string) { this.string = string; }

    /**
     * Unlike Brigadier, this skips leading spaces, and a float runs to the next space rather than
     * only over digits, '.' and '-'.
     */
    private String readWord() throws CommandSyntaxException {
        while (cursor < string.length() && string.charAt(cursor) == ' ') cursor++;
        int start = cursor;
        while (cursor < string.length() && string.charAt(cursor) != ' ') cursor++;
        if (start == cursor) throw new CommandSyntaxException("Expected a value at position " + start);
        return string.substring(start, cursor);
    }

    public float readFloat() throws CommandSyntaxException {
        String word = readWord();
        try {
            return Float.parseFloat(word);
        } catch (NumberFormatException e) {
            throw new CommandSyntaxException("Invalid float '" + word + "'");
        }
    }

    public boolean readBoolean() throws CommandSyntaxException {
        String word = readWord();
        if (!word.equals("true") && !word.equals("false")) throw new CommandSyntaxException("Invalid bool '" + word + "'");
        return Boolean.parseBoolean(word);
    }
}
