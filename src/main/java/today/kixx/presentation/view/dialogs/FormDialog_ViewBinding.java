/*
 * Connects FormDialog's go_activate_form view to goActivateForm through a debouncing listener, and
 * unbind detaches it again. The view is kept in a field only so that unbind can remove its
 * listener. A second unbind throws IllegalStateException because target is already null.
 */
package today.kixx.presentation.view.dialogs;

import android.support.annotation.CallSuper;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import today.kixx.R;

public class FormDialog_ViewBinding implements Unbinder {

    private FormDialog target;

    private View goActivateFormView;

    public FormDialog_ViewBinding(final FormDialog target, View source) {
        this.target = target;

        // Throws if the layout has no go_activate_form view, naming goActivateForm in the message.
        View view = Utils.findRequiredView(source, R.id.go_activate_form, "method 'goActivateForm'");
        goActivateFormView = view;
        goActivateFormView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goActivateForm();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FormDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        goActivateFormView.setOnClickListener(null);
        goActivateFormView = null;
    }
}
