/*
 * Expiry rules: none, a limit counted in days, or a fixed date, each stored as a short keyword.
 */
package app.settings.model;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum ExpiryType {
    NONE("none"),
    TIME_LIMIT_DAYS("days"),
    EXPIRY_DATE("date");

    private String mText;
    ExpiryType(String text) {
        mText = text;
    }

    public String getText() {
        return mText;
    }

    private static final Map<String, ExpiryType> mlookup = new HashMap<>();

    static {
        for (ExpiryType t : EnumSet.allOf(ExpiryType.class))
            mlookup.put(t.getText(), t);
    }

    public static ExpiryType fromString(String text) {
        // Exact, case-sensitive keyword match; null or unknown input yields null rather than NONE.
        return text != null ?  mlookup.get(text) : null;
    }
}
