// Stand-in for Minecraft 1.20.1's Component, not the game's code.
package net.minecraft.network.chat;

public interface Component {
    static MutableComponent m_237115_(String key) {
        return new MutableComponent(key, new Object[0]);
    }

    static MutableComponent m_237110_(String key, Object... args) {
        return new MutableComponent(key, args);
    }

    static MutableComponent m_237119_() {
        return literal("");
    }

    static MutableComponent literal(String text) {
        return new MutableComponent(text, null);
    }

    String getString();

    /**
     * The game's Component has no such method; its colour sits in its Style.
     */
    Integer getColor();
}
