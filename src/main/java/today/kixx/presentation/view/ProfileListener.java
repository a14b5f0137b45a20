/*
 * One no-argument callback that signals a profile update.
 */
package today.kixx.presentation.view;

public interface ProfileListener {
    void onProfileUpdate();
}
