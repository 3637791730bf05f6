// Stand-in for Minecraft 1.20.1's MutableComponent.
package net.minecraft.network.chat;

import java.util.Arrays;
import java.util.stream.Collectors;

public class MutableComponent implements Component {
    private final String key;
    private final Object[] args;

    MutableComponent(String key, Object[] args) {
        this.key = key;
        this.args = args;
    }

    @Override
    public String getString() {
        // Joins the key and arguments with spaces instead of translating.
        return args.length == 0 ? key : key + " " + Arrays.stream(args).map(String::valueOf).collect(Collectors.joining(" "));
    }

    @Override
    public String toString() { return getString(); }
}
