/*
 * An empty view settings type that declares no members.
 */
package app.settings.model;

public class ViewSettings {
}
