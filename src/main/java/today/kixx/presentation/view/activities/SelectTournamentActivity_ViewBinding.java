/*
 * Looks up SelectTournamentActivity's tournament list and toolbar in the given root view and
 * stores them in the activity's fields; unbind sets both fields back to null.
 */
package today.kixx.presentation.view.activities;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import today.kixx.R;

/**
 * Binds SelectTournamentActivity's views. unbind() clears them and may be called only once.
 */
public class SelectTournamentActivity_ViewBinding implements Unbinder {
  private SelectTournamentActivity target;

  public SelectTournamentActivity_ViewBinding(SelectTournamentActivity target, View source) {
    this.target = target;

    // Throws, naming the field, when the layout has no view with this id or the view has another
    // type.
    target.rvTournamentList = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rvTournamentList'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    SelectTournamentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields, so a repeat call throws at the check above.
    this.target = null;

    target.rvTournamentList = null;
    target.toolbar = null;
  }
}
