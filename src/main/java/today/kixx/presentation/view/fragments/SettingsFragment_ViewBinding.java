/*
 * Binds the notification switch and the edit-profile text. A debounced click listener on the
 * edit-profile text calls onEditProfile, which opens the profile editor. unbind sets both fields
 * to null, removes that listener and throws if it is called twice.
 */
package today.kixx.presentation.view.fragments;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import today.kixx.R;

public class SettingsFragment_ViewBinding implements Unbinder {
  private SettingsFragment target;

  private View editProfileView;

  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    target.scNotification = Utils.findRequiredViewAsType(source, R.id.scNotification, "field 'scNotification'", SwitchCompat.class);
    // tvEditProfile is both a field and a click target. It is found once as a plain view, then
    // cast for the field and kept in editProfileView so unbind can remove its listener.
    View view = Utils.findRequiredView(source, R.id.tvEditProfile, "field 'tvEditProfile' and method 'onEditProfile'");
    target.tvEditProfile = Utils.castView(view, R.id.tvEditProfile, "field 'tvEditProfile'", TextView.class);
    editProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditProfile();
      }
    });
  }

  @Override
  public void unbind() {
    SettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scNotification = null;
    target.tvEditProfile = null;

    editProfileView.setOnClickListener(null);
    editProfileView = null;
  }
}
