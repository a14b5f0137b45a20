/*
 * Holder that only wraps a given item view, with no bound fields and no click handling.
 */
package today.kixx.presentation.view.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class LeagueNewsEmptyHolder extends RecyclerView.ViewHolder {
  public LeagueNewsEmptyHolder(View v) {
    super(v);
  }
}
