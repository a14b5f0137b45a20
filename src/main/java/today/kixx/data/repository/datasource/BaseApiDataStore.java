/*
 * Base for the API stores: it resolves a server locale string once per instance, and subclasses
 * pass that string with their requests.
 */
package today.kixx.data.repository.datasource;

import today.kixx.App;

public class BaseApiDataStore {

    /**
     * The locale is fixed at construction, so a store keeps it even if the preference changes
     * later.
     */
    private final String locale;

    public BaseApiDataStore() {
        String temp = App.getInstance().getPreference().getLocale();
        // Preference locales starting with ru, az, be, kk, ky or uk map to "ru_ru", and any other
        // value maps to "en_us". For example, "kk_KZ" gives "ru_ru" and "de_DE" gives "en_us". The
        // match is case-sensitive, and a null preference would throw a NullPointerException.
        if (temp.startsWith("ru") || temp.startsWith("az") || temp.startsWith("be") || temp.startsWith("kk") || temp.startsWith("ky") || temp.startsWith("uk")) {
            locale = "ru_ru";
        } else {
            locale = "en_us";
        }
    }

    public String getLocale() {
        return locale;
    }
}
