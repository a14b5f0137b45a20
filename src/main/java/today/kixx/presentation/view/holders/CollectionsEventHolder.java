/*
 * Card presenting collections: bind copies a CollectionModel's title and description into two text
 * views, and the Explore button passes this holder to EventsListCallback.onDismissClick.
 */
package today.kixx.presentation.view.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import today.kixx.R;
import today.kixx.presentation.model.CollectionModel;
import today.kixx.presentation.view.adapters.callback.EventsListCallback;

public class CollectionsEventHolder extends RecyclerView.ViewHolder {


    @BindView(R.id.txtType)
    TextView txtType;

    @BindView(R.id.txtTypeDescription)
    TextView txtTypeDescription;

    private final EventsListCallback callback;

    public CollectionsEventHolder(View view, EventsListCallback callback) {
        super(view);
        this.callback = callback;
        ButterKnife.bind(this, view);
    }

    public void bind(CollectionModel collection)
    {
        // collection must not be null; its fields go straight into the views.
        txtType.setText(collection.title);
        txtTypeDescription.setText(collection.description);
    }

    @OnClick(R.id.btnExplore)
    void onExplore()
    {
        // Explore uses the same dismiss callback as the cancelled event card, with this holder
        // identifying which card was tapped.
        callback.onDismissClick(this);
    }
}
