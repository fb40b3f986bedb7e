/*
 * Supplies the AppConfig that ConfigBase reads and decides which items the settings screen holds,
 * passing the shared feature flags to each add step.
 */
package app.settings;

import app.settings.model.PreferenceStore;
import app.settings.model.preference.PreferenceScreen;

/**
 * The configuration that callers create. Its settings screen reads the flags of the app's features.
 */
public class Config extends ConfigBase {
    private AppConfig appConfig = new AppConfig();

    @Override
    public AppConfig getAppConfig() {
        return appConfig;
    }

    @Override
    protected void buildScreen(PreferenceScreen settings) {
        PreferenceStore features = getAppConfig().getFeatures();
        // The calls' order sets the items' order on the screen, from the language choice first to
        // the audio download mode last.
        addLanguagePref(settings, features);
        addLayoutDirectionPref(settings, features);
        addShareUsagePref(settings, features);
        addKeepScreenOnPref(settings, features);
        addAudioDownloadPref(settings, features);
    }
}
