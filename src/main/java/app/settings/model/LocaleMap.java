/*
 * Stores the app name per locale key. Reads of a missing key give "" instead of null, so callers
 * can concatenate or test the result without a null check.
 */
package app.settings.model;

import java.util.HashMap;
import java.util.Map;

/**
 * App names by locale. The key "default" holds the default name.
 */
public class LocaleMap {
    private Map<String, String> names = new HashMap<>();

    public boolean isEmpty() {
        return names.isEmpty();
    }

    /**
     * Gives "" when the key is absent.
     */
    public String getValue(String key) {
        String value = names.get(key);
        return value != null ? value : "";
    }

    public void setValue(String key, String value) {
        names.put(key, value);
    }
}
