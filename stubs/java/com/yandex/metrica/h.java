// Plain stand-in for Yandex Metrica (com.yandex.android:mobmetricalib): the served 3.8.0 throws
// on the app's key (see YandexMetricaConfig). cpcwh gives a new config with the list of hosts
// the app trusts.
package com.yandex.metrica;

import java.util.ArrayList;
import java.util.List;

public class h {

    public static YandexMetricaConfig cpcwh(YandexMetricaConfig config, List<String> hosts) {
        return new YandexMetricaConfig(config.apiKey, new ArrayList<>(hosts));
    }
}
