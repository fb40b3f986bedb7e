/*
 * Screen orientations, portrait or landscape, keyed by their lowercase text.
 */
package app.settings.model;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum Orientation {
    PORTRAIT("portrait"),
    LANDSCAPE("landscape");

    private String mText;
    Orientation(String text) {
        mText = text;
    }

    public String getText() {
        return mText;
    }

    private static final Map<String, Orientation> mLookup = new HashMap<>();

    static {
        for (Orientation t : EnumSet.allOf(Orientation.class))
            mLookup.put(t.getText(), t);
    }

    public static Orientation fromString(String text) {
        // Lookup is exact: "Portrait", an unknown word or null all yield null.
        return text != null ?  mLookup.get(text) : null;
    }
}
