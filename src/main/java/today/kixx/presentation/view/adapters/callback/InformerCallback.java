/*
 * Listener for close and link clicks on an InformerHolder and for an add-funds click; every method
 * defaults to doing nothing.
 */
package today.kixx.presentation.view.adapters.callback;

import today.kixx.presentation.view.holders.InformerHolder;

public abstract class InformerCallback {

    public void onCloseClick(InformerHolder holder) {
    }

    public void onLinkClick(InformerHolder holder) {
    }

    public void onAddFundsClick() {
    }
}
