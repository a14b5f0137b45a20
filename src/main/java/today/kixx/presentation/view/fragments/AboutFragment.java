/*
 * Shows a remote rules page inside a WebView. After the layout is inflated and bound,
 * onViewCreated turns on JavaScript and installs a mail-to-aware client that hides the progress
 * bar once loading ends. It then builds the page URL from a fixed host and a locale reduced to
 * "ru" or "en", copies stored cookies into the shared CookieManager for that URL, and loads it.
 */
package today.kixx.presentation.view.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.HashSet;

import today.kixx.App;
import today.kixx.R;
import today.kixx.presentation.view.utils.SPUtils;
import today.kixx.presentation.view.webview.WebViewWithMailToClient;

public class AboutFragment extends BaseFragment {
    @BindView(R.id.wv_rules)
    WebView wvRules;

    @BindView(R.id.pb_progress)
    ProgressBar pbProgress;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_about, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        wvRules.getSettings().setJavaScriptEnabled(true);
        // The anonymous subclass calls super first so the parent's behaviour still runs, then
        // hides the spinner.
        wvRules.setWebViewClient(new WebViewWithMailToClient(getActivity()) {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                pbProgress.setVisibility(View.GONE);
            }
        });

        String locale = getLocale(App.getInstance());
        String domen = "https://rules-host.example";
        final String url = String.format("%s/api/rest/v1/%s/android/rule2", domen, locale);

        // If no cookies are stored, the loop below does nothing and the page loads without them.
        final HashSet<String> cookieSet = new SPUtils(App.getInstance()).getCookie();

        final CookieManager cookieManager = CookieManager.getInstance();
        // Every stored cookie is set before loadUrl so that the first request for this URL already
        // carries it.
        for (String cookie : cookieSet) {
            cookieManager.setCookie(url, cookie);
        }

        wvRules.loadUrl(url);
    }

    /**
     * Matches only by prefix, so "uk_UA" and "kk" both return "ru", while "de_DE" or any other
     * value returns "en".
     */
    private String getLocale(final App app) {

        final String temp = app.getPreference().getLocale();

        if (temp.startsWith("ru") || temp.startsWith("az") ||
                temp.startsWith("be") ||
                temp.startsWith("kk") ||
                temp.startsWith("ky") ||
                temp.startsWith("uk")) {
            return "ru";
        } else {
            return "en";
        }
    }
}
