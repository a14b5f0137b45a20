package today.kixx.presentation.view.webview;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Opens mailto: links in a mail app and loads every other link in the same WebView.
 */
public class WebViewWithMailToClient extends WebViewClient {

    private final Context context;

    public WebViewWithMailToClient(Context context) {
        this.context = context;
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url != null && url.startsWith("mailto:")) {
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException ignored) {
                // No mail app: the link does nothing.
            }
            return true;
        }
        view.loadUrl(url);
        return true;
    }
}
