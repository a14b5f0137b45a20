/*
 * Optional click hook for RelatedPlayerHolder rows; the default does nothing.
 */
package today.kixx.presentation.view.adapters.callback;

import today.kixx.presentation.view.holders.RelatedPlayerHolder;

public abstract class RelatedPlayerCallback {

    public void onClick(RelatedPlayerHolder holder) {
    }
}
