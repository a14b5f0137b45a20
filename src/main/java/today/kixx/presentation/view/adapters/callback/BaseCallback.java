/*
 * Empty abstract base class that UserTeamCreateCallback and UserTeamEditCallback extend, which
 * gives them a common type.
 */
package today.kixx.presentation.view.adapters.callback;

public abstract class BaseCallback {
}
