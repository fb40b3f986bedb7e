/*
 * An empty settings type; it declares no fields or methods.
 */
package app.settings.model;

public class ProgramSettings {
}
