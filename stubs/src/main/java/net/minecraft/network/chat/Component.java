// Stand-in for Minecraft 1.20.1's Component.
package net.minecraft.network.chat;

public interface Component {
    String getString();
    static MutableComponent m_237110_(String key, Object... args) { return new MutableComponent(key, args); }
}
