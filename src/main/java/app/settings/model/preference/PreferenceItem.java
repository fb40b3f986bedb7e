/*
 * A mutable record describing one settings item; PreferenceScreen creates it with its fixed type
 * and Config then fills it field by field. List items carry entries, entry values and a default
 * value, and checkbox items carry the default checked flag. Fields left unset stay null or false.
 */
package app.settings.model.preference;

/**
 * One item of the settings screen. Titles are resource keys; entries and entry values are
 * index-aligned.
 */
public class PreferenceItem {
    private PreferenceType type;
    private String category;
    private String title;
    private String key;
    private String defaultValue;
    /**
     * Labels as resource keys, for example Language_en; index i pairs with entryValues[i].
     */
    private String[] entries;
    /**
     * Stored values, for example en for the label Language_en.
     */
    private String[] entryValues;
    private boolean defaultChecked;

    public PreferenceItem(PreferenceType type) {
        this.type = type;
    }

    public PreferenceType getType() {
        return type;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public String[] getEntries() {
        return entries;
    }

    public void setEntries(String[] entries) {
        this.entries = entries;
    }

    public String[] getEntryValues() {
        return entryValues;
    }

    public void setEntryValues(String[] entryValues) {
        this.entryValues = entryValues;
    }

    public boolean isDefaultChecked() {
        return defaultChecked;
    }

    public void setDefaultChecked(boolean defaultChecked) {
        this.defaultChecked = defaultChecked;
    }
}
