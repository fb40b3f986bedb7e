/*
 * An ordered list of settings items; addItem creates, appends and returns each item for filling.
 */
package app.settings.model.preference;

import java.util.ArrayList;

public class PreferenceScreen extends ArrayList<PreferenceItem> {

    public PreferenceItem addItem(PreferenceType type) {
        PreferenceItem item = new PreferenceItem(type);
        add(item);
        return item;
    }
}
