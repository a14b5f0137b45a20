package today.kixx.settings;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.robolectric.Robolectric;

import today.kixx.App;
import today.kixx.R;
import today.kixx.data.entity.UserEntity;
import today.kixx.data.net.ApiClient;
import today.kixx.presentation.view.activities.LeagueListActivity;
import today.kixx.presentation.view.holders.SidebarMenuItemViewHolder;

import static org.junit.Assert.fail;
import static today.kixx.KixxTest.await;

/** What the tests of this package share: the lobby's sidebar, starting a screen, the user the server has. */
final class Screens {
    private Screens() {
    }

    /** The lobby with its sidebar loaded (the menu below the header). */
    static LeagueListActivity lobby() {
        LeagueListActivity lobby = Robolectric.buildActivity(LeagueListActivity.class).setup().get();
        RecyclerView rv = lobby.findViewById(R.id.rv_teams);
        await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 8);
        return lobby;
    }

    /** Scrolls the sidebar to the entry with this caption and taps it. */
    static void tapMenu(LeagueListActivity lobby, int caption) {
        String text = lobby.getString(caption);
        RecyclerView rv = lobby.findViewById(R.id.rv_teams);
        for (int p = 0; p < rv.getAdapter().getItemCount(); p++) {
            rv.scrollToPosition(p);
            layout(rv);
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(p);
            if (h instanceof SidebarMenuItemViewHolder
                    && text.contentEquals(((SidebarMenuItemViewHolder) h).tvCaption.getText())) {
                ((SidebarMenuItemViewHolder) h).llItem.performClick();
                return;
            }
        }
        fail("no sidebar entry " + text);
    }

    /** The sidebar's header row (position 0), laid out. */
    static View header(LeagueListActivity lobby) {
        RecyclerView rv = lobby.findViewById(R.id.rv_teams);
        rv.scrollToPosition(0);
        layout(rv);
        return rv.findViewHolderForAdapterPosition(0).itemView;
    }

    static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(v.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(v.getHeight(), View.MeasureSpec.EXACTLY));
        v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
    }

    /**
     * Taps a view bound with ButterKnife's @OnClick and lets the main looper run. Its debouncing
     * listener drops taps until a posted runnable enables them again; an earlier test whose looper
     * was reset before that runnable ran would leave every later tap dropped, so it is enabled first.
     */
    static void tapBound(View v) {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        v.performClick();
        await(() -> true);
    }

    /** Forgets the screens started so far (the lobby opens the events feed on its own). */
    static void drainStarted() {
        while (org.robolectric.Shadows.shadowOf(App.getInstance()).getNextStartedActivity() != null) {
        }
    }

    /** Starts the screen an intent names, as Android would for the caller. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T start(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The signed-in user as the server has it now. */
    static UserEntity serverUser() {
        return new ApiClient().getApi().getUserInfo(App.getInstance().getPreference().getLocale())
                .toBlocking().first().getResult();
    }
}
