/*
 * Shows a cancelled event card: bind fills the league name, deadline and tournament text, tints
 * the team image with the tournament color, and builds a correction message with an extra money
 * notice for paid events. The OK button passes this holder to EventsListCallback.onDismissClick.
 */
package today.kixx.presentation.view.holders;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import today.kixx.R;
import today.kixx.presentation.model.CanceledModel;
import today.kixx.presentation.view.adapters.callback.EventsListCallback;

public class CanceledEventHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.txtLeagueName)
    TextView txtLeagueName;

    @BindView(R.id.txtTournamentName)
    TextView txtTournamentName;

    @BindView(R.id.txtStartDate)
    TextView txtStartDate;

    @BindView(R.id.txtCorrection)
    TextView txtCorrection;

    @BindView(R.id.imgTeam)
    ImageView imgTeam;

    private final EventsListCallback callback;
    private final Context context;

    public CanceledEventHolder(View view, EventsListCallback callback) {
        super(view);
        this.callback = callback;
        // Kept for the string lookups in bind.
        this.context = view.getContext();
        ButterKnife.bind(this, view);
    }

    public void bind(CanceledModel event)
    {
        // With no league, the league name, date, tournament text and tint are left as they were.
        if(event.league != null) {
            txtLeagueName.setText(event.league.name);
            txtStartDate.setText(getDate(event.league.deadline));
            if(event.league.tournament != null) {
                txtTournamentName.setText(event.league.tournament.name);
                if(event.league.tournament.color != null) {
                    // Color.parseColor accepts forms such as "#RRGGBB" and throws
                    // IllegalArgumentException on text it cannot read.
                    int color = Color.parseColor(event.league.tournament.color);
                    DrawableCompat.setTint(imgTeam.getDrawable(), color);
                }
            }
        }
        StringBuilder corrections;
        // The correction's description is preferred; otherwise the generic cancelled string is
        // shown.
        if (event.correction != null) {
            corrections = new StringBuilder(event.correction.description);
        } else {
            corrections = new StringBuilder(context.getString(R.string.event_canceled));
        }
        // The notice goes on its own line when either isPayed or cost is positive, e.g. isPayed 0
        // and cost 5 still adds it; without a league it is never added.
        if(event.league != null && (event.league.isPayed > 0 || event.league.cost > 0)) {
            corrections.append("\n");
            corrections.append(context.getString(R.string.canceled_money_event));
        }
        txtCorrection.setText(corrections.toString());
    }

    /**
     * CanceledEventHolder_ViewBinding attaches this to btnOkay.
     */
    @OnClick(R.id.btnOkay)
    void onOkay()
    {
        callback.onDismissClick(this);
    }

    // deadline is in seconds
    private String getDate(long finish) {
        // Day, month name in the default locale and 24-hour time, e.g. "05 March     03:07".
        SimpleDateFormat finishDate = new SimpleDateFormat("dd MMMM     HH:mm", Locale.getDefault());
        // Seconds times 1000 gives the milliseconds Date expects, e.g. 90 becomes 90000; finish is
        // a long, so the product is computed in long arithmetic.
        return finishDate.format(new Date(finish * 1000));
    }
}
