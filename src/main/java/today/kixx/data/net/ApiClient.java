/*
 * Builds the Api implementation for network calls. An OkHttp client with cookie and user-agent
 * interceptors, plus a cookie jar backed by the app's CookieManager, is wrapped by Retrofit with
 * RxJava call adapters and a Gson converter. Each construction makes a fresh client and proxy,
 * which getApi then returns.
 */
package today.kixx.data.net;

import android.os.Build;

import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import today.kixx.App;
import today.kixx.R;
import today.kixx.data.net.interceptors.AddCookiesInterceptor;
import today.kixx.data.net.interceptors.ReceivedCookiesInterceptor;
import today.kixx.data.net.interceptors.UserAgentInterceptor;

public class ApiClient {
    /**
     * Read from resources when the class is first loaded, so App's instance must already exist;
     * Retrofit requires this base URL to end with a slash.
     */
    public static final String API_URL = App.getInstance().getString(R.string.api_url);

    private final Api api;

    public ApiClient() {
        // Interceptors run in the order added; the user agent is built once here, so a later
        // locale change shows up only in a new ApiClient.
        OkHttpClient.Builder okBuilder = new OkHttpClient.Builder()
                .addInterceptor(new AddCookiesInterceptor())
                .addInterceptor(new ReceivedCookiesInterceptor())
                .addInterceptor(new UserAgentInterceptor("today.kixx/1.5.4.97 " +
                        " Android /" + Build.VERSION.RELEASE + "/" + App.getInstance().getCurrentLocale().getLanguage() + " " + Build.MODEL))
                .cookieJar(new JavaNetCookieJar(App.getInstance().getCookieManager()));
        OkHttpClient client = okBuilder.build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(API_URL)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();

        // Returns a proxy whose Observables, made by RxJavaCallAdapterFactory.create(), run the
        // request synchronously on the subscribing thread unless the caller schedules it
        // elsewhere.
        api = retrofit.create(Api.class);
    }

    public Api getApi() {
        return api;
    }

}
