/*
 * Two-value switch between no customisation and custom, parsed from its lowercase text by
 * fromString.
 */
package app.settings.model;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum CustomMode {
    NONE("none"),
    CUSTOM("custom");

    private String mText;
    CustomMode(String text) {
        mText = text;
    }

    public String getText() {
        return mText;
    }

    private static final Map<String, CustomMode> mlookup = new HashMap<>();

    static {
        for (CustomMode t : EnumSet.allOf(CustomMode.class))
            mlookup.put(t.getText(), t);
    }

    public static CustomMode fromString(String text) {
        // Returns null for null or unmatched text; matching is exact and case-sensitive, as the
        // HashMap keys are.
        return text != null ?  mlookup.get(text) : null;
    }
}
