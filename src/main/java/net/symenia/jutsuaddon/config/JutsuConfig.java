/*
 * Keeps per-jutsu settings backed by one pretty-printed JSON file in the server's config folder.
 * The constructor fixes the file path, fills in the defaults and makes itself the static instance.
 * init must run next to create the file, because registerJutsu reads it; if the file is absent,
 * the read throws and the id stays unregistered. registerJutsu writes the defaults for unknown ids
 * and caches a JutsuSettings per id, which getJutsuSettings returns, or null for an id never
 * registered.
 */
package net.symenia.jutsuaddon.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileWriter;
import java.io.Reader;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import net.symenia.jutsuaddon.util.JutsuSettings;

public class JutsuConfig {
    /**
     * Each constructor call overwrites this, so getInstance returns the most recently built
     * config, or null before the first one.
     */
    private static JutsuConfig instance;
    private final Map<String, Object> defaultSettings = new HashMap<>();
    private final Gson gson = new GsonBuilder().setPrettyPrinting().create();

    private final Map<String, JutsuSettings> jutsuSettings = new HashMap<>();

    private final File config;

    public JutsuConfig(File serverDirectory) {
        instance = this;
        this.config = new File(serverDirectory + File.separator + "config" + File.separator + "addon_jutsu.json");

        // Chakra cost is kept as a string such as 10%, and the other three values as Integer.
        defaultSettings.put("cooldown", 10);
        defaultSettings.put("chakra-cost", "10%");
        defaultSettings.put("duration", 10);
        defaultSettings.put("damage", 10);
    }

    @SuppressWarnings("unchecked")
    public void registerJutsu(String jutsuId) {
        // An id that is already cached returns at once, so the file is read at most once per id
        // for each config instance.
        if (this.jutsuSettings.containsKey(jutsuId)) return;

        try {
            Map<String, Object> settings;
            Map<String, Object> jutsuMap;

            try (Reader reader = Files.newBufferedReader(this.config.toPath())) {
                jutsuMap = this.gson.fromJson(reader, new TypeToken<Map<String, Object>>() {}.getType());
            }
            // An empty file parses to null, so it is treated as an empty map.
            if (jutsuMap == null) jutsuMap = new HashMap<>();

            // An unknown id gets the defaults, both written into the file and used in memory; a
            // known id uses its stored map as is.
            if (!jutsuMap.containsKey(jutsuId)) {
                settings = new HashMap<>(this.defaultSettings);
                jutsuMap.put(jutsuId, this.defaultSettings);

                try (FileWriter file = new FileWriter(this.config)) {
                    file.write(this.gson.toJson(jutsuMap));
                }
            } else {
                // Each numeric value is later truncated to int, so a stored cooldown of 12.7
                // becomes 12. A missing key or a non-numeric value throws on the cast; the catch
                // prints it and no settings are cached for the id.
                settings = (Map<String, Object>) jutsuMap.get(jutsuId);
            }

            // Gson reads JSON numbers as Double, the defaults are Integer
            this.jutsuSettings.put(jutsuId, new JutsuSettings(
                    settings.get("duration") instanceof Double ? (int) (double) settings.get("duration") : (int) settings.get("duration"),
                    settings.get("cooldown") instanceof Double ? (int) (double) settings.get("cooldown") : (int) settings.get("cooldown"),
                    settings.get("chakra-cost").toString(),
                    settings.get("damage") instanceof Double ? (int) (double) settings.get("damage") : (int) settings.get("damage")));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void init() {
        try {
            if (!this.config.exists()) {
                try {
                    this.config.createNewFile();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public JutsuSettings getJutsuSettings(String jutsuId) {
        return this.jutsuSettings.get(jutsuId);
    }

    public static JutsuConfig getInstance() {
        return instance;
    }
}
