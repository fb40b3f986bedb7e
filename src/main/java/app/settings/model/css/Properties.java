/*
 * An ordered name-to-value store of CSS declarations. Setting an existing name replaces its value
 * but keeps its first position, as LinkedHashMap does.
 */
package app.settings.model.css;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * CSS declarations, name to value, in the order they were first set.
 */
public class Properties {
    /**
     * Protected so that PropertyBlock can copy the map directly.
     */
    protected Map<String, String> values = new LinkedHashMap<>();

    /**
     * Gives null when the name is absent.
     */
    public String getValue(String name) {
        return values.get(name);
    }

    public void setValue(String name, String value) {
        values.put(name, value);
    }

    public void remove(String name) {
        values.remove(name);
    }
}
