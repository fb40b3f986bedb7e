/*
 * Two switches for usage sharing: whether it is offered at all and whether its settings checkbox
 * starts ticked. Both start false.
 */
package app.settings.model;

public class ShareUsage {
    private boolean available;
    private boolean defaultEnabled;

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public boolean isDefaultEnabled() {
        return defaultEnabled;
    }

    public void setDefaultEnabled(boolean defaultEnabled) {
        this.defaultEnabled = defaultEnabled;
    }
}
