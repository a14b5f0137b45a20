/*
 * One no-argument callback that signals settings.
 */
package today.kixx.presentation.view;

public interface SettingsView {
    void onSettings();
}
