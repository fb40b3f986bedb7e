/*
 * Units for a size value: absolute pixels or a percentage.
 */
package app.settings.model;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum SizeUnit {
    PIXELS("pixels"),
    PERCENT("percent");

    private String mText;
    SizeUnit(String text) {
        mText = text;
    }

    public String getText() {
        return mText;
    }

    private static final Map<String, SizeUnit> mLookup = new HashMap<>();

    static {
        for (SizeUnit t : EnumSet.allOf(SizeUnit.class))
            mLookup.put(t.getText(), t);
    }

    public static SizeUnit fromString(String text) {
        // Matches "pixels" or "percent" exactly; anything else, or null, yields null.
        return text != null ?  mLookup.get(text) : null;
    }
}
