/*
 * EmailDialog reports to this listener: onSubscribe receives the trimmed address that was entered,
 * and onClose fires from the later and ok buttons.
 */
package today.kixx.presentation.view.adapters.callback;

public abstract class EmailCallback {

    public abstract void onSubscribe(String email);

    public abstract void onClose();
}
