/*
 * The two kinds of settings item: a choice list or a checkbox.
 */
package app.settings.model.preference;

public enum PreferenceType {
    LIST,
    CHECKBOX
}
