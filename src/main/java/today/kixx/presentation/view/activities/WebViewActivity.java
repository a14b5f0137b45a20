/*
 * Shows one of several web pages in an in-app web view, picked by the integer "mode" extra of the
 * starting intent, which also sets the toolbar title. Before loading, cookie strings stored in
 * preferences are joined into one Cookie request header, and the web view's own cookie store is
 * cleared. Every way out (the toolbar up arrow, the back key, or finishing a page whose URL
 * contains one of the closable URL fragments) ends the activity with mode as the result code, so
 * the caller can tell which page was shown. Lifecycle and activity-result callbacks are forwarded
 * to the web view.
 */
package today.kixx.presentation.view.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import im.delight.android.webview.AdvancedWebView;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import today.kixx.App;
import today.kixx.R;
import today.kixx.presentation.view.utils.SPUtils;
import today.kixx.presentation.view.webview.WebViewWithMailToClient;

public class WebViewActivity extends BaseActivity implements AdvancedWebView.Listener {

  @BindView(R.id.toolbar) public Toolbar toolbar;
  @BindView(R.id.webView) public AdvancedWebView webView;

  private String url = null;
  private Intent intent;
  /**
   * URL fragments read from resources; reaching a page whose URL contains any of them closes the
   * activity.
   */
  String[] webViewClosableUrls;

  private int mode;

  @SuppressLint("SetJavaScriptEnabled")
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.webview_activity);
    ButterKnife.bind(this);

    setSupportActionBar(toolbar);

    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
    webViewClosableUrls = getResources().getStringArray(R.array.webview_closable_url);

    intent = getIntent();
    if (intent != null) {
      // Without the extra, mode defaults to 1 (the help page); with a null intent it stays 0,
      // which matches no case, so url stays null.
      mode = intent.getIntExtra("mode", 1);
    }
    switch (mode){
      case 1:
        // The help URL is formatted with the language code returned by getLocale().
        url = getString(R.string.help_url, getLocale());
        getSupportActionBar().setTitle(getString(R.string.help_title));
        break;
      case 2:
        url = getString(R.string.project_url);
        getSupportActionBar().setTitle(getString(R.string.project_title));
        break;
      case 3:
        url = getString(R.string.project_url);
        getSupportActionBar().setTitle(getString(R.string.project_title));
        break;
      case 4:
        url = getString(R.string.rules, getLocale());
        getSupportActionBar().setTitle(getString(R.string.project_title));
        break;
      default:
        break;
    }

    HashSet<String> preferences = (new SPUtils(App.getInstance())).getCookie();
    Map<String, String> cookie = new HashMap<>();
    // All entries are joined into the single "Cookie" value.
    for (String preference : preferences) {
      String previous = cookie.get("Cookie");
      // For stored entries "a=1" and "b=2" the header value becomes "a=1; b=2", in whatever order
      // the HashSet yields them.
      cookie.put("Cookie", previous == null ? preference : previous + "; " + preference);
    }

    CookieSyncManager.createInstance(this);
    CookieSyncManager.getInstance().startSync();
    // Clears the cookies the web view has stored, so requests carry only the Cookie header set
    // below.
    CookieManager.getInstance().removeAllCookie();
    CookieManager.getInstance().removeSessionCookie();
    CookieSyncManager.getInstance().stopSync();
    CookieSyncManager.getInstance().sync();

    // init webview
    webView.setListener(this, this);
    // Any earlier Cookie header is dropped first, so the header holds only the joined value.
    webView.removeHttpHeader("Cookie");
    webView.addHttpHeader("Cookie", cookie.get("Cookie"));
    webView.setWebViewClient(new WebViewWithMailToClient(this) {
      @Override public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // make webPage without margin
        WebViewActivity.this.webView.loadUrl("javascript:(function() {"
            + "document.getElementsByTagName(\"body\")[0].style.margin = 0;"
            + "})()");
      }
    });
    // load url
    webView.loadUrl(url);
  }

  @SuppressLint("NewApi") @Override protected void onResume() {
    super.onResume();
    webView.onResume();
  }

  @SuppressLint("NewApi") @Override protected void onPause() {
    // The web view is paused before the activity itself, the reverse of the order in onResume.
    webView.onPause();
    super.onPause();
  }

  @Override protected void onDestroy() {
    webView.onDestroy();
    super.onDestroy();
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
    super.onActivityResult(requestCode, resultCode, intent);
    webView.onActivityResult(requestCode, resultCode, intent);
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        // Sets the result here and then delegates to onBackPressed, which sets the same result and
        // finishes.
        setResult(mode);
        onBackPressed();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  public String getLocale() {
    // Locales starting with ru, az, be, kk, ky or uk map to "ru_ru". For example, "uk_UA" gives
    // "ru_ru" and "de_DE" gives "en_us".
    String temp = App.getInstance().getPreference().getLocale();
    if (temp.startsWith("ru") || temp.startsWith("az") || temp.startsWith("be") || temp.startsWith("kk")
        || temp.startsWith("ky") || temp.startsWith("uk")) {
      return "ru_ru";
    } else {
      return "en_us";
    }
  }

  @Override public void onPageStarted(String url, Bitmap favicon) {

  }

  @Override public void onPageFinished(String url) {
    // Uses a substring match: a loaded URL containing any closable fragment ends the activity with
    // mode as its result.
    for (String webViewClode : webViewClosableUrls) {
      if (url.contains(webViewClode)){
        setResult(mode);
        finish();
      }
    }
  }

  @Override public void onBackPressed() {
      setResult(mode);
      finish();
  }

  @Override public void onPageError(int errorCode, String description, String failingUrl) {

  }

  @Override public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent) {

  }

  @Override public void onExternalPageRequest(String url) {

  }

  @Override public void onAnalyticsScreen() {

  }
}
