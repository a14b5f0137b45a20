/*
 * Holder with one text view, bound by its constructor. The constructor is protected, so instances
 * come from subclasses or from code in this package.
 */
package today.kixx.presentation.view.holders;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import today.kixx.R;

@SuppressLint("ResourceType")
public class ValueHolder extends RecyclerView.ViewHolder {

    /**
     * Filled by the constructor, through ValueHolder_ViewBinding.
     */
    @BindView(R.id.txt_value)
    public TextView txtValue;

    protected ValueHolder(View v) {
        super(v);
        ButterKnife.bind(this, v);
    }
}
