/*
 * Where content lives: bundled assets or device storage, each keyed by a lowercase word.
 */
package app.settings.model;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum StorageType {
    ASSETS("assets"),
    STORAGE("storage");

    private String mText;
    StorageType(String text) {
        mText = text;
    }

    public String getText() {
        return mText;
    }

    private static final Map<String, StorageType> mLookup = new HashMap<>();

    static {
        for (StorageType t : EnumSet.allOf(StorageType.class))
            mLookup.put(t.getText(), t);
    }

    public static StorageType fromString(String text) {
        // Null and unknown input both give null.
        return text != null ?  mLookup.get(text) : null;
    }
}
