package today.kixx.player;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import today.kixx.KixxTest;
import today.kixx.R;
import today.kixx.presentation.model.PlayerModel;
import today.kixx.presentation.view.activities.PlayerActivity;
import today.kixx.presentation.view.fragments.PlayerFragment;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The player card (PlayerActivity / PlayerFragment) as the team screen's player lists open it,
 * against the server stand-in's seeded players of the open league 101.
 */
public class PlayerCardTest extends KixxTest {
    private static final int LEAGUE = 101;

    /** The extras PlayerListFragment and SearchFragment pass for a player not in the team. */
    private static PlayerActivity open(int playerId) {
        Intent intent = new Intent()
                .putExtra("league_id", LEAGUE)
                .putExtra("player_id", playerId)
                .putExtra("color", "#1565C0")
                .putExtra("additional_color", "#FFB300")
                .putExtra("player_selected", false)
                .putExtra("player_lock", false);
        PlayerActivity activity = Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
        PlayerFragment fragment = (PlayerFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
        await(() -> fragment.playerModel != null);
        return activity;
    }

    /** The shown rows of a list, each as the texts of its views with the given ids. */
    private static List<List<String>> rows(RecyclerView list, int... ids) {
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> row = new ArrayList<>();
            for (int id : ids) {
                row.add(text(list.getChildAt(i), id));
            }
            rows.add(row);
        }
        return rows;
    }

    /** The stats table's column titles, then each match row's values, as TableFixHeaders shows them. */
    private static List<List<String>> table(Activity activity) {
        ViewGroup table = activity.findViewById(R.id.table);
        List<String> titles = new ArrayList<>();
        List<String> values = new ArrayList<>();
        for (int i = 0; i < table.getChildCount(); i++) {
            View cell = table.getChildAt(i);
            if (cell.findViewById(R.id.txt_column) != null) {
                titles.add(text(cell, R.id.txt_column));
            } else if (cell.findViewById(R.id.txt_value) != null) {
                values.add(text(cell, R.id.txt_value));
            }
        }
        values.remove(values.size() - 1); // the corner cell
        List<List<String>> out = new ArrayList<>();
        out.add(titles);
        for (int i = 0; i < values.size(); i += titles.size()) {
            out.add(values.subList(i, i + titles.size()));
        }
        return out;
    }

    @Test
    public void playerCardShowsThePlayerAndAddsHim() {
        // Gus Tate (forward, 2 stars): 6 points in round 1 (a goal), 1 in round 2 (20 minutes); 2 news.
        PlayerActivity activity = open(111);
        await(() -> activity.findViewById(R.id.fl_news).getVisibility() == View.VISIBLE);

        assertEquals("Gus", text(activity, R.id.first_name));
        assertEquals("Tate", text(activity, R.id.last_name));
        assertEquals("Forward", text(activity, R.id.position));
        assertEquals("Northbridge FC", text(activity, R.id.team));
        assertEquals(2, ((ViewGroup) activity.findViewById(R.id.ll_rating)).getChildCount());

        // The chart: the latest match rightmost, coloured by its band.
        IBarDataSet bars = ((BarChart) activity.findViewById(R.id.bc_diagram)).getData().getDataSets().get(0);
        assertEquals(2, bars.getEntryCount());
        BarEntry latest = bars.getEntryForIndex(0);
        BarEntry first = bars.getEntryForIndex(1);
        assertEquals(1, latest.getXIndex());
        assertEquals(1f, latest.getVal(), 0f);
        assertEquals(0, first.getXIndex());
        assertEquals(6f, first.getVal(), 0f);
        assertEquals(activity.getResources().getColor(R.color.diagramm_bad), bars.getColor(0));
        assertEquals(activity.getResources().getColor(R.color.diagramm_normal), bars.getColor(1));

        // The forward's aggregate tiles.
        assertEquals(asList(asList("Points", "7"), asList("AVG", "3.5"), asList("Goals", "1"), asList("Assists", "0")),
                rows(activity.findViewById(R.id.rv_aggregate), R.id.txtType, R.id.txtValue));

        // His news, latest first.
        assertEquals(asList(asList("Gus Tate named player of the round"), asList("Gus Tate suspended after red card")),
                rows(activity.findViewById(R.id.rv_news), R.id.tv_caption));

        // The button adds him to the team: the card closes with the loaded player.
        activity.findViewById(R.id.fab_player).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertTrue(result.getBooleanExtra("player_add", false));
        assertEquals(111, ((PlayerModel) result.getParcelableExtra("player_model")).id);
    }

    @Test
    public void statsTableShowsEachRolesColumns() {
        // Paul Marsh (goalkeeper) and Will Dalton (midfielder, a goal and a yellow card) in the
        // latest match, at home to Harbor City.
        PlayerActivity keeper = open(101);
        List<List<String>> table = table(keeper);
        assertEquals(asList("Points", "Minutes", "Clean Sheet", "Penalty Kick Saved", "Yellow Cards", "Red Cards"), table.get(0));
        assertEquals(asList("3", "90'", "", "", "", ""), table.get(1));
        assertEquals("Goalkeeper", text(keeper, R.id.position));

        PlayerActivity midfielder = open(109);
        table = table(midfielder);
        assertEquals(asList("Points", "Minutes", "Goals", "Assists", "Pen. Missed", "Yellow Cards", "Red Cards"), table.get(0));
        assertEquals(asList("6", "90'", "1", "", "", "1", ""), table.get(1));
        assertEquals("Harbor City", text(midfielder, R.id.txt_team));
    }

    @Test
    public void playerWithoutStatsOrNewsShowsTheEmptyStates() {
        // Vic Jensen, the reserve goalkeeper: no match played, no news.
        PlayerActivity activity = open(102);
        IBarDataSet bars = ((BarChart) activity.findViewById(R.id.bc_diagram)).getData().getDataSets().get(0);
        assertEquals(0, bars.getEntryCount());
        assertEquals(asList(asList("Points", "0"), asList("AVG", "0.0"), asList("Clean Sheet", "0"), asList("Conceded AVG", "0")),
                rows(activity.findViewById(R.id.rv_aggregate), R.id.txtType, R.id.txtValue));
        List<List<String>> table = table(activity);
        assertEquals(1, table.size());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.table).getVisibility());
        // The news page has come back empty (its progress row is gone): the section stays hidden.
        await(() -> ((RecyclerView) activity.findViewById(R.id.rv_news)).getAdapter().getItemCount() == 0);
        assertEquals(View.GONE, activity.findViewById(R.id.fl_news).getVisibility());
    }
}
