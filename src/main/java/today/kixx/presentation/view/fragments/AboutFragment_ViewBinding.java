/*
 * Wires AboutFragment's two view fields to views found in the inflated layout, and clears them
 * again on unbind.
 */
package today.kixx.presentation.view.fragments;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import today.kixx.R;

public class AboutFragment_ViewBinding implements Unbinder {
    private AboutFragment target;

    public AboutFragment_ViewBinding(final AboutFragment target, final View source) {
        this.target = target;

        // Each lookup requires the id to exist with the given type, so a layout change fails here
        // instead of leaving the field null.
        target.wvRules = Utils.findRequiredViewAsType(source, R.id.wv_rules, "field 'wvRules'", WebView.class);
        target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'pbProgress'", ProgressBar.class);

    }

    @Override
    public void unbind() {
        // unbind nulls target, so a repeated call returns here.
        if (target == null) {
            return;
        }
        target.wvRules = null;
        target.pbProgress = null;
        target = null;
    }
}
