/*
 * Shows a RecyclerView list of money transactions in one of two modes, built from one ArrayList in
 * which null entries stand for non-data rows. getItemViewType sorts each position into four kinds:
 * a null at index 0 is the header row, any other null is the loading row, an entry with type -1 is
 * a league group header, and anything else is a transaction row. onCreateViewHolder inflates the
 * matching layout and onBindViewHolder dispatches on the holder class. addHeader, showProgress and
 * hideProgress insert and remove the null rows, while add, set and clearData change transaction
 * rows and notify the exact ranges touched. mode picks the amount string and labels, type decides
 * whether labels carry the league name, and the header checkbox only reports a new grouping choice
 * to the callback.
 */
package today.kixx.presentation.view.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import today.kixx.R;
import today.kixx.presentation.model.TransactionModel;
import today.kixx.presentation.view.adapters.callback.TransactionListCallback;
import today.kixx.presentation.view.holders.TransactionGroupHeaderHolder;
import today.kixx.presentation.view.holders.TransactionHeaderHolder;
import today.kixx.presentation.view.holders.TransactionHolder;
import today.kixx.presentation.view.holders.TransactionProgressHolder;
import today.kixx.presentation.view.utils.Utils;

public class TransactionListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // 0: balance transactions, 1: winnings transactions
    public int mode = 0;
    public boolean hasHeader = false;
    public boolean hasProgress = false;
    // 0: not grouped by league, 1: grouped by league
    public int type = 0;
    /**
     * Public and changed in place; index 0 is read as the header slot by getItemViewType,
     * setHeaderTitle and clearData.
     */
    public ArrayList<TransactionModel> data = new ArrayList<>();
    public TransactionListCallback callback;
    private String headerTitle;
    private Context context;

    public TransactionListAdapter(Context context, TransactionListCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public int getItemViewType(int position) {
        if (data.get(position) == null) {
            // Position 0 wins over progress: a null there is always the header, so a loading row
            // only shows as one at a later index, e.g. [null, A, null] gives types 3, 1, 0.
            return position == 0 ? 3 : 0;
        } else {
            // -1 marks a group header entry, which onBindViewHolder fills from its league name
            // alone.
            return data.get(position).type == -1 ? 2 : 1;
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void add(List<TransactionModel> _data) {
        int start = data.size();
        data.addAll(_data);
        // The range starts at the old size, e.g. 4 rows plus 3 new ones notifies positions 4 to 6.
        notifyItemRangeInserted(start, _data.size());
    }

    public void set(List<TransactionModel> _data) {
        clearData();
        // start is read after clearData, so the new rows are announced right after whatever
        // clearData left at the front.
        int start = data.size();
        data.addAll(_data);
        notifyItemRangeInserted(start, _data.size());
    }

    public void clearData() {
        // Walks from the end down to index 1 and stops at the first null met, so index 0 is never
        // removed; e.g. [null, A, B] loses B then A and keeps the header slot, while a list ending
        // in the null loading row loses nothing. Removing from the back keeps the positions of
        // earlier rows valid for each notifyItemRemoved.
        for (int i = data.size() - 1; i > 0; i--) {
            if (data.get(i) == null) break;
            data.remove(i);
            notifyItemRemoved(i);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;

        if (viewType == 0) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.progress_bar, parent, false);
            viewHolder = new TransactionProgressHolder(v);
        } else if (viewType == 1) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.transaction_row, parent, false);
            viewHolder = new TransactionHolder(v);
        } else if (viewType == 2) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.transaction_group_header_row, parent, false);
            viewHolder = new TransactionGroupHeaderHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.transaction_header_row, parent, false);
            viewHolder = new TransactionHeaderHolder(v);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int pos) {
        if (viewHolder instanceof TransactionHolder) {
            TransactionModel item = data.get(pos);
            TransactionHolder h = (TransactionHolder) viewHolder;

            if (mode == 0) {
                // The amount is the difference divided by 100, e.g. newValue 1500 and oldValue
                // 1000 give 5.0 before Utils.moneyFormat; both modes compute the same value and
                // differ only in the string resource.
                float value = ((item.newValue - item.oldValue) / 100f);

                h.txtBalance.setText(context.getString(R.string.balance_plus, Utils.moneyFormat(value)));
            } else {
                float value = ((item.newValue - item.oldValue) / 100f);

                h.txtBalance.setText(context.getString(R.string.balance_minus, Utils.moneyFormat(value)));
            }

            // Both branches set text, color and size, because a recycled holder keeps whatever the
            // previous bind gave it.
            if (isTransactionInProgress(item)) {
                h.txtDate.setText(h.itemView.getContext().getString(R.string.results_in_progress));
                h.txtDate.setTextColor(ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.link_blue));
                h.txtDate.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            } else {
                h.txtDate.setText(Utils.convertToDate(item.createdAt));
                h.txtDate.setTextColor(ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.medium_gray));
                h.txtDate.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            }

            // Hidden on every bind because handleType only ever turns the cup on, so a recycled
            // row cannot keep a cup from an earlier item.
            h.imgCup.setVisibility(View.GONE);

            handleType(item, h);
        } else if (viewHolder instanceof TransactionGroupHeaderHolder) {
            TransactionGroupHeaderHolder h = (TransactionGroupHeaderHolder) viewHolder;
            TransactionModel item = data.get(pos);

            // The league is read with no null check, so a type -1 entry must carry a league.
            h.txtTransactionGroupHeader.setText(item.league.name);
        } else if (viewHolder instanceof TransactionHeaderHolder) {
            final TransactionHeaderHolder h = (TransactionHeaderHolder) viewHolder;
            h.txtTitle.setText(headerTitle);
            // The checkbox mirrors type, and a change is passed through applyGrouping to the
            // callback; this adapter never changes type itself, so the caller sets it and rebinds.
            h.cbGroup.setChecked(type == 1);
            h.cbGroup.setOnCheckedChangeListener((compoundButton, aBoolean) -> applyGrouping(aBoolean));
        }
    }

    private void handleType(TransactionModel item, TransactionHolder h) {
        // Labels depend on mode: mode 1 handles codes 1, 2, 3, 10, 11, 12 and 20, mode 0 handles
        // 1, 2, 3, 5 and 6; any other code sets no label here.
        if (mode == 1) {
            switch (item.type) {
                case 1:
                    h.txtLeague.setText(addLeagueToText(context.getString(R.string.winnings_withdrawal), item));
                    break;
                case 2:
                    h.txtLeague.setText(addLeagueToText(context.getString(R.string.stake_refund_title), item));
                    break;
                case 3:
                    // The cup shows only when the league's fantasy team finished first; SRC_IN
                    // keeps the icon's shape and replaces its color with the fixed tint.
                    if (item.league != null && item.league.fantasyTeam != null && item.league.fantasyTeam.place == 1) {
                        h.imgCup.setVisibility(View.VISIBLE);
                        h.imgCup.setColorFilter(Color.parseColor("#FFB400"), PorterDuff.Mode.SRC_IN);
                    }
                    h.txtLeague.setText(addLeagueToText(context.getString(R.string.league_win_title), item));
                    break;
                case 10:
                    // Deposits get no league suffix.
                    h.txtLeague.setText(context.getString(R.string.deposit_title));
                    break;
                case 11:
                case 12:
                    h.txtLeague.setText(addLeagueToText(context.getString(R.string.wire_out_title), item));
                    break;
                case 20:
                    h.txtLeague.setText(addLeagueToText(context.getString(R.string.tournament_prize_won), item));
                    break;
            }
        } else {
            switch (item.type) {
                case 1:
                    h.txtLeague.setText(addLeagueToText(context.getString(R.string.deposit), item));
                    break;
                case 2:
                case 6:
                    h.txtLeague.setText(addLeagueToText(context.getString(R.string.winnings_withdrawal_title), item));
                    break;
                case 3:
                    h.txtLeague.setText(addLeagueToText(context.getString(R.string.winnings_withdrawal), item));
                    break;
                case 5:
                    if (item.league != null && item.league.fantasyTeam != null && item.league.fantasyTeam.place == 1) {
                        h.imgCup.setVisibility(View.VISIBLE);
                        h.imgCup.setColorFilter(Color.parseColor("#FFB400"), PorterDuff.Mode.SRC_IN);
                    }
                    h.txtLeague.setText(addLeagueToText(context.getString(R.string.league_win_title), item));
                    break;
            }
        }
    }

    private boolean isTransactionInProgress(TransactionModel item) {
        // In progress means the league still waits for results and the item carries the league-win
        // code of the current mode: 3 in mode 1, 5 in mode 0.
        return item != null && item.league != null && item.league.waitingForResults == 1
                && ( (item.type == 3 && mode == 1) || (item.type == 5 && mode == 0) );
    }

    private String addLeagueToText(String text, TransactionModel item) {
        // The league name is added only when the item has a league and rows are ungrouped (type
        // 0); when grouped, the name appears on the group header rows instead.
        return item.league != null && type == 0 ? context.getString(R.string.league_join, text, item.league.name) : text;
    }

    private void applyGrouping(boolean aBoolean) {
        callback.onDataRearrange(aBoolean);
    }

    public void addHeader() {
        // Puts the null at index 0 that getItemViewType reads as the header; setHeaderTitle
        // refreshes position 0 and so relies on this row being there.
        hasHeader = true;
        data.add(0, null);
        notifyItemInserted(0);
    }

    public void showProgress() {
        // Guarded by hasProgress, so repeated calls keep a single loading row.
        if (!hasProgress) {
            data.add(null);
            notifyItemInserted(data.size() - 1);
            hasProgress = true;
        }
    }

    public void hideProgress() {
        if (hasProgress) {
            data.remove(getItemCount() - 1);
            // After removal the count equals the old last index, e.g. with 6 rows index 5 is
            // removed, the count becomes 5, and 5 is the position notified.
            notifyItemRemoved(getItemCount());
            hasProgress = false;
        }
    }

    public void setHeaderTitle(String title) {
        headerTitle = title;
        notifyItemChanged(0);
    }
}
