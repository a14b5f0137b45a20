/*
 * Fluent builder for a two-button confirmation AlertDialog. The setters store the question and the
 * button labels, actions wraps a LogoutDialogCallback in one click listener that both buttons
 * share, and show builds and displays the dialog from what has been set. Call actions and the
 * setters before show, because show reads the fields at that moment; anything left unset is passed
 * as null.
 */
package today.kixx.presentation.view.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;

public class LogoutDialogBuilder {

    private String negativeText;
    private String positiveText;

    private String questionText;

    private AlertDialog.Builder builder;
    private DialogInterface.OnClickListener dialogClickListener;

    public LogoutDialogBuilder actions(final LogoutDialogCallback callback) {

        // The which argument tells the buttons apart: BUTTON_POSITIVE calls onPositive,
        // BUTTON_NEGATIVE calls onNegative, and any other value is ignored.
        dialogClickListener = (dialog, which) -> {
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    callback.onPositive();
                    break;

                case DialogInterface.BUTTON_NEGATIVE:
                    callback.onNegative();
                    break;

                default:break;
            }
        };

        return this;
    }

    public LogoutDialogBuilder setNegativeText(String text) {
        negativeText = text;
        return this;
    }

    public LogoutDialogBuilder setPositiveText(String text) {
        positiveText = text;
        return this;
    }

    public LogoutDialogBuilder setQuestionText(String text) {
        questionText = text;
        return this;
    }

    public void show(Context context) {

        // The Material alert theme exists only from Lollipop on; older versions use the context's
        // default dialog theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(context, android.R.style.Theme_Material_Light_Dialog_Alert);
        } else {
            builder = new AlertDialog.Builder(context);
        }
        // Each call makes a new builder, so show can be called again and uses the current labels
        // and listener.
        builder.setMessage(questionText)
                .setPositiveButton(positiveText, dialogClickListener)
                .setNegativeButton(negativeText, dialogClickListener).show();
    }
}
