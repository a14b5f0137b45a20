/*
 * Shows a screen that hosts an AboutFragment under a toolbar with an up arrow, and logs a screen
 * view when created. The home arrow is routed through normal back navigation.
 */
package today.kixx.presentation.view.activities;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import today.kixx.R;
import today.kixx.analytic.AnalyticsNew;
import today.kixx.analytic.screen.ScreenAnalyticsModel;
import today.kixx.presentation.view.fragments.AboutFragment;

public class AboutActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Treats the toolbar home item as a back press and returns true; any other item goes to the
     * superclass, whose result is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131427354);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // The action bar can be null, so the up arrow is enabled only when one is present.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // After recreation the fragment manager restores the existing fragment, so adding one only
        // when there is no saved state avoids stacking a second AboutFragment.
        if (savedInstanceState == null) {
            addFragment(R.id.ltContainer, new AboutFragment());
        }

        onAnalyticsScreen();
    }

    /**
     * Logs the screen name as ScreenAnalyticsModel.Screen.RULES converted to lower case.
     */
    @Override
    public void onAnalyticsScreen() {
        AnalyticsNew.screen(ScreenAnalyticsModel.Screen.RULES.toString().toLowerCase());
    }
}
