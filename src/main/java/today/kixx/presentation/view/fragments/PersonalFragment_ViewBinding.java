/*
 * Connects PersonalFragment to its inflated layout. The constructor finds six required views by
 * resource id and stores them in the fragment's fields. It also attaches debounced click listeners
 * to four of them, and each listener calls the matching fragment handler. Those four views are
 * also kept here so unbind can detach their listeners. The constructor must run before the
 * fragment reads these fields, and unbind may run only once.
 */
package today.kixx.presentation.view.fragments;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PersonalFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private PersonalFragment target;

  /**
   * Kept only so unbind can remove the listener from the same view the constructor found.
   */
  private View editProfileView;
  private View countryView;
  private View teamView;
  private View teamNameView;

  public PersonalFragment_ViewBinding(final PersonalFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, quoting this description, when the id is absent from source, so a
    // layout without the view fails at binding time rather than later.
    view = Utils.findRequiredView(source, 2131296796, "field 'tvEditProfile' and method 'onEditProfile'");
    target.tvEditProfile = Utils.castView(view, 2131296796, "field 'tvEditProfile'", TextView.class);
    editProfileView = view;
    // Debounced listener: a rapid repeat tap is dropped instead of calling onEditProfile twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditProfile();
      }
    });
    target.ivFlag = Utils.findRequiredViewAsType(source, 2131296501, "field 'ivFlag'", ImageView.class);
    view = Utils.findRequiredView(source, 2131296788, "field 'tvCountry' and method 'onCountryClick'");
    target.tvCountry = Utils.castView(view, 2131296788, "field 'tvCountry'", TextView.class);
    countryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCountryClick();
      }
    });
    target.ivTeam = Utils.findRequiredViewAsType(source, 2131296509, "field 'ivTeam'", ImageView.class);
    view = Utils.findRequiredView(source, 2131296854, "field 'tvTeam' and method 'onTeamClick'");
    target.tvTeam = Utils.castView(view, 2131296854, "field 'tvTeam'", TextView.class);
    teamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTeamClick();
      }
    });
    view = Utils.findRequiredView(source, 2131296855, "field 'tvTeamName' and method 'onTeamNameClick'");
    target.tvTeamName = Utils.castView(view, 2131296855, "field 'tvTeamName'", TextView.class);
    teamNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTeamNameClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalFragment target = this.target;
    // A second unbind call fails here instead of clearing already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEditProfile = null;
    target.ivFlag = null;
    target.tvCountry = null;
    target.ivTeam = null;
    target.tvTeam = null;
    target.tvTeamName = null;

    // Detaching the listeners releases the anonymous classes that hold the fragment, so the views
    // no longer keep it reachable.
    editProfileView.setOnClickListener(null);
    editProfileView = null;
    countryView.setOnClickListener(null);
    countryView = null;
    teamView.setOnClickListener(null);
    teamView = null;
    teamNameView.setOnClickListener(null);
    teamNameView = null;
  }
}
