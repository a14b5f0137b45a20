/*
 * Row for one collection entry with title, description, a repeatable label and a reward image; the
 * constructor binds all four views, so callers can set them right away.
 */
package today.kixx.presentation.view.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import today.kixx.R;

public class CollectionItemHolder extends RecyclerView.ViewHolder{

    @BindView(R.id.txtTitle)
    public TextView txtTitle;
    @BindView(R.id.txtDescription)
    public TextView txtDescription;
    @BindView(R.id.txtRepeatable)
    public TextView txtRepeatable;
    @BindView(R.id.imgReward)
    public ImageView imgReward;


    public CollectionItemHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
