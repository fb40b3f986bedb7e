/*
 * Checks Config's derived values against exact expected results: language lookup, APK and file
 * names, the settings screen built from feature flags, the border flag and analytics provider
 * numbering. Each test starts from a fresh Config, so defaults such as app-1.0.apk show what an
 * unconfigured instance gives.
 */
package app.settings;

import app.settings.language.Language;
import app.settings.model.AnalyticsProvider;
import app.settings.model.ConfigEntry;
import app.settings.model.LanguageEntry;
import app.settings.model.PreferenceStore;
import app.settings.model.ProviderList;
import app.settings.model.preference.PreferenceItem;
import app.settings.model.preference.PreferenceScreen;
import app.settings.model.preference.PreferenceType;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ConfigTest {

    @Test
    void findsLanguagesByCodeOrAlternateCode() {
        Config config = new Config();
        // The empty-code entry shows that empty and blank queries never match, even against an
        // empty code.
        LanguageEntry blank = config.addLanguage("");
        LanguageEntry english = config.addLanguage("en");
        LanguageEntry french = config.addLanguage("fr");
        french.setAlternateCode("fra");
        french.setId("lang-fr");
        ConfigEntry audio = new ConfigEntry();
        // The audio entry is keyed by the language's id, not by its code.
        config.getAppConfig().getAudioConfig().putEntry("lang-fr", audio);

        // Lookup trims the query and ignores case, and an alternate code matches the same way.
        assertSame(english, config.findLanguage(" EN "));
        assertSame(french, config.findLanguage("FRA"));
        assertNull(config.findLanguage(""));
        assertNull(config.findLanguage("de"));
        blank.setAlternateCode("  ");
        assertNull(config.findLanguage("  "));
        assertSame(audio, config.findConfigEntry(french));
        // english was given no audio entry, so the result is null, as it is for a null language.
        assertNull(config.findConfigEntry(english));
        assertNull(config.findConfigEntry(null));
    }

    @Test
    void buildsApkAndFileNames() {
        Config config = new Config();
        // Unconfigured, the name uses app and version 1.0; a package name then takes the place of
        // app.
        assertEquals("app-1.0.apk", config.getApkFileName());
        config.setPackageName("org.example.app");
        assertEquals("org.example.app-1.0.apk", config.getApkFileName());
        config.getLocaleMap().setValue("default", "My App - Lite");
        config.setVersionName("2.1");
        // The display name's spaces and hyphen collapse: "My App - Lite" becomes My_App_Lite, not
        // My_App_-_Lite.
        assertEquals("My_App_Lite-2.1.apk", config.getApkFileName());
        // The ABI is shortened: arm64-v8a gives arm64 and armeabi-v7a gives arm, while x86_64 is
        // kept as it is.
        assertEquals("My_App_Lite-2.1-arm64.apk", config.buildApkFileName("arm64-v8a"));
        assertEquals("My_App_Lite-2.1-arm.apk", config.buildApkFileName("armeabi-v7a"));
        assertEquals("My_App_Lite-2.1-x86_64.apk", config.buildApkFileName("x86_64"));
        config.setIncludeVersion(false);
        assertEquals("My_App_Lite.apk", config.getApkFileName());
        // A base name replaces the derived name entirely, and with the version switched off
        // neither name carries one.
        config.setApkBaseName("base");
        assertEquals("base-arm64.apk", config.buildApkFileName("arm64-v8a"));
        assertEquals("base.apk", config.getApkFileName());
        // The authority is the package with .file.provider appended.
        assertEquals("a.b.c.file.provider", config.buildFileProviderAuthority("a.b.c"));
    }

    @Test
    void expandsTheFileNameTemplate() {
        Config config = new Config();
        config.getLocaleMap().setValue("default", "Reader");
        config.setVersionName("3.0");
        config.setProgramVersion("9.1");
        config.getAppConfig().setProgramType("$pro");
        // Known placeholders are replaced, the unknown one is removed, and the trailing -100%%
        // stays literal.
        config.getContentSettings().setFileNameTemplate("%app-name%-%version-name%_%program-version%_%program-type%%unknown%-100%%");
        // The $ in $pro comes through literally, so values are not treated as regex replacement
        // text.
        assertEquals("Reader-3.0_9.1_$pro-100%%", config.getDefaultFileName());
    }

    @Test
    void buildsTheSettingsScreenFromTheFeatures() {
        Config config = new Config();
        AppConfig app = config.getAppConfig();
        PreferenceStore features = app.getFeatures();
        for (String flag : new String[] { "settings-interface-language", "settings-app-layout-direction",
                "settings-share-usage-data", "settings-keep-screen-on", "settings-audio-download-mode" }) {
            features.setString(flag, "true");
        }
        // This stored value becomes the direction item's default, rtl.
        features.setString("app-layout-direction", "rtl");
        Language disabled = new Language("de");
        disabled.setEnabled(false);
        // The disabled language is left out of the choices, so en, the first enabled one, becomes
        // the default.
        app.getInterfaceLanguages().add(disabled);
        app.getInterfaceLanguages().add(new Language("en"));
        app.getInterfaceLanguages().add(new Language("fr"));
        app.getShareUsage().setAvailable(true);
        app.getShareUsage().setDefaultEnabled(true);
        app.getAudioConfig().putEntry("en", new ConfigEntry());

        PreferenceScreen screen = config.getScreens();
        // One item per enabled flag, in the order buildScreen adds them.
        assertEquals(5, screen.size());
        PreferenceItem language = screen.get(0);
        assertEquals("interface-language", language.getKey());
        assertEquals("en", language.getDefaultValue());
        // Labels are Language_ plus the code, index-aligned with the stored codes.
        assertArrayEquals(new String[] { "Language_en", "Language_fr" }, language.getEntries());
        assertArrayEquals(new String[] { "en", "fr" }, language.getEntryValues());
        PreferenceItem direction = screen.get(1);
        assertEquals("app-layout-direction", direction.getKey());
        assertEquals("rtl", direction.getDefaultValue());
        assertEquals("Settings_Layout_Direction_RTL", direction.getEntries()[1]);
        assertEquals("rtl", direction.getEntryValues()[1]);
        assertEquals(PreferenceType.CHECKBOX, screen.get(2).getType());
        assertEquals("share-usage-data", screen.get(2).getKey());
        // The share-usage checkbox starts ticked from ShareUsage's default, while keep-screen-on
        // starts unticked.
        assertTrue(screen.get(2).isDefaultChecked());
        assertEquals("keep-screen-on", screen.get(3).getKey());
        assertFalse(screen.get(3).isDefaultChecked());
        PreferenceItem audio = screen.get(4);
        assertEquals("audio-auto-download", audio.getKey());
        // The audio list defaults to always-prompt, and index 2 is automatic-if-wifi, matching its
        // place in AudioDownloadMode.
        assertEquals("always-prompt", audio.getDefaultValue());
        assertEquals("Settings_Audio_Download_Automatic_Wifi", audio.getEntries()[2]);
        assertEquals("automatic-if-wifi", audio.getEntryValues()[2]);

        // With no flags set, a fresh Config has no screens.
        assertFalse(new Config().hasScreens());
    }

    @Test
    void showsTheBorderFromTheFeature() {
        Config config = new Config();
        assertFalse(config.isBorderShown());
        config.getAppConfig().getFeatures().setString("show-border", "true");
        assertTrue(config.isBorderShown());
    }

    @Test
    void numbersAnalyticsProvidersAndClearsThemOnReset() {
        Config config = new Config();
        ProviderList providers = config.getProviderRegistry();
        // Each provider kind has its own id prefix and its own counter starting at 1.
        assertEquals("ga1", providers.addProvider(AnalyticsProvider.GOOGLE).getId());
        assertEquals("ga2", providers.addProvider(AnalyticsProvider.GOOGLE).getId());
        assertEquals("amp1", providers.addProvider(AnalyticsProvider.AMPLITUDE).getId());
        // With providers present this adds nothing, so the count stays 3.
        providers.ensureDefaultProvider();
        assertEquals(3, providers.size());
        // reset empties the same list instance fetched earlier and restarts the counters.
        config.reset();
        assertTrue(providers.isEmpty());
        providers.ensureDefaultProvider();
        // The default provider added to an empty list gets id ga1 and the name Provider 1.
        assertEquals("ga1", providers.get(0).getId());
        assertEquals("Provider 1", providers.get(0).getName());
    }
}
