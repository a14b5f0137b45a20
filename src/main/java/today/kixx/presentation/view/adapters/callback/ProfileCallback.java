/*
 * Profile listener: account activation, adding funds and license clicks must be implemented, while
 * the profile click is optional.
 */
package today.kixx.presentation.view.adapters.callback;

public abstract class ProfileCallback {

    public abstract void onActivateAccount();

    public abstract void onAddFunds();

    public void onProfileClick() {

    }

    public abstract void onLicenseClick();
}
