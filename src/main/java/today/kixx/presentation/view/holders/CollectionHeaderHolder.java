/*
 * Header row for a collection list with title and description text views, which ButterKnife binds
 * inside the constructor so both are ready right after creation.
 */
package today.kixx.presentation.view.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import today.kixx.R;

public class CollectionHeaderHolder extends RecyclerView.ViewHolder{

    @BindView(R.id.txtTitle)
    public TextView txtTitle;
    @BindView(R.id.txtDescription)
    public TextView txtDescription;

    public CollectionHeaderHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
