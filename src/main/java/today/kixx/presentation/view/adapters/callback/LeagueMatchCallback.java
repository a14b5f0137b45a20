/*
 * Empty abstract class that declares no callbacks at all.
 */
package today.kixx.presentation.view.adapters.callback;

public abstract class LeagueMatchCallback {
}
