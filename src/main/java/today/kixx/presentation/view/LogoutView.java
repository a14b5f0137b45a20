/*
 * Two no-argument signals, one for a completed logout and one for a failed logout.
 */
package today.kixx.presentation.view;

public interface LogoutView {
    void onLogout();

    void onErrorLogout();
}
