package today.kixx.presentation.view.listeners;

import android.view.View;
import android.view.ViewGroup;

import com.github.clans.fab.FloatingActionMenu;

/**
 * Helper class to add debounce (delay between click events) to prevent unwanted double-clicks.
 * This differs in that it allows a delay before enabling the view again. As such, it also
 * recursively disables all children views.
 */
public abstract class DelayDebouncingOnMenuToggleListener implements FloatingActionMenu.OnMenuToggleListener {

    /**
     * The menu whose children are disabled while a toggle is being debounced.
     */
    private final FloatingActionMenu view;
    private final Runnable ENABLE_AGAIN = new Runnable() {
        @Override
        public void run() {
            enabled = true;
            setViewAndChildrenEnabled(view, true);
        }
    };
    /**
     * Static, so one toggle on any menu blocks toggles on every menu using this class until the
     * delay ends.
     */
    static boolean enabled = true;

    public DelayDebouncingOnMenuToggleListener(FloatingActionMenu view) {
        this.view = view;
    }

    @Override
    public final void onMenuToggle(boolean opened) {
        // Toggles that arrive while disabled are dropped; doToggle is not called for them.
        if (enabled) {
            enabled = false;
            setViewAndChildrenEnabled(view, false);
            // After 500 ms the menu, its children and the shared flag are enabled again.
            view.postDelayed(ENABLE_AGAIN, 500);
            doToggle(opened);
        }
    }

    public static void setViewAndChildrenEnabled(View view, boolean enabled) {
        // Any call here also sets the shared debounce flag, not only the views.
        DelayDebouncingOnMenuToggleListener.enabled = enabled;

        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int idx = 0; idx < viewGroup.getChildCount(); idx++) {
                View child = viewGroup.getChildAt(idx);
                setViewAndChildrenEnabled(child, enabled);
            }
        }
    }

    public abstract void doToggle(boolean opened);

}
