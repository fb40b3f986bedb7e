/*
 * Maps CSS length suffixes to units through a table built when the enum loads. OTHER's suffix is a
 * key too, so a bare number such as 12 finds OTHER directly.
 */
package app.settings.model.style;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * CSS length units by their suffix. fromString never returns null: null or unknown text gives
 * OTHER.
 */
public enum Unit {
    PIXELS("px"),
    PERCENT("%"),
    POINTS("pt"),
    RELATIVE_EM("em"),
    RELATIVE_REM("rem"),
    RELATIVE_VW("vw"),
    RELATIVE_VH("vh"),
    OTHER("");

    private String mText;
    Unit(String text) {
        mText = text;
    }

    public String getText() {
        return mText;
    }

    private static final Map<String, Unit> mLookup = new HashMap<>();

    static {
        for (Unit t : EnumSet.allOf(Unit.class))
            mLookup.put(t.getText(), t);
    }

    /**
     * Leading digits are passed over, so "16px" gives PIXELS.
     */
    public static Unit fromString(String text) {
        // Only leading digits are dropped: "16px" becomes "px", but "1.5em" becomes ".5em", which
        // is no key, so it gives OTHER.
        Unit unit = text != null ? mLookup.get(text.replaceFirst("^[0-9]+", "")) : null;
        return unit != null ? unit : OTHER;
    }
}
