/*
 * Dialog that collects an email address and then shows a confirmation view in place of the form.
 * ButterKnife.bind in onCreate wires up the annotated views and click methods, so the view fields
 * can be used only after onCreate has run. Each edit re-validates the address to animate the
 * subscribe button between its active and inactive looks. Subscribing hands the trimmed address to
 * the EmailCallback and swaps ltRequest for ltResponse; the later and ok buttons both go through
 * onDismiss.
 */
package today.kixx.presentation.view.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import today.kixx.R;
import today.kixx.presentation.view.adapters.callback.EmailCallback;
import today.kixx.presentation.view.utils.AnimationUtils;
import today.kixx.presentation.view.utils.KeyboardUtils;
import today.kixx.presentation.view.utils.ValidationUtils;

public class EmailDialog extends AlertDialog {

    /**
     * Supplied in the constructor and used by both the subscribe path and the close path.
     */
    private final EmailCallback callback;

    @BindView(R.id.etEmail) public EditText etEmail;

    @BindView(R.id.ltRequest) public LinearLayout ltRequest;
    @BindView(R.id.ltResponse) public LinearLayout ltResponse;

    @BindView(R.id.btnSubscribe) public Button btnSubscribe;

    @BindView(R.id.txtEmail) public TextView txtEmail;

    @OnClick(R.id.btnSubscribe)
    void onSubscribe() {
        KeyboardUtils.hideKeyboardFrom(etEmail);
        // getEmail reads and trims the field on every call, so the callback and the confirmation
        // text get the same value.
        callback.onSubscribe(getEmail());

        txtEmail.setText(getEmail());
        // Swapping the two layouts keeps the dialog open to show the confirmation; the ok button
        // on it then goes through onDismiss.
        ltRequest.setVisibility(View.GONE);
        ltResponse.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.btnLater)
    void onLater() {
        onDismiss();
    }

    @OnClick(R.id.btnOk)
    void onOk() {
        onDismiss();
    }

    public EmailDialog(Context context, EmailCallback callback) {
        super(context, 2131820772);
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An outside tap cancels the dialog through the platform, not through onDismiss below, so
        // this class does not call onClose on that path.
        this.setCanceledOnTouchOutside(true);
        this.setContentView(2131427401);
        // Binding must come after setContentView, because the view lookups search the content that
        // was just set.
        ButterKnife.bind(this);

        etEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // Runs on every edit and re-validates the whole trimmed text, not just the range
                // that changed.
                boolean isValid = ValidationUtils.isValidEmail(getEmail());

                if(isValid) AnimationUtils.onActive(btnSubscribe);
                else AnimationUtils.onInactive(btnSubscribe);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * The text is trimmed before validation and before it is passed on, so leading and trailing
     * spaces are dropped.
     */
    private String getEmail() {return etEmail.getText().toString().trim();}

    /**
     * Shared by later and ok: the keyboard is hidden first, using etEmail, and then the callback
     * is told.
     */
    private void onDismiss() {
        KeyboardUtils.hideKeyboardFrom(etEmail);
        callback.onClose();
    }
}
