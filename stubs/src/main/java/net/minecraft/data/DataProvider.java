// Stand-in for Minecraft 1.20.1's DataProvider.
package net.minecraft.data;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.concurrent.CompletableFuture;

import com.google.gson.*;

public interface DataProvider {
    CompletableFuture<?> m_213708_(CachedOutput output);
    String m_6055_();

    /** Writes the JSON at once; the future is already done. */
    static CompletableFuture<?> m_253162_(CachedOutput output, JsonElement json, Path path) {
        try {
            output.writeIfNeeded(path, (new GsonBuilder().setPrettyPrinting().create().toJson(json) + "\n").getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return CompletableFuture.completedFuture(null);
    }
}
