/*
 * Kinds of progress indicator: none, one with known progress, or an open-ended one.
 */
package app.settings.model;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum ProgressType {
        NONE("none"),
        DETERMINATE("determinate"),
        INDETERMINATE("indeterminate");

    private String mText;
    ProgressType(String text) {
        mText = text;
    }

    public String getText() {
        return mText;
    }

    private static final Map<String, ProgressType> mLookup = new HashMap<>();
    static {
        for (ProgressType t : EnumSet.allOf(ProgressType.class))
            mLookup.put(t.getText(), t);
    }

    public static ProgressType fromString(String text) {
        // Null or unknown text gives null, not NONE, so callers must choose their own default.
        return text != null ?  mLookup.get(text) : null;
    }
}
