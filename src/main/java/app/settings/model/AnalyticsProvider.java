/*
 * Names the analytics services a build can report to, each with a long text key and a short
 * prefix. ProviderList uses the prefix to number provider ids, and fromString accepts either form.
 */
package app.settings.model;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum AnalyticsProvider {
    GOOGLE("google-analytics", "ga"),
    AMAZON("amazon-mobile-analytics", "ama"),
    S3_DIGEST("s3-digest-analytics", "s3"),
    FCBH_DIGEST("faith-comes-by-hearing", "fcbh"),
    FIREBASE("firebase-analytics", "fb"),
    AMPLITUDE("amplitude-analytics", "amp");

    private String mText;
    private String mPrefix;
    AnalyticsProvider(String text, String prefix) {
        mText = text;
        mPrefix = prefix;
    }

    public String getText() { return mText;}
    public String getPrefix() { return mPrefix;}

    /**
     * Filled with both the text and the prefix of every constant, so a lookup by either one finds
     * the same provider.
     */
    private static final Map<String, AnalyticsProvider> mLookup = new HashMap<>();
    static {
        for (AnalyticsProvider t : EnumSet.allOf(AnalyticsProvider.class)) {
            mLookup.put(t.getText(), t);
            mLookup.put(t.getPrefix(), t);
        }
    }

    public static AnalyticsProvider fromString(String text) {
        // Null or unknown input gives null.
        return text != null ? mLookup.get(text) : null;
    }
}
