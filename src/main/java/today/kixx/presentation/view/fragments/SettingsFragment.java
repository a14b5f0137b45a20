/*
 * Settings screen with a notification switch and an edit-profile link. onCreate injects the
 * presenter, and onViewCreated attaches it and sets the switch label after a short delay.
 * onViewCreated then restores the switch from the current user before it starts listening for
 * changes. Each toggle sends 1 or 0 to the presenter, stores the same value through SPUtils and
 * sets an alarm through LocalAlarmReceiver.
 */
package today.kixx.presentation.view.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import today.kixx.App;
import today.kixx.R;
import today.kixx.presentation.di.components.DaggerUserComponent;
import today.kixx.presentation.di.components.UserComponent;
import today.kixx.presentation.presenter.SettingsPresenter;
import today.kixx.presentation.view.SettingsView;
import today.kixx.presentation.view.activities.EditProfileActivity;
import today.kixx.presentation.view.utils.SPUtils;
import today.kixx.service.LocalAlarmReceiver;

public class SettingsFragment extends BaseFragment implements SettingsView{

    @BindView(R.id.scNotification)
    SwitchCompat scNotification;
    @BindView(R.id.tvEditProfile)
    TextView tvEditProfile;

    SettingsPresenter settingsPresenter;
    private SPUtils spUtils;
    private final Handler handler = new Handler();

    @OnClick(R.id.tvEditProfile)
    public void onEditProfile() {
        Intent intent = new Intent(getActivity(), EditProfileActivity.class);
        startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        settingsPresenter.destroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        UserComponent userComponent = DaggerUserComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build();
        userComponent.inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        settingsPresenter.setView(this);

        // The label is set 100 ms after view creation, using the view's resources rather than the
        // fragment's.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                String createHint = view.getResources().getString(R.string.notification);
                scNotification.setText(createHint);
            }
        }, 100);

        spUtils = new SPUtils(getActivity());

        // The switch is checked when a current user exists with a non-zero notification value;
        // otherwise it keeps its state from the layout. This runs before the listener is attached,
        // so restoring the state sends nothing to the presenter and sets no alarm.
        if (App.getInstance().getCurrentUser() != null && App.getInstance().getCurrentUser().notification != 0) {
            scNotification.setChecked(true);
        }

        scNotification.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // The switch maps to 1 when on and 0 when off. The same value goes to the
                // presenter and to local storage, and setAlarm runs on every toggle in either
                // direction.
                int n = 0;
                if (isChecked) {
                    n = 1;
                }
                settingsPresenter.settings(n);
                spUtils.setPushState(n);
                new LocalAlarmReceiver().setAlarm(getActivity());
        });

    }

    @Override
    public void onSettings() {

    }
}
