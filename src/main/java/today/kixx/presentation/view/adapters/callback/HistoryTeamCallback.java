/*
 * Click hook for HistoryTeamHolder rows; the default does nothing, so subclasses override it only
 * if they need it.
 */
package today.kixx.presentation.view.adapters.callback;

import today.kixx.presentation.view.holders.HistoryTeamHolder;

public abstract class HistoryTeamCallback {

    public void onClick(HistoryTeamHolder holder) {
    }
}
