/*
 * Binds UserTeamListFragment's header, tabs and viewpager fields to views found by id in the given
 * source view, and clears those fields again on unbind.
 */
package today.kixx.presentation.view.fragments;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import today.kixx.R;

public class UserTeamListFragment_ViewBinding implements Unbinder {
    private UserTeamListFragment target;

    public UserTeamListFragment_ViewBinding(UserTeamListFragment target, View source) {
        this.target = target;

        // The lookup throws, naming the field, when the id is missing or the view has another
        // type, so binding fails at once rather than leaving a null field.
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ViewGroup.class);
        target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        UserTeamListFragment target = this.target;
        // target is nulled on the first unbind, so a second call throws here instead of clearing
        // the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.header = null;
        target.tabs = null;
        target.viewpager = null;
    }
}
