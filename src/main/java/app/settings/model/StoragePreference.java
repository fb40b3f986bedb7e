/*
 * Where the app may be installed: chosen automatically, external storage preferred, or internal
 * only. ConfigBase defaults to preferring external.
 */
package app.settings.model;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum StoragePreference {
    AUTO("auto"),
    PREFER_EXTERNAL("preferExternal"),
    INTERNAL_ONLY("internalOnly");

    private String mText;

    StoragePreference(String text) {
        mText = text;
    }

    public String getText() {
        return mText;
    }

    private static final Map<String, StoragePreference> mLookup = new HashMap<>();

    static {
        for (StoragePreference t : EnumSet.allOf(StoragePreference.class))
            mLookup.put(t.getText(), t);
    }

    public static StoragePreference fromString(String text) {
        // Keys are camel-case, so "preferexternal" does not match and gives null.
        return text != null ?  mLookup.get(text) : null;
    }
}
