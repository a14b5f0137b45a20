/*
 * Finds the toolbar, bonus input, input layout and activate button inside the source view and
 * stores them in the matching fields of BonusActivity. unbind clears all four fields and the
 * reference to the activity.
 */
package today.kixx.presentation.view.activities;

import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.onesignal.R;

public class BonusActivity_ViewBinding implements Unbinder {
    private BonusActivity target;

    /**
     * Each lookup throws if the view is missing or of the wrong class, so the layout must contain
     * all four ids with these widget types.
     */
    public BonusActivity_ViewBinding(BonusActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.etBonus = Utils.findRequiredViewAsType(source, 2131296395, "field 'etBonus'", TextInputEditText.class);
        target.tilBonus = Utils.findRequiredViewAsType(source, 2131296748, "field 'tilBonus'", TextInputLayout.class);
        target.btnActivate = Utils.findRequiredViewAsType(source, 2131296308, "field 'btnActivate'", AppCompatButton.class);
    }

    /**
     * Setting target to null at the end means a second unbind call returns at the guard and does
     * nothing.
     */
    @Override
    public void unbind() {
        if (target == null) return;
        target.toolbar = null;
        target.etBonus = null;
        target.tilBonus = null;
        target.btnActivate = null;
        target = null;
    }

}
