/*
 * Connects PlayerFragment's fields to views in its inflated layout. The constructor looks up each
 * required view by resource id, casts it to the field's type and stores it, and unbind clears
 * every field again. ButterKnife.bind in onCreateView creates this binding, so the fields are
 * filled before onViewCreated uses them. No listeners are attached, so unbind only has to null
 * fields.
 */
package today.kixx.presentation.view.fragments;

import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;

import de.hdodenhof.circleimageview.CircleImageView;

import today.kixx.R;
import today.kixx.presentation.view.ui.table.TableFixHeaders;

public class PlayerFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is how a second unbind call is detected.
   */
  private PlayerFragment target;

  public PlayerFragment_ViewBinding(PlayerFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field in its message, if the id is missing or the view is not
    // of the given class.
    target.ltMainContainer = Utils.findRequiredViewAsType(source, R.id.ll_main_container, "field 'ltMainContainer'", LinearLayout.class);
    target.imgPlayer = Utils.findRequiredViewAsType(source, R.id.player_img, "field 'imgPlayer'", CircleImageView.class);
    target.bcDiagram = Utils.findRequiredViewAsType(source, R.id.bc_diagram, "field 'bcDiagram'", BarChart.class);
    target.txtFirstName = Utils.findRequiredViewAsType(source, R.id.first_name, "field 'txtFirstName'", TextView.class);
    target.txtLastName = Utils.findRequiredViewAsType(source, R.id.last_name, "field 'txtLastName'", TextView.class);
    target.txtPosition = Utils.findRequiredViewAsType(source, R.id.position, "field 'txtPosition'", TextView.class);
    target.txtTeam = Utils.findRequiredViewAsType(source, R.id.team, "field 'txtTeam'", TextView.class);
    target.rvAgg = Utils.findRequiredViewAsType(source, R.id.rv_aggregate, "field 'rvAgg'", RecyclerView.class);
    target.ltRating = Utils.findRequiredViewAsType(source, R.id.ll_rating, "field 'ltRating'", LinearLayout.class);
    target.ltContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'ltContainer'", LinearLayout.class);
    target.table = Utils.findRequiredViewAsType(source, R.id.table, "field 'table'", TableFixHeaders.class);
    target.rvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'rvNews'", RecyclerView.class);
    // flNews is declared as a plain View, so the view is stored without a cast.
    target.flNews = Utils.findRequiredView(source, R.id.fl_news, "field 'flNews'");
    // Both lineup views go into one list so that PlayerFragment can toggle them together with
    // ButterKnife.apply.
    target.inLineUpViews = Utils.listOf(
        Utils.findRequiredView(source, R.id.ll_lineup, "field 'inLineUpViews'"),
        Utils.findRequiredView(source, R.id.tv_lineup, "field 'inLineUpViews'"));
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayerFragment target = this.target;
    // Any repeated unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the destroyed view hierarchy be released while the fragment
    // instance lives on.
    target.ltMainContainer = null;
    target.imgPlayer = null;
    target.bcDiagram = null;
    target.txtFirstName = null;
    target.txtLastName = null;
    target.txtPosition = null;
    target.txtTeam = null;
    target.rvAgg = null;
    target.ltRating = null;
    target.ltContainer = null;
    target.table = null;
    target.rvNews = null;
    target.flNews = null;
    target.inLineUpViews = null;
  }
}
