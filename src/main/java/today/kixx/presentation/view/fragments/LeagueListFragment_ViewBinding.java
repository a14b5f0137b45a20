/*
 * Connects a LeagueListFragment to its filter and list views and routes their events to the
 * fragment's handlers. Five of the ten views are also kept in the binding's own fields, so that
 * unbind() can detach their listeners after the fragment's fields are nulled. Spinner selections,
 * checkbox changes and two clicks each call a handler with no arguments, so the fragment has to
 * read the new state from its own bound views. unbind() clears the fields first, then the
 * listeners, and throws if it is called twice.
 */
package today.kixx.presentation.view.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import today.kixx.R;

public class LeagueListFragment_ViewBinding implements Unbinder {
  private LeagueListFragment target;

  /**
   * These references outlive the fragment's fields during unbind(), which is the only place
   * listeners are removed.
   */
  private View viewSpPlayers;
  private View viewSpPrice;
  private View viewSpTournament;
  private View viewCbRecommended;
  private View viewTxtShowFilter;

  @UiThread
  public LeagueListFragment_ViewBinding(final LeagueListFragment target, View source) {
    this.target = target;

    target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
    target.llShowFilter = Utils.findRequiredViewAsType(source, R.id.ll_show_filter, "field 'llShowFilter'", LinearLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    // The message names both the field and the handler, so a missing id reports which binding
    // broke. castView then throws if the view is not an AppCompatSpinner.
    View view = Utils.findRequiredView(source, R.id.spPlayers, "field 'spPlayers' and method 'onPlayersCheckChanged'");
    target.spPlayers = Utils.castView(view, R.id.spPlayers, "field 'spPlayers'", AppCompatSpinner.class);
    viewSpPlayers = view;
    ((AdapterView<?>) viewSpPlayers).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      // Spinners usually report their initial selection once laid out, so onPlayersCheckChanged
      // can run before the user touches anything. onNothingSelected is ignored.
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onPlayersCheckChanged();
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    view = Utils.findRequiredView(source, R.id.spPrice, "field 'spPrice' and method 'onPriceCheckChanged'");
    target.spPrice = Utils.castView(view, R.id.spPrice, "field 'spPrice'", AppCompatSpinner.class);
    viewSpPrice = view;
    ((AdapterView<?>) viewSpPrice).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onPriceCheckChanged();
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    view = Utils.findRequiredView(source, R.id.spTournament, "field 'spTournament' and method 'onTournamentSelect'");
    target.spTournament = Utils.castView(view, R.id.spTournament, "field 'spTournament'", TextView.class);
    viewSpTournament = view;
    // The debouncing listener drops repeat taps that arrive before the first tap's handling has
    // been posted back to the main thread.
    viewSpTournament.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTournamentSelect();
      }
    });
    view = Utils.findRequiredView(source, R.id.cbRecommended, "field 'cbRecommended' and method 'onRecommendedCheckChanged'");
    target.cbRecommended = Utils.castView(view, R.id.cbRecommended, "field 'cbRecommended'", AppCompatCheckBox.class);
    viewCbRecommended = view;
    ((CompoundButton) viewCbRecommended).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      // Fires on programmatic setChecked as well as on user taps, and the new value is not passed
      // to the handler.
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onRecommendedCheckChanged();
      }
    });
    // The list has no listener here, so it needs no saved reference for unbind().
    target.rvLeagues = Utils.findRequiredViewAsType(source, R.id.rvLeagues, "field 'rvLeagues'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.txtShowFilter, "field 'txtShowFilter' and method 'openFilter'");
    target.txtShowFilter = Utils.castView(view, R.id.txtShowFilter, "field 'txtShowFilter'", TextView.class);
    viewTxtShowFilter = view;
    viewTxtShowFilter.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openFilter();
      }
    });
    target.ltContainer = Utils.findRequiredViewAsType(source, R.id.ltContainer, "field 'ltContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeagueListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared first. Listeners are then removed through the saved views, since the
    // fragment's fields no longer reach them.
    target.llFilter = null;
    target.llShowFilter = null;
    target.appbar = null;
    target.spPlayers = null;
    target.spPrice = null;
    target.spTournament = null;
    target.cbRecommended = null;
    target.rvLeagues = null;
    target.txtShowFilter = null;
    target.ltContainer = null;

    ((AdapterView<?>) viewSpPlayers).setOnItemSelectedListener(null);
    viewSpPlayers = null;
    ((AdapterView<?>) viewSpPrice).setOnItemSelectedListener(null);
    viewSpPrice = null;
    viewSpTournament.setOnClickListener(null);
    // Every saved view is nulled after its listener is removed, so the binding itself no longer
    // references the layout.
    viewSpTournament = null;
    ((CompoundButton) viewCbRecommended).setOnCheckedChangeListener(null);
    viewCbRecommended = null;
    viewTxtShowFilter.setOnClickListener(null);
    viewTxtShowFilter = null;
  }
}
