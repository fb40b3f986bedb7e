package app.settings.model;

/**
 * An entry of the audio config.
 */
public class ConfigEntry extends NamedSettings {
}
