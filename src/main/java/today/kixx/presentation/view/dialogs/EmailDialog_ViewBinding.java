/*
 * Binds EmailDialog's views and click handlers for ButterKnife, and undoes that binding. The
 * constructor looks up each required view by id in source, casts it to the field's type and
 * assigns it into the dialog. It also attaches DebouncingOnClickListener instances that forward
 * clicks to onSubscribe, onLater and onOk. The clicked views are kept so that unbind can detach
 * their listeners, and unbind clears target first, so a second call throws IllegalStateException.
 */
package today.kixx.presentation.view.dialogs;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import today.kixx.R;

public class EmailDialog_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind; null marks the binding as cleared.
     */
    private EmailDialog target;

    /**
     * These three views are held only so that unbind can remove their click listeners.
     */
    private View btnSubscribeView;
    private View laterView;
    private View okView;

    public EmailDialog_ViewBinding(final EmailDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type, and
        // names the field in the message.
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);

        target.ltRequest = Utils.findRequiredViewAsType(source, R.id.ltRequest, "field 'ltRequest'", LinearLayout.class);
        target.ltResponse = Utils.findRequiredViewAsType(source, R.id.ltResponse, "field 'ltResponse'", LinearLayout.class);

        // One lookup serves both the field and the click listener, and the description names both
        // for error messages.
        View view = Utils.findRequiredView(source, R.id.btnSubscribe, "field 'btnSubscribe' and method 'onSubscribe'");
        target.btnSubscribe = Utils.castView(view, R.id.btnSubscribe, "field 'btnSubscribe'", Button.class);
        btnSubscribeView = view;
        // The debouncing listener collapses rapid repeated clicks, so a quick double tap does not
        // reach onSubscribe twice.
        btnSubscribeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSubscribe();
            }
        });

        target.txtEmail = Utils.findRequiredViewAsType(source, R.id.txtEmail, "field 'txtEmail'", TextView.class);

        // btnLater and btnOk have no fields in the dialog; only their listeners are bound.
        view = Utils.findRequiredView(source, R.id.btnLater, "method 'onLater'");
        laterView = view;
        laterView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLater();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnOk, "method 'onOk'");
        okView = view;
        okView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onOk();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EmailDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etEmail = null;

        target.ltRequest = null;
        target.ltResponse = null;

        target.btnSubscribe = null;

        target.txtEmail = null;

        // Detaching the listeners stops the views from holding the anonymous classes, which
        // capture the dialog.
        btnSubscribeView.setOnClickListener(null);
        btnSubscribeView = null;
        laterView.setOnClickListener(null);
        laterView = null;
        okView.setOnClickListener(null);
        okView = null;
    }
}
