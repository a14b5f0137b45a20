package today.kixx.presentation.view.listeners;

import android.view.View;

/**
 * Helper class to add debounce (delay between click events) to prevent unwanted double-clicks.
 * A click is passed to doClick, then further clicks are dropped until the delay ends.
 */
public abstract class DelayDebouncingOnClickListener implements View.OnClickListener {

    private static final Runnable ENABLE_AGAIN = new Runnable() {
        @Override
        public void run() {
            enabled = true;
        }
    };
    /**
     * Static, so one click on any view using this class blocks clicks on every such view until
     * the delay ends.
     */
    static boolean enabled = true;

    @Override
    public final void onClick(View v) {
        // Clicks that arrive while disabled are dropped; doClick is not called for them.
        if (enabled) {
            enabled = false;
            // After 500 ms the shared flag is enabled again.
            v.postDelayed(ENABLE_AGAIN, 500);
            doClick(v);
        }
    }

    public abstract void doClick(View v);

}
