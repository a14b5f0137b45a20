/*
 * Analytics model that names a sign screen only by its direction; "in" renders as "sign_in".
 */
package today.kixx.analytic.screen;

import today.kixx.analytic.AnalyticsModel;

public class AuthScreenAnalyticsModel extends AnalyticsModel {

    private String sign;

    AuthScreenAnalyticsModel(String sign) {
        this.sign = sign;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("sign");
        // With a null sign the name is just "sign", with no trailing underscore.
        if (sign != null) {
            builder.append("_");
            builder.append(sign);
        }
        return builder.toString();
    }
}
