/*
 * A list of interface languages whose count covers enabled entries only, unlike size(), which
 * counts all of them.
 */
package app.settings.language;

import java.util.ArrayList;

public class LanguageList extends ArrayList<Language> {

    /**
     * Counts the enabled languages only.
     */
    public int getCount() {
        int count = 0;
        for (Language language : this) {
            if (language.isEnabled()) {
                count++;
            }
        }
        return count;
    }
}
