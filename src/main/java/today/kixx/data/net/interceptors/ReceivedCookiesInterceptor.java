package today.kixx.data.net.interceptors;

import java.io.IOException;
import java.util.HashSet;

import okhttp3.Interceptor;
import okhttp3.Response;

import today.kixx.App;

/**
 * Stores the Set-Cookie headers of a response, replacing the stored set. A response without them
 * leaves the stored cookies as they are.
 */
public class ReceivedCookiesInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response originalResponse = chain.proceed(chain.request());
        if (!originalResponse.headers("Set-Cookie").isEmpty()) {
            HashSet<String> cookies = new HashSet<>(originalResponse.headers("Set-Cookie"));
            App.getInstance().getPreference().setCookie(cookies);
        }
        return originalResponse;
    }
}
