/*
 * Holds a registration prompt row. The yes button reports a registration and then a close to the
 * callback; the later text only asks the callback to dismiss this row.
 */
package today.kixx.presentation.view.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import today.kixx.R;
import today.kixx.presentation.view.adapters.callback.EventsListCallback;

public class RegistrationEventHolder extends RecyclerView.ViewHolder {

    public RegistrationEventHolder(View view, EventsListCallback callback) {
        super(view);
        this.callback = callback;
        ButterKnife.bind(this, view);
    }

    private final EventsListCallback callback;

    @OnClick(R.id.btnYep)
    void onYep() {
        // onRegistration is sent before onClose, so the callback sees the registration before the
        // close request.
        callback.onRegistration();
        callback.onClose();
    }

    @OnClick(R.id.txtLater)
    void onLater() {
        // Passes the holder itself, so the callback can find which row to dismiss.
        callback.onDismissClick(this);
    }
}
