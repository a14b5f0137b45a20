/*
 * Abstract row holder that stores a BaseCallback for subclasses in this package; it implements
 * View.OnClickListener without defining onClick, so each concrete subclass must supply it.
 */
package today.kixx.presentation.view.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import today.kixx.presentation.view.adapters.callback.BaseCallback;

public abstract class BaseHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

    BaseCallback callback;

    public BaseHolder(View itemView, BaseCallback callback) {
        super(itemView);
        this.callback = callback;
    }
}
