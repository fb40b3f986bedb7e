/*
 * An ordered list of analytics provider configs that gives each new entry an id made of the
 * provider's prefix plus a running count.
 */
package app.settings.model;

import java.util.ArrayList;

public class ProviderList extends ArrayList<ProviderConfig> {

    private String buildProviderId(AnalyticsProvider provider) {
        // The count is taken before the new entry is added, so with two "amp" providers already
        // listed the next one gets "amp3".
        int i = countProviders(provider) + 1;
        return provider.getPrefix() + Integer.toString(i);
    }

    public ProviderConfig addProvider(AnalyticsProvider provider) {
        String id = buildProviderId(provider);
        ProviderConfig config = new ProviderConfig(id);
        config.setProvider(provider);
        add(config);

        return config;
    }

    public void ensureDefaultProvider() {
        // Seeds the list only when it is empty; an existing entry of any kind prevents it.
        if (isEmpty()) {
            addProvider(AnalyticsProvider.GOOGLE).setName("Provider 1");
        }
    }

    public int countProviders(AnalyticsProvider provider) {
        int count = 0;
        for (ProviderConfig pc : this) {
            if (pc.getProvider() == provider) {
                count++;
            }
        }
        return count;
    }
}
