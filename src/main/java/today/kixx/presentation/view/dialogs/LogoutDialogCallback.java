/*
 * Answers from LogoutDialogBuilder: onPositive for the positive button and onNegative for the
 * negative one.
 */
package today.kixx.presentation.view.dialogs;

public abstract class LogoutDialogCallback {

    public abstract void onPositive();

    public abstract void onNegative();
}
