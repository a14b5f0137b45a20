/*
 * Optional click hook for TournamentHolder rows; it is empty by default.
 */
package today.kixx.presentation.view.adapters.callback;

import today.kixx.presentation.view.holders.TournamentHolder;

public abstract class TournamentCallback {

    public void onClick(TournamentHolder holder) {

    }
}
