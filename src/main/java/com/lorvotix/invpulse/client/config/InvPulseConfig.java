/*
 * Keeps the client options in one static, mutable ClientOptions instance and stores them as
 * pretty-printed JSON in invpulse-client.json under the Forge config directory. load replaces the
 * instance with the parsed file when the parse gives a non-null object. Otherwise it writes the
 * current options out through save. Callers read and change fields through get, then call save,
 * which sanitizes before writing so stored values stay in range.
 */
package com.lorvotix.invpulse.client.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraftforge.fml.loading.FMLPaths;

public final class InvPulseConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path CONFIG_PATH = FMLPaths.CONFIGDIR.get().resolve("invpulse-client.json");
    /**
     * load replaces this whole object, so a caller still holding an older reference would keep
     * editing the discarded one.
     */
    private static ClientOptions options = new ClientOptions();

    private InvPulseConfig() {
    }

    public static ClientOptions get() {
        return options;
    }

    public static void load() {
        if (Files.exists(CONFIG_PATH)) {
            try (Reader reader = Files.newBufferedReader(CONFIG_PATH)) {
                // Gson builds the object through ClientOptions' no-arg constructor, so a field
                // missing from the file keeps its initializer default.
                ClientOptions loaded = GSON.fromJson(reader, ClientOptions.class);
                if (loaded != null) {
                    options = loaded;
                    options.sanitize();
                    return;
                }
            } catch (IOException | JsonParseException ignored) {
            }
        }
        // Reached when the file is missing, parses to null, or fails to read or parse. The file is
        // then rewritten from the in-memory options, so an unreadable file is overwritten.
        save();
    }

    public static void save() {
        options.sanitize();
        try {
            // Failures in creating the directory or writing the file are swallowed, leaving the
            // in-memory options as the only copy.
            Files.createDirectories(CONFIG_PATH.getParent());
            try (Writer writer = Files.newBufferedWriter(CONFIG_PATH)) {
                GSON.toJson(options, writer);
            }
        } catch (IOException ignored) {
        }
    }

    public static final class ClientOptions {
        public boolean duplicateHighlightsEnabled = true;
        public boolean buildingBlockWarningEnabled = true;
        public boolean junkMarkersEnabled = true;
        public boolean sortingEnabled = true;
        public boolean tooltipsEnabled = true;
        public boolean inventoryPressureEnabled = true;
        public int minimumBuildingBlocks = 64;
        public int duplicateColor = 0xE6FFD94A;
        public int junkColor = 0xB0707070;
        public int warningColor = 0xFFFFD64A;

        public void sanitize() {
            // Clamps to 16..512, the same range the slider offers: 700 becomes 512 and 0 becomes
            // 16.
            minimumBuildingBlocks = Math.max(16, Math.min(512, minimumBuildingBlocks));
            duplicateColor = withAlpha(duplicateColor, 0xE6);
            junkColor = withAlpha(junkColor, 0xB0);
            warningColor = withAlpha(warningColor, 0xFF);
        }

        /**
         * Keeps the low 24 RGB bits and forces the top byte, e.g. withAlpha(0x12345678, 0xE6)
         * gives 0xE6345678. The alpha is shifted in unmasked, so it must fit in 8 bits.
         */
        private static int withAlpha(int color, int alpha) {
            return (color & 0x00FFFFFF) | (alpha << 24);
        }
    }
}
