/*
 * Connects an EditProfileFragment to its inflated layout. The constructor looks up each required
 * view under the given root, stores it in the fragment's fields, and attaches debounced click
 * listeners that forward taps to onUpdatePhoto, onCountryClick and onTeamClick. unbind reverses
 * this by clearing the fragment's view fields and detaching the three listeners. The constructor
 * must run first, and unbind may succeed only once per binding.
 */
package today.kixx.presentation.view.fragments;

import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import today.kixx.R;

public class EditProfileFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private EditProfileFragment target;

  /**
   * Views that receive clicks are kept so unbind can remove their listeners. This field holds the
   * tvUpdatePhoto view.
   */
  private View view2131296868;

  /**
   * Holds the llCountry view, kept so its click listener can be detached in unbind.
   */
  private View view2131296525;

  /**
   * Holds the llTeam view, kept so its click listener can be detached in unbind.
   */
  private View view2131296542;

  public EditProfileFragment_ViewBinding(final EditProfileFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is absent under source or the view is not of
    // the given class. A layout change that drops or retypes a view therefore fails here rather
    // than later.
    target.txtCountryAbout = Utils.findRequiredViewAsType(source, R.id.txtCountryAbout, "field 'txtCountryAbout'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.etUserName, "field 'etUserName'", AppCompatEditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", AppCompatEditText.class);
    target.tvSelectCountry = Utils.findRequiredViewAsType(source, R.id.tvSelectCountry, "field 'tvSelectCountry'", TextView.class);
    target.tvSaveChanges = Utils.findRequiredViewAsType(source, R.id.tvSaveChanges, "field 'tvSaveChanges'", TextView.class);
    target.tvWrongName = Utils.findRequiredViewAsType(source, R.id.tvWrongName, "field 'tvWrongName'", TextView.class);
    target.tvWrongTeam = Utils.findRequiredViewAsType(source, R.id.tvWrongTeam, "field 'tvWrongTeam'", TextView.class);
    target.llEmail = Utils.findRequiredViewAsType(source, R.id.llEmail, "field 'llEmail'", ViewGroup.class);
    target.circleProgress = Utils.findRequiredViewAsType(source, R.id.circleProgress, "field 'circleProgress'", ProgressBar.class);
    // A view that is both a field and a click target is found once, cast for the field, remembered
    // for unbind, and then given a listener.
    view = Utils.findRequiredView(source, R.id.tvUpdatePhoto, "field 'tvUpdatePhoto' and method 'onUpdatePhoto'");
    target.tvUpdatePhoto = Utils.castView(view, R.id.tvUpdatePhoto, "field 'tvUpdatePhoto'", TextView.class);
    view2131296868 = view;
    // The debouncing listener drops clicks that arrive before its reset is posted back on the main
    // thread, so a rapid double tap reaches onUpdatePhoto once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpdatePhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.llCountry, "field 'llCountry' and method 'onCountryClick'");
    target.llCountry = Utils.castView(view, R.id.llCountry, "field 'llCountry'", LinearLayout.class);
    view2131296525 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCountryClick();
      }
    });
    target.ivFlag = Utils.findRequiredViewAsType(source, R.id.ivFlag, "field 'ivFlag'", ImageView.class);
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tvCountry, "field 'tvCountry'", TextView.class);
    target.etTeamName = Utils.findRequiredViewAsType(source, R.id.etTeamName, "field 'etTeamName'", AppCompatEditText.class);
    target.tvRandomName = Utils.findRequiredViewAsType(source, R.id.tvRandomName, "field 'tvRandomName'", TextView.class);
    target.ivTeam = Utils.findRequiredViewAsType(source, R.id.ivTeam, "field 'ivTeam'", ImageView.class);
    target.tvTeam = Utils.findRequiredViewAsType(source, R.id.tvTeam, "field 'tvTeam'", TextView.class);
    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pbProgress, "field 'pbProgress'", ProgressBar.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    // llTeam has no field in the fragment. It is looked up only to attach the onTeamClick
    // listener, and it is kept so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.llTeam, "method 'onTeamClick'");
    view2131296542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTeamClick();
      }
    });
  }

  @Override
  public void unbind() {
    EditProfileFragment target = this.target;
    // A second unbind call throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping this binding's reference first means it no longer holds the fragment, even if
    // clearing the fields below fails.
    this.target = null;

    // Clearing every bound field means the fragment no longer references views from the layout it
    // was bound to.
    target.txtCountryAbout = null;
    target.ivAvatar = null;
    target.etUserName = null;
    target.etEmail = null;
    target.tvSelectCountry = null;
    target.tvSaveChanges = null;
    target.tvWrongName = null;
    target.tvWrongTeam = null;
    target.llEmail = null;
    target.circleProgress = null;
    target.tvUpdatePhoto = null;
    target.llCountry = null;
    target.ivFlag = null;
    target.tvCountry = null;
    target.etTeamName = null;
    target.tvRandomName = null;
    target.ivTeam = null;
    target.tvTeam = null;
    target.pbProgress = null;
    target.llContent = null;

    // Each anonymous listener captures target. Removing the listeners stops these views from
    // keeping the fragment reachable after unbinding.
    view2131296868.setOnClickListener(null);
    view2131296868 = null;
    view2131296525.setOnClickListener(null);
    view2131296525 = null;
    view2131296542.setOnClickListener(null);
    view2131296542 = null;
  }
}
