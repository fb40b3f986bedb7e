/*
 * An empty theme settings type that declares no members.
 */
package app.settings.model;

public class ThemeConfig {
}
