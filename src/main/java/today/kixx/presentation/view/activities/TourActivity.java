/*
 * Onboarding screen that shows a center-cropped background image and a league list fragment. Its
 * sign-in button logs a "skip" tour event, opens authentication and finishes this screen. Back
 * takes the same path, so pressing it leads to authentication rather than simply closing the tour.
 */
package today.kixx.presentation.view.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.onesignal.R;

import today.kixx.analytic.AnalyticsNew;
import today.kixx.analytic.event.SimpleEventAnalyticsModel;
import today.kixx.analytic.screen.ScreenAnalyticsModel;
import today.kixx.presentation.view.fragments.TourLeagueListFragment;

public class TourActivity extends BaseActivity {

  @BindView(R.id.iv_background) ImageView ivBackground;

  @BindView(R.id.btn_sign_in) View btnSignIn;

  @OnClick(R.id.btn_sign_in)
  public void signIn() {
    AnalyticsNew.event(new SimpleEventAnalyticsModel(SimpleEventAnalyticsModel.Type.TOUR, "skip", getScreenAnalytics()));
    startActivity(new Intent(TourActivity.this, AuthActivity.class));
    finish();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(2131427373);
    ButterKnife.bind(this);
    Glide.with(this).load(2131230832)
        .apply(RequestOptions.centerCropTransform())
        .into(ivBackground);
    // Added only on first creation; a recreated activity gets the fragment restored by the
    // framework.
    if (savedInstanceState == null) {
      addFragment(R.id.ly_container, new TourLeagueListFragment());
    }
    onAnalyticsScreen();
  }

  @Override public void onBackPressed() {
    signIn();
  }

  @Override
  public void onAnalyticsScreen() {
    // The enum constant's name is lowercased before it is sent as the screen name.
    AnalyticsNew.screen(ScreenAnalyticsModel.Screen.TOUR.toString().toLowerCase());
  }

  /**
   * Supplies the screen model attached to the skip event in signIn.
   */
  @Override
  public ScreenAnalyticsModel getScreenAnalytics() {
    return new ScreenAnalyticsModel(ScreenAnalyticsModel.Screen.TOUR);
  }

}
