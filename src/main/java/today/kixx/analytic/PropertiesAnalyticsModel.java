/*
 * Snapshot of user properties read from the App singleton when the object is constructed.
 * Instances are sent as Google custom dimensions and serialized by Gson into Yandex and event
 * payloads. Callers create a new instance for each hit, so the values reflect the state at that
 * moment.
 */
package today.kixx.analytic;

import com.google.gson.annotations.SerializedName;

import today.kixx.App;
import today.kixx.presentation.model.UserModel;

public class PropertiesAnalyticsModel {

    /**
     * SerializedName sets the Gson JSON keys; locale and push keep their field names as keys.
     */
    @SerializedName("user_id")
    String userId;
    String locale;
    String push;
    @SerializedName("canPay")
    String canPay;
    @SerializedName("amount_euro")
    String amountEuro;
    @SerializedName("amount_bonus")
    String amountBonus;

    public PropertiesAnalyticsModel() {
        // A user id of zero or less counts as absent and leaves userId null.
        if(App.getInstance().getUserId() > 0)
            userId = String.valueOf(App.getInstance().getUserId());

        // Locales that start with one of these six codes map to "ru" and all others to "en"; for
        // example, "uk_UA" gives "ru" and "de" gives "en". A null locale would throw here.
        String temp = App.getInstance().getPreference().getLocale();
        if(temp.startsWith("ru") || temp.startsWith("az") || temp.startsWith("be")
                || temp.startsWith("kk") || temp.startsWith("ky") || temp.startsWith("uk"))
            locale = "ru";
        else
            locale = "en";

        push = String.valueOf(App.getInstance().getPreference().getPushState());

        UserModel u = App.getInstance().getCurrentUser();
        // Without a current user, canPay and both amounts stay null and are left out of the hit.
        if(u != null) {
            if (u.isMoneyUser())
                canPay = "1";
            else
                canPay = "0";
            amountEuro = String.valueOf(u.withdrawalLimit);
            // Bonus is cash minus the withdrawal limit; for example, cash 30 and a limit of 20
            // give 10.
            amountBonus = String.valueOf(u.cash - u.withdrawalLimit);
        }
    }
}
