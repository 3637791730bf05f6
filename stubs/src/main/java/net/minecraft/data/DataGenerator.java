// Stand-in for Minecraft 1.20.1's DataGenerator (with Forge's additions).
package net.minecraft.data;

import java.nio.file.*;
import java.util.*;

public class DataGenerator {
    private final PackOutput output;
    private final List<DataProvider> providers = new ArrayList<>();
    public final List<Path> written = new ArrayList<>();
    public DataGenerator(Path outputFolder) { this.output = new PackOutput(outputFolder); }
    public PackOutput getPackOutput() { return output; }

    public <T extends DataProvider> T addProvider(boolean run, T provider) {
        if (run) providers.add(provider);
        return provider;
    }

    public void m_123917_() throws Exception {
        // Writes every file and records its path, whereas Minecraft skips files whose hash has not
        // changed.
        CachedOutput cache = (path, data) -> {
            Files.createDirectories(path.getParent());
            Files.write(path, data);
            written.add(path);
        };
        for (DataProvider provider : providers) {
            try {
                provider.m_213708_(cache).join();
            } catch (RuntimeException e) {
                throw new IllegalStateException("Provider " + provider.m_6055_() + " failed", e.getCause() != null ? e.getCause() : e);
            }
        }
    }
}
