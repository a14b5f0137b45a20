package today.kixx.lobby;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import today.kixx.KixxTest;
import today.kixx.R;
import today.kixx.presentation.view.activities.LeagueListActivity;

import static org.junit.Assert.assertTrue;

public class LobbyTest extends KixxTest {
    @Test
    public void lobbyShowsLeagues() {
        signIn();
        LeagueListActivity a = Robolectric.buildActivity(LeagueListActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv_leagues);
        await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 2);
        System.out.println("ITEMS " + rv.getAdapter().getItemCount() + " children " + rv.getChildCount());
        assertTrue(rv.getAdapter().getItemCount() > 2);
    }
}
