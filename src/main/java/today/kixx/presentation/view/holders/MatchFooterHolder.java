/*
 * Holds a match list footer row's text view and limit image; the constructor's binding fills both
 * public fields, and the caller sets their content.
 */
package today.kixx.presentation.view.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import today.kixx.R;

public class MatchFooterHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.txt_footer)
    public TextView txtFooter;

    @BindView(R.id.imgLimit)
    public ImageView imgLimit;

    public MatchFooterHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }
}
