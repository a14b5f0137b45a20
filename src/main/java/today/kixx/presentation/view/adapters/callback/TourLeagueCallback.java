/*
 * Optional click hook for TourLeagueHolder rows; it is empty by default.
 */
package today.kixx.presentation.view.adapters.callback;

import today.kixx.presentation.view.holders.TourLeagueHolder;

public abstract class TourLeagueCallback {

    public void onClick(TourLeagueHolder holder) {

    }
}
