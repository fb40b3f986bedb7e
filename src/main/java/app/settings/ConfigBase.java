/*
 * Holds an app build's identity and packaging settings (package name, versions, APK naming,
 * storage and debug flags) together with its language list and analytics providers, and builds the
 * global settings screen from them. Subclasses supply the owning AppConfig, through which audio
 * entries, interface languages, share usage and feature flags are read. Subclasses also fill the
 * lazily created PreferenceScreen in buildScreen, using the protected add...Pref helpers. File
 * names come from deriveFileName and buildApkFileName. Templates go through replacePlaceholders,
 * which asks resolvePlaceholder for each %name% token. findLanguage remembers its hits in a cache
 * that reset and clearLanguageCache empty.
 */
package app.settings;

import app.settings.language.Language;
import app.settings.model.AudioDownloadMode;
import app.settings.model.ConfigEntry;
import app.settings.model.ContentSettings;
import app.settings.model.LanguageEntry;
import app.settings.model.LocaleMap;
import app.settings.model.PreferenceStore;
import app.settings.model.ProgramSettings;
import app.settings.model.ProviderList;
import app.settings.model.ShareUsage;
import app.settings.model.StoragePreference;
import app.settings.model.TextDirection;
import app.settings.model.ThemeConfig;
import app.settings.model.ViewSettings;
import app.settings.model.preference.PreferenceItem;
import app.settings.model.preference.PreferenceScreen;
import app.settings.model.preference.PreferenceType;
import app.text.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class ConfigBase {
    /**
     * Supplies the owning AppConfig; findConfigEntry, the preference helpers, isBorderShown and
     * the program-type placeholder all dereference it without a null check.
     */
    abstract public AppConfig getAppConfig();

    private String packageName = "";
    private String versionName;
    private String programVersion;

    private int versionCode;
    private String buildVersion;

    /**
     * Kept at 14 or higher because every write, including the constructor's, goes through
     * setTargetSdk.
     */
    private int targetSdk;

    private String shareLink = "";
    private String privacyUrl = "";

    /**
     * When empty, buildApkFileName falls back to deriveFileName, which uses the default app name,
     * then the package name, then "app".
     */
    private String apkBaseName = "";
    private String buildFlavor = "";

    private boolean includeVersion;
    private boolean autoSaveEnabled;
    private boolean debug;
    private StoragePreference storagePreference;

    private boolean verbose = false;
    private boolean legacyMode = false;

    private String defaultLocale = "";

    /**
     * Per-locale app names; the value under the key "default" is what getDefaultName returns, and
     * so what deriveFileName and the %app-name% placeholder use.
     */
    private LocaleMap localeMap = new LocaleMap();

    private List<String> aliases;

    private ContentSettings contentSettings = new ContentSettings();
    private ThemeConfig themeConfig = new ThemeConfig();
    private ViewSettings viewSettings = new ViewSettings();

    /**
     * Stays null until the first getScreens call builds it, and is kept afterwards.
     */
    private PreferenceScreen screens;
    private boolean enabled = true;

    private String channelName = "";

    // a list of supported languages
    private List<LanguageEntry> languages = new ArrayList<>();
    /**
     * Maps the exact code string passed to findLanguage to the entry it matched. Only hits are
     * stored, and addLanguage does not touch this map, so cached hits survive until
     * clearLanguageCache or reset runs.
     */
    private Map<String,LanguageEntry> languageCache = new HashMap<>();
    /**
     * Analytics provider configs; reset empties this together with the language cache.
     */
    private ProviderList providerRegistry = new ProviderList();
    /**
     * Created on first access by getProgramSettings.
     */
    private ProgramSettings programSettings = null;

    private int viewMode = 1;

    /**
     * setTargetSdk is used here rather than a plain assignment, so the minimum of 14 applies from
     * the start.
     */
    public ConfigBase() {
        setTargetSdk(14);
        setVersionName("1.0");
        versionCode = 1;
        setBuildVersion("1.0");
        includeVersion = true;
        autoSaveEnabled = true;
        debug = false;
        storagePreference = StoragePreference.PREFER_EXTERNAL;
    }

    /**
     * Shortens the two ARM ABI names to "arm" and "arm64" for use in APK file names; any other ABI
     * string passes through unchanged. buildApkFileName only calls this with a non-empty value.
     */
    private String normalizeAbi(String abi) {
        if (abi.equals("armeabi-v7a")) {
            abi = "arm";
        } else if (abi.equals("arm64-v8a")) {
            abi = "arm64";
        }
        return abi;
    }

    //========================================================================
    // LANGUAGE SETTINGS
    //========================================================================

    public LanguageEntry addLanguage(String code) {
        // Appends a new entry even if the code is already listed; when codes repeat, findLanguage
        // returns the earliest one. The caller fills in the rest of the returned entry.
        LanguageEntry le = new LanguageEntry();
        le.setCode(code);
        languages.add(le);
        return le;
    }

    /**
     * Checks the cache first, then scans the list in order. For each entry it compares the
     * StringUtils.normalize form of the primary code, then of the alternate code,
     * case-insensitively, skipping either one if it is empty. The scan stops at the first match.
     * For example, with entries "en" and "fr" (alternate "fra"), findLanguage("FRA") passes over
     * "en", matches fr's alternate, and caches fr under "FRA". Returns null when nothing matches.
     */
    public LanguageEntry findLanguage(String code) {
        LanguageEntry le = languageCache.get(code);
        if (le == null) {
            String s = StringUtils.normalize(code);
            for (LanguageEntry entry : getLanguages()) {
                String a = StringUtils.normalize(entry.getCode());
                if (StringUtils.isNotEmpty(a) && a.equalsIgnoreCase(s)) {
                    le = entry;
                    break;
                }
                a = StringUtils.normalize(entry.getAlternateCode());
                if (StringUtils.isNotEmpty(a) && a.equalsIgnoreCase(s)) {
                    le = entry;
                    break;
                }
            }
            // Misses are not cached, so a language added after a failed lookup is still found by
            // the next scan.
            if (le != null) {
                languageCache.put(code, le);
            }
        }
        return le;
    }

    protected void clearLanguageCache() {
        languageCache.clear();
    }

    public ConfigEntry findConfigEntry(LanguageEntry langEntry) {
        // Resolves a language to its audio configuration entry by the entry's id; a null language
        // returns null without touching the app config.
        return (langEntry != null ? getAppConfig().getAudioConfig().getEntry(langEntry.getId()) : null);
    }

    //========================================================================
    // FILENAME HELPERS
    //========================================================================

    public String getDefaultFileName() {
        // Runs the content settings' file-name template through expandTemplate, so %app-name%,
        // %version-name% and the other tokens are replaced.
        return expandTemplate(getContentSettings().getFileNameTemplate());
    }

    public String getApkFileName() {
        return buildApkFileName("");
    }

    /**
     * Takes its base from the default app name, else the package name, else "app", then adds the
     * extension unless the name already has it (compared case-insensitively).
     */
    public String deriveFileName(String extension) {
        String name = null;
        String appName = getDefaultName();
        if (!StringUtils.isBlank(appName)) {
            // name is only taken from the default name
            name = appName;
            // These replaces run in this order so that a spaced dash is handled in two steps. For
            // example, "My - App" first becomes "My_-_App", then "My_App", before
            // StringUtils.toFileName and the extension are applied.
            name = name.replace(" ", "_");
            name = name.replace("_-_", "_");
            name = StringUtils.toFileName(name);
        } else if (hasPackageName()){
            // if there is no name, build from the package name
            name = getPackageName();
        } else {
            // default name for no name.
            name = "app";
        }

        if (!StringUtils.getFileExtension(name).equalsIgnoreCase(extension)) {
            // include extension if it was not already given
            name = name + "." + extension;
        }

        return name;
    }

    /**
     * Starts from apkBaseName or a derived name. It then optionally appends the version and the
     * shortened ABI, replacing the extension each time, and finally makes sure the name ends in
     * .apk. For base "MyApp", version "2.1" and ABI "arm64-v8a", the steps give "MyApp-2.1.apk",
     * then "MyApp-2.1-arm64.apk". An empty ABI gives the name without an ABI part, which is what
     * getApkFileName asks for.
     */
    public String buildApkFileName(String abi) {
        String name = getApkBaseName();
        if (StringUtils.isEmpty(name)) {
            name = deriveFileName("apk");
        }

        if (isIncludeVersion()) {
            name = StringUtils.removeFileExtension(name) + "-" + getVersionName() + ".apk";
        }

        if (StringUtils.isNotEmpty(abi)) {
            abi = normalizeAbi(abi);
            name = StringUtils.removeFileExtension(name) + "-" + abi + ".apk";
        }
        // This step matters when versions are turned off, no ABI is given and apkBaseName was set
        // without an extension; those cases reach this line with no .apk yet.
        if (!StringUtils.getFileExtension(name).equalsIgnoreCase("apk")) {
            name = name + ".apk";
        }
        return name;
    }

    public String buildFileProviderAuthority(String packageName) {
        // Appends ".file.provider" to whichever package name is passed in, not necessarily the
        // configured one.
        return packageName + ".file.provider";
    }


    //========================================================================
    // SETTINGS SCREENS
    //========================================================================

    // add customizable global settings items here
    protected abstract void buildScreen(PreferenceScreen settings);

    /**
     * Returns the default app name, or an empty string if no names are set.
     *
     * @return default name
     */
    public String getDefaultName() {
        return localeMap.isEmpty() ? "" : localeMap.getValue("default");
    }

    /**
     * Returns expanded template using resolvePlaceholder method.
     *
     * @return expanded template string
     */
    protected String expandTemplate(String name) {
        // Protected so subclasses can change expansion here or in resolvePlaceholder;
        // getDefaultFileName relies on this path.
        return replacePlaceholders(name);
    }

    /**
     * Returns resolved placeholder strings or empty string.
     *
     * @return placeholder string
     */
    protected String resolvePlaceholder(String ph) {
        // Unknown names resolve to "", so a token such as "%foo%" is removed from the output
        // rather than left in place.
        switch (ph) {
            case "app-name":
                return getDefaultName();
            case "version-name":
                return getVersionName();
            case "program-version":
                return getProgramVersion();
            case "program-type":
                return getAppConfig().getProgramType();
            default:
                return "";
        }
    }

    /**
     * Replaces each %name% token with resolvePlaceholder's value. The match is non-greedy, so
     * "%a%-%b%" gives the two tokens a and b rather than one; "%%" and a lone % are copied
     * unchanged. For example, "%app-name%_%version-name%" with name "Reader" and version "1.2"
     * gives "Reader_1.2". Both str and every resolved value must be non-null, because
     * Pattern.matcher and Matcher.quoteReplacement need strings.
     */
    public String replacePlaceholders(String str) {
        // Set up a Pattern that will match text delimited
        // by the special tag % ... %
        Pattern p = Pattern.compile("%(.+?)%");

        // Match against the string
        Matcher m = p.matcher(str);

        StringBuffer result = new StringBuffer(str.length()); // allow the result to be the same size as the original string to avoid resizings
        while (m.find()) {
            String property = m.group(1);
            String value = resolvePlaceholder(property);
            value = Matcher.quoteReplacement(value); // don't allow the replacement itself to operate as a regex in in a sub.
            m.appendReplacement(result, value);
        }

        // Copies the text after the last token; without this step everything past the final match
        // would be dropped.
        m.appendTail(result);

        return result.toString();
    }
    //////////////////////////////////////////////
    public boolean hasPackageName() {
        return StringUtils.isNotEmpty(packageName);
    }

    public boolean hasScreens() {
        // Goes through getScreens, so calling it builds the screen on first use.
        return !(getScreens().isEmpty());
    }

    /**
     * Adds a list of interface languages only when the store's "settings-interface-language" flag
     * is on and more than one language exists. Titles are keys of the form "Language_" plus the
     * code, values are the codes, and the default is the app's default interface language code.
     */
    protected void addLanguagePref(PreferenceScreen root, PreferenceStore settings) {
        int count = getAppConfig().getInterfaceLanguages().getCount();
        if (settings.getBoolean("settings-interface-language") && count > 1) {
            PreferenceItem pref = root.addItem(PreferenceType.LIST);
            pref.setCategory("Settings_Category_Interface");
            pref.setTitle("Settings_Interface_Language");
            pref.setKey("interface-language");
            pref.setDefaultValue(getAppConfig().getDefaultInterfaceLanguage().getCode());

            // define possible values
            String[] titles = new String[count];
            String[] values = new String[count];
            // i advances only for enabled languages, so titles and values stay paired index for
            // index while disabled languages are skipped.
            int i = 0;
            for (Language language : getAppConfig().getInterfaceLanguages()) {
                if (language.isEnabled()) {
                    titles[i] = "Language_" + language.getCode();
                    values[i] = language.getCode();
                    i++;
                }
            }
            pref.setEntries(titles);
            pref.setEntryValues(values);
        }
    }

    /**
     * Offers four layout choices (fixed left-to-right, fixed right-to-left, follow the interface
     * language, follow the text) when the "settings-app-layout-direction" flag is set. The default
     * is the store's current "app-layout-direction" string.
     */
    protected void addLayoutDirectionPref(PreferenceScreen root, PreferenceStore settings) {
        if (settings.getBoolean("settings-app-layout-direction")) {
            PreferenceItem pref = root.addItem(PreferenceType.LIST);
            pref.setCategory("Settings_Category_Interface");
            pref.setTitle("Settings_Layout_Direction");
            pref.setKey("app-layout-direction");
            pref.setDefaultValue(settings.getString("app-layout-direction"));

            // define possible values
            String[] titles = new String[4];
            String[] values = new String[4];
            int i = 0;
            titles[i] = "Settings_Layout_Direction_LTR";
            values[i] = TextDirection.LEFT_TO_RIGHT.getText();
            i++;
            titles[i] = "Settings_Layout_Direction_RTL";
            values[i] = TextDirection.RIGHT_TO_LEFT.getText();
            i++;
            titles[i] = "Settings_Layout_Direction_Interface_Language";
            values[i] = TextDirection.FROM_INTERFACE_LANGUAGE.getText();
            i++;
            titles[i] = "Settings_Layout_Direction_Text";
            values[i] = TextDirection.FROM_TEXT.getText();

            pref.setEntries(titles);
            pref.setEntryValues(values);
        }
    }

    /**
     * Requires both the store flag and a share-usage option that reports itself available; the
     * checkbox starts from the share-usage default.
     */
    protected void addShareUsagePref(PreferenceScreen root, PreferenceStore settings) {
        ShareUsage shareUsage = getAppConfig().getShareUsage();
        if (settings.getBoolean("settings-share-usage-data") && shareUsage.isAvailable()) {
            PreferenceItem pref = root.addItem(PreferenceType.CHECKBOX);
            pref.setCategory("Settings_Category_Interface");
            pref.setTitle("Settings_Share_Usage_Data");
            pref.setKey("share-usage-data");
            pref.setDefaultChecked(shareUsage.isDefaultEnabled());
        }
    }

    /**
     * Unlike the share-usage checkbox, this one starts unchecked whatever the app config says.
     */
    protected void addKeepScreenOnPref(PreferenceScreen root, PreferenceStore settings) {
        if (settings.getBoolean("settings-keep-screen-on")) {
            PreferenceItem pref = root.addItem(PreferenceType.CHECKBOX);
            pref.setCategory("Settings_Category_Interface");
            pref.setTitle("Settings_Keep_Screen_On");
            pref.setKey("keep-screen-on");
            pref.setDefaultChecked(false);
        }
    }

    /**
     * Skipped when the audio config has no entries. The values are the three AudioDownloadMode
     * texts, paired with their titles by index, and the default is ALWAYS_PROMPT.
     */
    protected void addAudioDownloadPref(PreferenceScreen root, PreferenceStore settings) {
        if (settings.getBoolean("settings-audio-download-mode") && getAppConfig().getAudioConfig().hasEntries()) {
            PreferenceItem pref = root.addItem(PreferenceType.LIST);
            pref.setCategory("Settings_Category_Audio");
            pref.setTitle("Settings_Audio_Download_Mode");
            pref.setKey("audio-auto-download");
            pref.setDefaultValue(AudioDownloadMode.ALWAYS_PROMPT.getText());

            // define possible values
            String[] titles = new String[3];
            String[] values = new String[3];
            int i = 0;
            titles[i] = "Settings_Audio_Download_Prompt";
            values[i] = AudioDownloadMode.ALWAYS_PROMPT.getText();
            i++;
            titles[i] = "Settings_Audio_Download_Automatic";
            values[i] = AudioDownloadMode.AUTOMATIC.getText();
            i++;
            titles[i] = "Settings_Audio_Download_Automatic_Wifi";
            values[i] = AudioDownloadMode.AUTOMATIC_IF_WIFI.getText();

            pref.setEntries(titles);
            pref.setEntryValues(values);
        }
    }

    //========================================================================
    // GETTERS
    //========================================================================

    public void reset() {
        // Drops cached language lookups and all analytics providers; the language list, locale map
        // and any built screen are kept.
        clearLanguageCache();
        providerRegistry.clear();
    }

    public LocaleMap getLocaleMap() {
        return localeMap;
    }

    public boolean isBorderShown() {
        // Read from the app's feature flags under "show-border".
        return getAppConfig().getFeatures().getBoolean("show-border");
    }

    public PreferenceScreen getScreens() {
        // buildScreen runs only on the first call, so later setting changes do not rebuild the
        // screen.
        if (screens == null) {
            screens = new PreferenceScreen();
            buildScreen(screens);
        }
        return screens;
    }

    public List<LanguageEntry> getLanguages() { return languages; }

    public String getPackageName() { return packageName; }

    public String getVersionName() { return versionName; }

    public String getProgramVersion() { return programVersion; }

    public String getApkBaseName() { return apkBaseName; }

    public String getBuildFlavor() { return buildFlavor; }

    public boolean isEnabled() { return enabled; }

    public boolean isLegacyMode() { return legacyMode; }

    public ProgramSettings getProgramSettings() {
        if (programSettings == null)
            programSettings = new ProgramSettings();
        return programSettings;
    }

    public List<String> getAliases() {
        // Created on first access, and the field itself is returned, so callers can add aliases to
        // it directly.
        if (aliases == null) aliases = new ArrayList<>();
        return aliases;
    }

    public ThemeConfig getThemeConfig() { return themeConfig; }

    public ContentSettings getContentSettings() {
        return contentSettings;
    }

    public ProviderList getProviderRegistry() {
        return providerRegistry;
    }

    public ViewSettings getViewSettings() {
        return viewSettings;
    }

    public boolean isIncludeVersion() {
        return includeVersion;
    }

    //===========================================================
    // SETTERS
    //============================================================

    public void setVersionCode(int versionCode) { this.versionCode = versionCode;}

    /**
     * Raises anything below 14 to 14; for example 9 becomes 14, while 21 stays 21.
     */
    public void setTargetSdk(int sdk) { this.targetSdk = Math.max(sdk, 14);}

    public void setVersionName(String versionName) { this.versionName = versionName; }

    public void setBuildVersion(String buildVersion) { this.buildVersion = buildVersion; }

    public void setProgramVersion(String version) { this.programVersion = version; }

    public void setDefaultLocale(String defaultLocale) { this.defaultLocale = defaultLocale; }

    public void setPackageName(String packageName) { this.packageName = packageName; }

    public void setChannelName(String updateChannel) { this.channelName = updateChannel; }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }

    public void setPrivacyUrl(String privacyUrl) {
        this.privacyUrl = privacyUrl;
    }

    public void setApkBaseName(String name) {
        this.apkBaseName = name;
    }

    public void setBuildFlavor(String buildFlavor) { this.buildFlavor = buildFlavor; }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setViewMode(int viewMode) { this.viewMode = viewMode; }

    public void setIncludeVersion(boolean includeVersion) {
        this.includeVersion = includeVersion;
    }

    public void setAutoSaveEnabled(boolean autoSaveEnabled) {this.autoSaveEnabled = autoSaveEnabled;}

    public void setDebug(boolean b) {this.debug = b;}

    public void setStoragePreference(StoragePreference storagePreference) { this.storagePreference = storagePreference;}

}
