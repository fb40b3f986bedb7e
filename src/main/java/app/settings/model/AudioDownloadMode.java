/*
 * Converts between the modes and their config strings through a lookup table filled once when the
 * enum loads.
 */
package app.settings.model;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Config values are "always-prompt", "automatic" and "automatic-if-wifi". fromString gives null
 * for unknown text or null.
 */
public enum AudioDownloadMode {
    ALWAYS_PROMPT("always-prompt"),
    AUTOMATIC("automatic"),
    AUTOMATIC_IF_WIFI("automatic-if-wifi");

    private String mText;
    AudioDownloadMode(String text) {
        mText = text;
    }

    public String getText() {
        return mText;
    }

    private static final Map<String, AudioDownloadMode> mLookup = new HashMap<>();

    static {
        // The table is filled here because an enum's constructor runs before its static fields are
        // set and could not reach the map; the map's declaration must stay above this block.
        for (AudioDownloadMode t : EnumSet.allOf(AudioDownloadMode.class))
            mLookup.put(t.getText(), t);
    }

    public static AudioDownloadMode fromString(String text) {
        return text != null ?  mLookup.get(text) : null;
    }
}
