/*
 * Connects a PlayerHolder to its card layout. It assigns every single-view field, builds the two
 * view lists, and attaches debounced listeners to btnAdd and btnUndo that call the holder's onAdd
 * and onUndo. Several views are looked up twice, once for a field and again for a list, so the
 * same view object ends up in both. unbind nulls every field it set and detaches the two button
 * listeners, but leaves alone the card listener the holder set itself.
 */
package today.kixx.presentation.view.holders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;

import de.hdodenhof.circleimageview.CircleImageView;

import today.kixx.R;
import today.kixx.presentation.view.ui.StarsView;

public class PlayerHolder_ViewBinding implements Unbinder {
  private PlayerHolder target;

  /**
   * Kept so unbind can remove the listeners from the exact views that received them.
   */
  private View viewBtnAdd;
  private View viewBtnUndo;

  @UiThread
  public PlayerHolder_ViewBinding(final PlayerHolder target, View source) {
    this.target = target;

    // Reused for the two buttons that need both a field and a click listener.
    View view;
    target.imgPlayer = Utils.findRequiredViewAsType(source, R.id.img_player, "field 'imgPlayer'", CircleImageView.class);
    target.ivNews = Utils.findRequiredViewAsType(source, R.id.iv_news, "field 'ivNews'", ImageView.class);
    target.ltContainer = Utils.findRequiredViewAsType(source, R.id.ltContainer, "field 'ltContainer'", ViewGroup.class);
    target.txtPosition = Utils.findRequiredViewAsType(source, R.id.txt_position, "field 'txtPosition'", TextView.class);
    target.txtLimit = Utils.findRequiredViewAsType(source, R.id.txt_limit, "field 'txtLimit'", TextView.class);
    target.txtPlayerName = Utils.findRequiredViewAsType(source, R.id.txt_player_name, "field 'txtPlayerName'", TextView.class);
    target.ltLock = Utils.findRequiredViewAsType(source, R.id.ltLock, "field 'ltLock'", FrameLayout.class);
    target.ltRating = Utils.findRequiredViewAsType(source, R.id.ltRating, "field 'ltRating'", StarsView.class);
    target.txtVs = Utils.findRequiredViewAsType(source, R.id.txt_vs, "field 'txtVs'", TextView.class);
    target.txtHomeTeam = Utils.findRequiredViewAsType(source, R.id.txtHomeTeam, "field 'txtHomeTeam'", TextView.class);
    target.txtGuestTeam = Utils.findRequiredViewAsType(source, R.id.txtGuestTeam, "field 'txtGuestTeam'", TextView.class);
    target.txtValueAVG = Utils.findRequiredViewAsType(source, R.id.txtValueAVG, "field 'txtValueAVG'", TextView.class);
    target.cvPlayer = Utils.findRequiredViewAsType(source, R.id.cv_player, "field 'cvPlayer'", CardView.class);
    target.bcDiagram = Utils.findRequiredViewAsType(source, R.id.bcDiagram, "field 'bcDiagram'", BarChart.class);
    target.txtSelected = Utils.findRequiredViewAsType(source, R.id.txtSelected, "field 'txtSelected'", TextView.class);
    // Found once as a plain View, then castView checks that it is a Button for the field; the same
    // object gets the listener, so the field and the click target cannot differ.
    view = Utils.findRequiredView(source, R.id.btnAdd, "field 'btnAdd' and method 'onAdd'");
    target.btnAdd = Utils.castView(view, R.id.btnAdd, "field 'btnAdd'", Button.class);
    viewBtnAdd = view;
    // Debounced: after one accepted tap, further taps are ignored until ButterKnife re-enables
    // clicks on the next main-thread pass, so a double tap yields one onAdd.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAdd();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnUndo, "field 'btnUndo' and method 'onUndo'");
    target.btnUndo = Utils.castView(view, R.id.btnUndo, "field 'btnUndo'", Button.class);
    viewBtnUndo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUndo();
      }
    });
    // btnBtn is fetched without a type argument, so a view of any class satisfies it.
    target.btnBtn = Utils.findRequiredView(source, R.id.btnBtn, "field 'btnBtn'");
    target.txtAVG = Utils.findRequiredViewAsType(source, R.id.txtAVG, "field 'txtAVG'", TextView.class);
    target.txtPopular = Utils.findRequiredViewAsType(source, R.id.txtPopular, "field 'txtPopular'", TextView.class);
    target.imgInLineUp = Utils.findRequiredViewAsType(source, R.id.imgInLineUp, "field 'imgInLineUp'", ImageView.class);
    // Order matches the ids in the holder's @BindViews annotation, and each id must exist or the
    // lookup throws.
    target.vUnselectedList = Utils.listOf(
        Utils.findRequiredView(source, R.id.btnAdd, "field 'vUnselectedList'"), 
        Utils.findRequiredView(source, R.id.bcDiagram, "field 'vUnselectedList'"), 
        Utils.findRequiredView(source, R.id.txtValueAVG, "field 'vUnselectedList'"), 
        Utils.findRequiredView(source, R.id.txtGuestTeam, "field 'vUnselectedList'"), 
        Utils.findRequiredView(source, R.id.txtHomeTeam, "field 'vUnselectedList'"), 
        Utils.findRequiredView(source, R.id.ltRating, "field 'vUnselectedList'"), 
        Utils.findRequiredView(source, R.id.txt_position, "field 'vUnselectedList'"), 
        Utils.findRequiredView(source, R.id.txtAVG, "field 'vUnselectedList'"), 
        Utils.findRequiredView(source, R.id.txt_vs, "field 'vUnselectedList'"), 
        Utils.findRequiredView(source, R.id.txt_player_name, "field 'vUnselectedList'"), 
        Utils.findRequiredView(source, R.id.txtPopular, "field 'vUnselectedList'"));
    // txtSelected and btnUndo each appear both here and in their own fields.
    target.vSelectedList = Utils.listOf(
        Utils.findRequiredView(source, R.id.txtSelected, "field 'vSelectedList'"), 
        Utils.findRequiredView(source, R.id.btnUndo, "field 'vSelectedList'"));
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayerHolder target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPlayer = null;
    target.ivNews = null;
    target.ltContainer = null;
    target.txtPosition = null;
    target.txtLimit = null;
    target.txtPlayerName = null;
    target.ltLock = null;
    target.ltRating = null;
    target.txtVs = null;
    target.txtHomeTeam = null;
    target.txtGuestTeam = null;
    target.txtValueAVG = null;
    target.cvPlayer = null;
    target.bcDiagram = null;
    target.txtSelected = null;
    target.btnAdd = null;
    target.btnUndo = null;
    target.btnBtn = null;
    target.txtAVG = null;
    target.txtPopular = null;
    target.imgInLineUp = null;
    target.vUnselectedList = null;
    target.vSelectedList = null;

    // Listeners are removed after the fields are nulled; this works because viewBtnAdd and
    // viewBtnUndo still hold the views even though target.btnAdd is gone.
    viewBtnAdd.setOnClickListener(null);
    viewBtnAdd = null;
    viewBtnUndo.setOnClickListener(null);
    viewBtnUndo = null;
  }
}
