/*
 * Abstract listener whose implementers must handle every event: email subscription, registration,
 * closing, three social-network actions and a dismiss click (each of these four is handed the
 * RecyclerView holder involved), and a card closing.
 */
package today.kixx.presentation.view.adapters.callback;

import android.support.v7.widget.RecyclerView;

public abstract class EventsListCallback {

    public abstract void onSubscribe(String email);

    public abstract void onRegistration();

    public abstract void onClose();

    public abstract void onVK(RecyclerView.ViewHolder holder);

    public abstract void onFacebook(RecyclerView.ViewHolder holder);

    public abstract void onTwitter(RecyclerView.ViewHolder holder);

    public abstract void onDismissClick(RecyclerView.ViewHolder holder);

    public abstract void onCardClosed();
}
