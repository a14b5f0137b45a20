/*
 * Runs an inline email sign-up card in two stages. While the user types, the trimmed address is
 * checked and the subscribe button is switched between active and inactive looks. Subscribing
 * hides the keyboard, hands the address to EventsListCallback.onSubscribe, shows it back, and
 * swaps the request layout for the response layout; Later and OK both hide the keyboard and ask
 * the callback to dismiss this card.
 */
package today.kixx.presentation.view.holders;

import android.support.v7.widget.RecyclerView;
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
import today.kixx.presentation.view.adapters.callback.EventsListCallback;
import today.kixx.presentation.view.utils.AnimationUtils;
import today.kixx.presentation.view.utils.KeyboardUtils;
import today.kixx.presentation.view.utils.ValidationUtils;

public class EmailEventHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.etEmail)
    public EditText etEmail;

    @BindView(R.id.ltRequest)
    public LinearLayout ltRequest;

    @BindView(R.id.ltResponse)
    public LinearLayout ltResponse;

    @BindView(R.id.btnSubscribe)
    public Button btnSubscribe;

    @BindView(R.id.txtEmail)
    public TextView txtEmail;

    private final EventsListCallback callback;
    public EmailEventHolder(View view, EventsListCallback callback) {
        super(view);
        this.callback = callback;
        ButterKnife.bind(this, view);

        // Re-checked on every edit, so the button's look follows the current text.
        etEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (ValidationUtils.isValidEmail(getEmail())){
                    AnimationUtils.onActive(btnSubscribe);
                } else {
                    AnimationUtils.onInactive(btnSubscribe);
                }

            }

            @Override
            public void afterTextChanged(Editable s) { }
        });
    }

    @OnClick(R.id.btnSubscribe)
    void onSubscribe()
    {
        // The field is about to be hidden, so the keyboard is closed first.
        KeyboardUtils.hideKeyboardFrom(etEmail);
        callback.onSubscribe(getEmail());
        // getEmail is read again, giving the same trimmed text that was sent to the callback.
        txtEmail.setText(getEmail());

        ltRequest.setVisibility(View.GONE);
        ltResponse.setVisibility(View.VISIBLE);

    }

    @OnClick(R.id.txtLater)
    void onLater()
    {
        onDismiss();
    }

    @OnClick(R.id.btnOk)
    void onOk()
    {
        onDismiss();
    }

    private String getEmail() {
        // Trimming means surrounding spaces are neither validated nor sent.
        return etEmail.getText().toString().trim();
    }

    private void onDismiss()
    {
        // Shared by Later and OK, so both close the keyboard before the dismiss callback runs.
        KeyboardUtils.hideKeyboardFrom(etEmail);
        callback.onDismissClick(this);
    }
}
