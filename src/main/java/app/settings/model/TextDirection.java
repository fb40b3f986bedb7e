/*
 * Converts layout directions to and from their config strings with a lookup table built once when
 * the enum loads. Two values leave the choice to the interface language or to the text.
 */
package app.settings.model;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Config values are "ltr", "rtl", "interface-language" and "text". fromString gives null for
 * unknown text or null.
 */
public enum TextDirection {
    LEFT_TO_RIGHT("ltr"),
    RIGHT_TO_LEFT("rtl"),
    FROM_INTERFACE_LANGUAGE("interface-language"),
    FROM_TEXT("text");

    private String mText;
    TextDirection(String text) {
        mText = text;
    }

    public String getText() {
        return mText;
    }

    private static final Map<String, TextDirection> mLookup = new HashMap<>();

    static {
        // For example, "rtl" maps to RIGHT_TO_LEFT.
        for (TextDirection t : EnumSet.allOf(TextDirection.class))
            mLookup.put(t.getText(), t);
    }

    public static TextDirection fromString(String text) {
        return text != null ?  mLookup.get(text) : null;
    }
}
