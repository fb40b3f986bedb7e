/*
 * Scopes of all, asset-only or none, each with a lowercase keyword.
 */
package app.settings.model;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum ScopeType {
    ALL("all"),
    ASSET("asset"),
    NONE("none");

    private String mText;
    ScopeType(String text) {
        mText = text;
    }

    public String getText() {
        return mText;
    }

    private static final Map<String, ScopeType> mLookup = new HashMap<>();
        static {
        for (ScopeType t : EnumSet.allOf(ScopeType.class))
            mLookup.put(t.getText(), t);
    }

    public static ScopeType fromString(String text) {
        // Null or unknown text gives null rather than NONE.
        return text != null ?  mLookup.get(text) : null;
    }
}
