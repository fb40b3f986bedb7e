/*
 * Holds the app-level settings that Config reads for its settings screen and file names: audio
 * entries, program type, interface languages, usage sharing and feature flags. The collection
 * parts are handed out by reference, so callers fill them in place, not through setters.
 */
package app.settings;

import app.settings.language.Language;
import app.settings.language.LanguageList;
import app.settings.model.AudioConfig;
import app.settings.model.PreferenceStore;
import app.settings.model.ShareUsage;

/**
 * The app's own settings. Each part is created with the instance and never null.
 */
public class AppConfig {
    private AudioConfig audioConfig = new AudioConfig();
    private String programType = "";
    private LanguageList interfaceLanguages = new LanguageList();
    private ShareUsage shareUsage = new ShareUsage();
    private PreferenceStore features = new PreferenceStore();

    public AudioConfig getAudioConfig() {
        return audioConfig;
    }

    public String getProgramType() {
        return programType;
    }

    public void setProgramType(String programType) {
        this.programType = programType;
    }

    public LanguageList getInterfaceLanguages() {
        return interfaceLanguages;
    }

    /**
     * The first enabled interface language, or null when none is enabled.
     */
    public Language getDefaultInterfaceLanguage() {
        // The list's order decides the result: with de disabled and en, fr enabled, en is
        // returned.
        for (Language language : interfaceLanguages) {
            if (language.isEnabled()) {
                return language;
            }
        }
        return null;
    }

    public ShareUsage getShareUsage() {
        return shareUsage;
    }

    public PreferenceStore getFeatures() {
        return features;
    }
}
