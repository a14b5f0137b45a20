package today.kixx.presentation.view.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import today.kixx.R;
import today.kixx.presentation.model.AggValueModel;
import today.kixx.presentation.view.holders.AggHolder;

/**
 * Shows a player's aggregate tiles (points, goals, AVG and the rest): each tile is its label and
 * its value.
 */
public class AggListAdapter extends RecyclerView.Adapter<AggHolder> {

    private final List<AggValueModel> data;

    public AggListAdapter(List<AggValueModel> data) {
        this.data = data;
    }

    /**
     * True for the last tile when it shares its row with one other. The player screen's 3-column
     * grid lets that tile span 2 columns, so with 5 tiles the second row is filled.
     */
    public boolean isLastInRowOfTwo(int position) {
        return data.size() % 3 == 2 && position == data.size() - 1;
    }

    @Override
    public AggHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_aggregate, parent, false);
        return new AggHolder(v);
    }

    @Override
    public void onBindViewHolder(AggHolder holder, int position) {
        AggValueModel m = data.get(position);
        holder.txtType.setText(m.type);
        holder.txtValue.setText(m.value);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
