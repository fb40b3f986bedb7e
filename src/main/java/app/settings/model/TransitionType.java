/*
 * Page transition styles, each named by a hyphenated lowercase keyword.
 */
package app.settings.model;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum TransitionType {
    SLIDE("slide"),
    DEPTH("depth"),
    FLOW("flow"),
    SLIDE_OVER("slide-over"),
    ZOOM("zoom"),
    FADE("fade");

    private String mText;
    TransitionType(String text) {
        mText = text;
    }

    public String getText() {
        return mText;
    }

    private static final Map<String, TransitionType> mlookup = new HashMap<>();
    static {
        for (TransitionType t : EnumSet.allOf(TransitionType.class))
            mlookup.put(t.getText(), t);
    }

    public static TransitionType fromString(String text) {
        // Needs the exact keyword, for example "slide-over" rather than "SLIDE_OVER"; a miss or
        // null gives null.
        return text != null ? mlookup.get(text) : null;
    }
}
