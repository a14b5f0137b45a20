/*
 * Finds the views of CompleteTeamActivity inside the source view and assigns them to its fields.
 * It also wires the save and auto-complete buttons to the activity's onSave and onAutoComplete
 * methods. Every lookup is required, so a missing id or a wrong widget type throws during
 * construction. unbind nulls every field, then removes both click listeners.
 */
package today.kixx.presentation.view.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.onesignal.R;

public class CompleteTeamActivity_ViewBinding implements Unbinder {
    private CompleteTeamActivity target;

    /**
     * The two clickable views are kept here so that unbind can detach their listeners after the
     * activity's own fields have been cleared.
     */
    private View view2131296426;
    private View view2131296422;

    public CompleteTeamActivity_ViewBinding(CompleteTeamActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.menu = Utils.findRequiredViewAsType(source, 2131296590, "field 'menu'", FloatingActionMenu.class);
        View view;
        // The view is found untyped first so the same reference can be cast into the fabSave
        // field, kept for unbind, and given the click listener.
        view = Utils.findRequiredView(source, 2131296426, "field 'fabSave' and method 'onSave'");
        target.fabSave = Utils.castView(view, 2131296426, "field 'fabSave'", FloatingActionButton.class);
        view2131296426 = view;
        // The debouncing listener ignores further clicks until the current click's frame has
        // passed, so a fast double tap calls onSave once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSave();
            }
        });
        // Same pattern as the save button: cast into fabAutoComplete, kept for unbind, and routed
        // to onAutoComplete.
        view = Utils.findRequiredView(source, 2131296422, "field 'fabAutoComplete' and method 'onAutoComplete'");
        target.fabAutoComplete = Utils.castView(view, 2131296422, "field 'fabAutoComplete'", FloatingActionButton.class);
        view2131296422 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAutoComplete();
            }
        });
        target.imgProgress = Utils.findRequiredViewAsType(source, 2131296480, "field 'imgProgress'", ImageView.class);
        target.ltField = Utils.findRequiredViewAsType(source, 2131296554, "field 'ltField'", FrameLayout.class);

        target.ltContainer = Utils.findRequiredViewAsType(source, 2131296549, "field 'ltContainer'", FrameLayout.class);
        target.svSearch = Utils.findRequiredViewAsType(source, 2131296730, "field 'svSearch'", MaterialSearchView.class);
        // Kept as a plain View because only its presence is required, not a particular widget
        // type.
        target.gotIt = Utils.findRequiredView(source, 2131296450, "field 'gotIt'");
    }

    /**
     * A second call returns at the guard once target is null.
     */
    @Override
    public void unbind() {
        if (target == null) return;
        target.toolbar = null;
        target.menu = null;
        target.fabSave = null;
        target.fabAutoComplete = null;
        target.imgProgress = null;
        target.ltField = null;
        target.ltContainer = null;
        target.svSearch = null;
        target.gotIt = null;
        target = null;

        // The listeners capture the activity through the constructor parameter, not the target
        // field, so clearing them is what releases that reference. Nulling target does not release
        // it.
        view2131296426.setOnClickListener(null);
        view2131296426 = null;
        view2131296422.setOnClickListener(null);
        view2131296422 = null;
    }

}
