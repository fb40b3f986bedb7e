/*
 * Maps language ids to their audio entries, and Config finds a language's entry here by its id.
 * Putting the same id twice replaces the earlier entry.
 */
package app.settings.model;

import java.util.HashMap;
import java.util.Map;

/**
 * The audio entries, keyed by language id.
 */
public class AudioConfig {
    private Map<String, ConfigEntry> entries = new HashMap<>();

    /**
     * Gives null when no entry has the id.
     */
    public ConfigEntry getEntry(String id) {
        return entries.get(id);
    }

    public void putEntry(String id, ConfigEntry entry) {
        entries.put(id, entry);
    }

    public boolean hasEntries() {
        return !entries.isEmpty();
    }
}
