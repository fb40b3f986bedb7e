/*
 * Keeps feature flags and setting values as strings; a flag counts as on only when stored as
 * exactly "true", so "TRUE" or "yes" read as off.
 */
package app.settings.model;

import java.util.HashMap;
import java.util.Map;

/**
 * String values by key.
 */
public class PreferenceStore {
    private Map<String, String> values = new HashMap<>();

    /**
     * True only for the value "true".
     */
    public boolean getBoolean(String key) {
        return "true".equals(values.get(key));
    }

    /**
     * Gives null when the key is absent.
     */
    public String getString(String key) {
        return values.get(key);
    }

    public void setString(String key, String value) {
        values.put(key, value);
    }
}
