package today.kixx.presentation.view.holders;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import today.kixx.R;

@SuppressLint("ResourceType")
public class ValueHolder extends RecyclerView.ViewHolder {

    /**
     * No constructor in this class binds txtValue; it is filled only through
     * ValueHolder_ViewBinding.
     */
    @BindView(R.id.txt_value)
    public TextView txtValue;

    protected ValueHolder() {
        super(null);
    }
}
