/*
 * Hosts an EventsFragment in the container and keeps a reference to it. On first creation it adds
 * a new fragment; after recreation it looks up the restored one. Both the back key and the toolbar
 * home item call the fragment's setLastUpdate instead of closing the activity. Activity results
 * are passed on to the fragment.
 */
package today.kixx.presentation.view.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import today.kixx.R;
import today.kixx.presentation.view.fragments.EventsFragment;

public class EventsActivity extends BaseActivity {
    /**
     * Set in onCreate; it stays null if, after recreation, the container holds no fragment, which
     * is why every use is guarded.
     */
    EventsFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131427359);

        // With saved state, the fragment manager has already restored the fragment, so it is
        // looked up by container id rather than added again.
        if (savedInstanceState == null) {
            fragment = new EventsFragment();
            addFragment(R.id.ltContainer, fragment);
        } else {
            fragment = (EventsFragment) getSupportFragmentManager().findFragmentById(R.id.ltContainer);
        }
    }

    /**
     * super.onBackPressed is not called, so the default finish does not happen here; the only
     * action is the fragment's setLastUpdate.
     */
    @Override
    public void onBackPressed() {
        if (fragment != null) fragment.setLastUpdate();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            // Sends the home arrow through the same overridden back handling, so it also calls
            // setLastUpdate.
            case android.R.id.home:
                onBackPressed();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }

        return result;
    }

    /**
     * Passes the result on to the held fragment as well, so the fragment receives it even if it
     * did not start the request itself.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (fragment != null) fragment.onActivityResult(requestCode, resultCode, data);
    }
}
