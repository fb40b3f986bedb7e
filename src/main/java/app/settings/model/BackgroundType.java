/*
 * Background styles, each paired with a lowercase text key that fromString maps back to the
 * constant.
 */
package app.settings.model;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum BackgroundType {
    DEFAULT("default"),
    PICTURE("picture"),
    CUSTOM("custom");

    private String mText;
    BackgroundType(String text) {
        mText = text;
    }

    public String getText() {
        return mText;
    }

    private static final Map<String, BackgroundType> mlookup = new HashMap<>();
    static {
        for (BackgroundType t : EnumSet.allOf(BackgroundType.class))
            mlookup.put(t.getText(), t);
    }

    public static BackgroundType fromString(String text) {
        // Null input falls back to DEFAULT, but unrecognised text returns null, so callers still
        // need a null check.
        return text != null ?  mlookup.get(text) : DEFAULT;
    }
}
