/*
 * Records one analytics provider: an id fixed at construction, plus a provider kind and display
 * name that stay null until set. ProviderList numbers the ids per kind.
 */
package app.settings.model;

/**
 * One analytics provider entry, with the id that ProviderList gives it.
 */
public class ProviderConfig {
    private String id;
    private AnalyticsProvider provider;
    private String name;

    public ProviderConfig(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public AnalyticsProvider getProvider() {
        return provider;
    }

    public void setProvider(AnalyticsProvider provider) {
        this.provider = provider;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
