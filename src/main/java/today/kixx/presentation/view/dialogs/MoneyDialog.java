/*
 * Dialog whose lt_funds view, once bound in onCreate, closes the dialog and opens WebViewActivity
 * with a mode extra of 2. Tapping outside cancels the dialog.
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

public class MoneyDialog extends AlertDialog {

    @OnClick(R.id.lt_funds)
    void goAddFunds() {
        // The dialog is dismissed first; the Intent is then built from getContext, which still
        // returns the dialog's context.
        dismiss();

        Intent intent = new Intent(getContext(), WebViewActivity.class);
        // FormDialog uses the same key with the value 1.
        intent.putExtra("mode", 2);
        getContext().startActivity(intent);
    }

    public MoneyDialog(Context context) {
        super(context, 2131820772);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setCanceledOnTouchOutside(true);
        this.setContentView(2131427541);
        ButterKnife.bind(this);
    }
}
