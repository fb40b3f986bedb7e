/*
 * Stores interface strings in a two-level map, from language to key to text. No lookup falls back
 * on its own: lookup answers for one language and fallback asks only the fallback language, so a
 * caller wanting both tries them in turn.
 */
package app.settings.model;

import java.util.HashMap;
import java.util.Map;

/**
 * The interface strings of each language, with a current language and a fallback language. The
 * current language starts as the fallback.
 */
public class StringMappings {
    private Map<String, Map<String, String>> strings = new HashMap<>();
    private String fallbackLanguage;
    private String language;

    public StringMappings(String fallbackLanguage) {
        this.fallbackLanguage = fallbackLanguage;
        this.language = fallbackLanguage;
    }

    public String language() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void addString(String language, String key, String value) {
        // The inner map is created the first time a language gets a string, so adding to a new
        // language needs no set-up call.
        Map<String, String> map = strings.get(language);
        if (map == null) {
            map = new HashMap<>();
            strings.put(language, map);
        }
        map.put(key, value);
    }

    /**
     * Gives null when the language has no string for the key.
     */
    public String lookup(String key, String language) {
        Map<String, String> map = strings.get(language);
        return map != null ? map.get(key) : null;
    }

    public String fallback(String key) {
        return lookup(key, fallbackLanguage);
    }
}
