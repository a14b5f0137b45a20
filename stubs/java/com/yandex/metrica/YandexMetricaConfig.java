// Plain stand-in for Yandex Metrica (com.yandex.android:mobmetricalib): the served 3.8.0 throws
// "Invalid ApiKey" on the key the app passes, so App.onCreate could not run. Analytics services
// are not rebuilt: any key is taken, and the config just holds what it was given.
package com.yandex.metrica;

import java.util.ArrayList;
import java.util.List;

public class YandexMetricaConfig {

    public final String apiKey;
    public final List<String> hosts;

    YandexMetricaConfig(String apiKey, List<String> hosts) {
        this.apiKey = apiKey;
        this.hosts = hosts;
    }

    public static Builder newConfigBuilder(String apiKey) {
        return new Builder(apiKey);
    }

    public static class Builder {

        private final String apiKey;

        Builder(String apiKey) {
            this.apiKey = apiKey;
        }

        public YandexMetricaConfig build() {
            return new YandexMetricaConfig(apiKey, new ArrayList<String>());
        }
    }
}
