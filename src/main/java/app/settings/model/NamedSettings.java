/*
 * Pairs a name with its own preference store, created with the object and never replaced.
 */
package app.settings.model;

public class NamedSettings {
    private String name;
    private PreferenceStore settings = new PreferenceStore();

    public void setName(String name) {
        this.name = name;
    }

    public PreferenceStore getSettings() {
        return settings;
    }
}
