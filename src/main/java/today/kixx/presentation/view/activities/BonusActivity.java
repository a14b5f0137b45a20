/*
 * Screen where the user types a bonus code and submits it to an injected BonusPresenter, which
 * answers through the BonusView callbacks. The activate button stays disabled while the trimmed
 * input is empty and while a request is in flight. Every callback re-enables it. On success the
 * returned BonusModel is handed back to the calling activity in a result intent and the screen
 * closes. On a message error the text is shown under the input.
 */
package today.kixx.presentation.view.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;

import today.kixx.R;
import today.kixx.presentation.di.components.BonusComponent;
import today.kixx.presentation.di.components.DaggerBonusComponent;
import today.kixx.presentation.model.BonusModel;
import today.kixx.presentation.presenter.BonusPresenter;
import today.kixx.presentation.view.BonusView;

public class BonusActivity extends BaseActivity implements BonusView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.etBonus)
    TextInputEditText etBonus;
    @BindView(R.id.tilBonus)
    TextInputLayout tilBonus;
    @BindView(R.id.btnActivate)
    AppCompatButton btnActivate;
    /**
     * Set by the component's inject call in onCreate; it is null before that call.
     */
    @Inject
    BonusPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131427356);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(2131755076));
        }

        // The component must inject the presenter before setView, otherwise presenter is still
        // null when setView is called.
        BonusComponent component = DaggerBonusComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build();
        component.inject(this);
        presenter.setView(this);

        // The field starts empty, so the button starts disabled and is enabled only once the text
        // watcher sees input.
        enableButton(false);
        // The button is disabled before the request is sent, so repeated taps cannot send the same
        // code twice. For example, "  ab1 " is sent as "ab1", while "   " trims to empty and sends
        // nothing.
        btnActivate.setOnClickListener(v -> {
            String bonus = etBonus.getText().toString().trim();
            if (!TextUtils.isEmpty(bonus)) {
                enableButton(false);
                presenter.activateBonus(bonus);
            }
        });
        etBonus.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Runs on every edit. It toggles the button on whether the trimmed text is empty and
            // clears any error shown from an earlier failed attempt.
            @Override
            public void afterTextChanged(Editable s) {
                String bonus = s.toString().trim();
                if (!TextUtils.isEmpty(bonus)) {
                    enableButton(true);
                } else {
                    enableButton(false);
                }
                tilBonus.setError("");
            }

        });
    }

    /**
     * Maps the toolbar home item to a back press; any other item falls through to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    /**
     * Puts the model into a bundle as a Parcelable under "bonus_model", sets it as the activity
     * result with code 0, and then finishes. The caller must read that same key.
     */
    @Override
    public void onBonusModel(BonusModel bonusModel) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("bonus_model", bonusModel);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        setResult(0, intent);
        enableButton(true);
        finish();
    }

    /**
     * Shows the server message on the input layout and re-enables the button so the user can
     * correct the code and retry.
     */
    @Override
    public void onError(String error) {
        tilBonus.setError(error);
        enableButton(true);
    }

    /**
     * Re-enables the button so the user can retry; no message is shown.
     */
    @Override
    public void onInternalError() {
        enableButton(true);
    }

    /**
     * Re-enables the button so the user can retry after losing the connection; no message is
     * shown.
     */
    @Override
    public void onConnectionError() {
        enableButton(true);
    }

    /**
     * Besides toggling whether the button is enabled, sets its alpha to 1.0 when enabled and 0.6
     * when disabled, which is the only visual cue of its state.
     */
    private void enableButton(boolean enable) {
        btnActivate.setEnabled(enable);
        if (enable) {
            btnActivate.setAlpha(1.0f);
        } else {
            btnActivate.setAlpha(0.6f);
        }
    }
}
