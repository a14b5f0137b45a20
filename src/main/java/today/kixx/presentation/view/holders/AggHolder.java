/*
 * Row holder showing a type label and its value; binding in the constructor means both text fields
 * are set as soon as the holder exists.
 */
package today.kixx.presentation.view.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import today.kixx.R;

public class AggHolder extends RecyclerView.ViewHolder{

    @BindView(R.id.txtType)
    public TextView txtType;
    @BindView(R.id.txtValue)
    public TextView txtValue;

    public AggHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
