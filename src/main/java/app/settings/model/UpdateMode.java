/*
 * Update modes: manual, or carried out by a service, each with a lowercase keyword.
 */
package app.settings.model;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum UpdateMode {
    MANUAL("manual"),
    SERVICE("service");

    private String mText;
    UpdateMode(String text) {
        mText = text;
    }

    public String getText() {
        return mText;
    }

    private static final Map<String, UpdateMode> mLookup = new HashMap<>();
    static {
        for (UpdateMode t : EnumSet.allOf(UpdateMode.class))
            mLookup.put(t.getText(), t);
    }

    public static UpdateMode fromString(String text) {
        // Exact keyword match; null or unknown text gives null.
        return text != null ?  mLookup.get(text) : null;
    }
}
