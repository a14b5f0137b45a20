/*
 * Binds the views of a CompleteTeamFragment layout to the fragment's fields and forwards widget
 * events to its handler methods. The constructor looks up each required view in source, casts it
 * and stores it on target. For the five interactive views it also keeps the view in a private
 * field and attaches a listener that calls the matching target method. unbind reverses all of
 * this, must follow construction, and may run only once.
 */
package today.kixx.presentation.view.fragments;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import today.kixx.R;
import today.kixx.presentation.view.ui.NonSwipeableViewPager;

public class CompleteTeamFragment_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the bound views; null after unbind, which is how a second unbind call is
   * detected.
   */
  private CompleteTeamFragment target;

  /**
   * Keeps the first-team check box so unbind can detach its listener after target's field has
   * already been nulled.
   */
  private View view2131296337;

  private View view2131296705;

  private View view2131296706;

  private View view2131296960;

  private View view2131296965;

  /**
   * Each lookup throws if the id is missing from source or the view has the wrong type; the
   * description string feeds that error message, so binding fails fast rather than leaving a null
   * field.
   */
  public CompleteTeamFragment_ViewBinding(final CompleteTeamFragment target, View source) {
    this.target = target;

    View view;
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", NonSwipeableViewPager.class);
    target.tbCollapsing = Utils.findRequiredViewAsType(source, R.id.tb_collapsing, "field 'tbCollapsing'", CollapsingToolbarLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    // Looked up untyped first so the same view can be both cast into the field and cast to
    // CompoundButton for the listener.
    view = Utils.findRequiredView(source, R.id.cb_first_team, "field 'cbFirstTeam' and method 'onFirstTeamCheckChanged'");
    target.cbFirstTeam = Utils.castView(view, R.id.cb_first_team, "field 'cbFirstTeam'", AppCompatCheckBox.class);
    view2131296337 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onFirstTeamCheckChanged();
      }
    });
    view = Utils.findRequiredView(source, R.id.sp_amplua, "field 'spAmplua' and method 'onAmpluaCheckChanged'");
    target.spAmplua = Utils.castView(view, R.id.sp_amplua, "field 'spAmplua'", AppCompatSpinner.class);
    view2131296705 = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onAmpluaCheckChanged();
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    view = Utils.findRequiredView(source, R.id.sp_mark, "field 'spMark' and method 'onMarkCheckChanged'");
    target.spMark = Utils.castView(view, R.id.sp_mark, "field 'spMark'", AppCompatSpinner.class);
    view2131296706 = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onMarkCheckChanged();
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_show_filter, "field 'txtShowFilter' and method 'showFilter'");
    target.txtShowFilter = Utils.castView(view, R.id.txt_show_filter, "field 'txtShowFilter'", TextView.class);
    view2131296960 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so showFilter is not re-entered by a
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showFilter();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_team, "field 'txtTeam' and method 'onTeam'");
    target.txtTeam = Utils.castView(view, R.id.txt_team, "field 'txtTeam'", TextView.class);
    view2131296965 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTeam();
      }
    });
    target.txtPlayersCount = Utils.findRequiredViewAsType(source, R.id.txt_players_count, "field 'txtPlayersCount'", TextSwitcher.class);
    target.txtStars = Utils.findRequiredViewAsType(source, R.id.txt_stars, "field 'txtStars'", TextSwitcher.class);
    // Bound as a plain View with no cast, so any view type with this id is accepted.
    target.llStarsPlayers = Utils.findRequiredView(source, R.id.ll_stars_players, "field 'llStarsPlayers'");
  }

  @Override
  public void unbind() {
    CompleteTeamFragment target = this.target;
    // Reading and nulling target first makes a repeated unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared before listeners; listener removal below goes through the private view
    // fields, which stay valid until it is done.
    target.tabs = null;
    target.pager = null;
    target.tbCollapsing = null;
    target.appbar = null;
    target.cbFirstTeam = null;
    target.spAmplua = null;
    target.spMark = null;
    target.txtShowFilter = null;
    target.txtTeam = null;
    target.txtPlayersCount = null;
    target.txtStars = null;
    target.llStarsPlayers = null;

    ((CompoundButton) view2131296337).setOnCheckedChangeListener(null);
    view2131296337 = null;
    ((AdapterView<?>) view2131296705).setOnItemSelectedListener(null);
    view2131296705 = null;
    ((AdapterView<?>) view2131296706).setOnItemSelectedListener(null);
    view2131296706 = null;
    view2131296960.setOnClickListener(null);
    view2131296960 = null;
    view2131296965.setOnClickListener(null);
    view2131296965 = null;
  }
}
