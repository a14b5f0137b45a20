/*
 * Finds the nine profile views in an inflated layout and stores them in the matching fields of a
 * PublicProfileFragment, then clears those fields again on unbind. The constructor fills the
 * fields and unbind empties them, so the pair brackets the period in which the fragment may touch
 * its views.
 */
package today.kixx.presentation.view.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import today.kixx.R;

public class PublicProfileFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind; null afterwards, which marks the binding as released.
   */
  private PublicProfileFragment target;

  /**
   * Each lookup fails with an exception that names the field when its id is missing from the
   * source view or has another type, so a layout change fails here rather than later as a null
   * field.
   */
  @UiThread
  public PublicProfileFragment_ViewBinding(PublicProfileFragment target, View source) {
    this.target = target;

    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.etUserName, "field 'etUserName'", TextView.class);
    target.ivFlag = Utils.findRequiredViewAsType(source, R.id.ivFlag, "field 'ivFlag'", ImageView.class);
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tvCountry, "field 'tvCountry'", TextView.class);
    target.etTeamName = Utils.findRequiredViewAsType(source, R.id.etTeamName, "field 'etTeamName'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tvLevel, "field 'tvLevel'", TextView.class);
    target.tvWins = Utils.findRequiredViewAsType(source, R.id.tvWins, "field 'tvWins'", TextView.class);
    target.rvAchievements = Utils.findRequiredViewAsType(source, R.id.rvAchievements, "field 'rvAchievements'", RecyclerView.class);
    target.tvAchievementsCaption = Utils.findRequiredViewAsType(source, R.id.tvAchievementsCaption, "field 'tvAchievementsCaption'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicProfileFragment target = this.target;
    // A second unbind is an error rather than a silent no-op, since the target reference is
    // already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are nulled, so the object no longer keeps the
    // fragment reachable.
    this.target = null;

    target.ivAvatar = null;
    target.etUserName = null;
    target.ivFlag = null;
    target.tvCountry = null;
    target.etTeamName = null;
    target.tvLevel = null;
    target.tvWins = null;
    target.rvAchievements = null;
    target.tvAchievementsCaption = null;
  }
}
