/*
 * An interface language code with an on/off switch; disabled languages stay in lists but are
 * skipped by the default lookup and the count.
 */
package app.settings.language;

/**
 * An interface language, enabled unless set otherwise.
 */
public class Language {
    private String code;
    private boolean enabled = true;

    public Language(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
