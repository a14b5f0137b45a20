/*
 * Finds WebViewActivity's toolbar and web view in the given root view and writes them into the
 * activity's fields; unbind nulls both.
 */
package today.kixx.presentation.view.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;

import im.delight.android.webview.AdvancedWebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import today.kixx.R;

/**
 * Binds WebViewActivity's views. unbind() clears them and may be called only once.
 */
public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Fails with an exception naming webView if that id is missing or holds a view that is not an
    // AdvancedWebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", AdvancedWebView.class);
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so unbind runs only once.
    this.target = null;

    target.toolbar = null;
    target.webView = null;
  }
}
