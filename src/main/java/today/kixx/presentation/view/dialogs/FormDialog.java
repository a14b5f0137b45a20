/*
 * Dialog whose one bound click closes it and opens WebViewActivity with a mode extra of 1.
 * onCreate sets the layout and only then lets ButterKnife attach that click.
 */
package today.kixx.presentation.view.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import today.kixx.R;
import today.kixx.presentation.view.activities.WebViewActivity;

public class FormDialog extends AlertDialog {

    @OnClick(R.id.go_activate_form)
    void goActivateForm() {
        // The dialog is dismissed before the activity starts; getContext still returns the
        // dialog's context afterwards.
        dismiss();

        Intent intent = new Intent(getContext(), WebViewActivity.class);
        // MoneyDialog sends 2 under the same key, so this value is the only difference between the
        // two launches.
        intent.putExtra("mode", 1);
        getContext().startActivity(intent);
    }

    public FormDialog(Context context) {
        super(context, 2131820772);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setCanceledOnTouchOutside(true);
        this.setContentView(2131427405);
        ButterKnife.bind(this);
    }
}
