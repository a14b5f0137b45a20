/*
 * Collects a support message with a name, an email and an optional gallery image, then hands it to
 * FeedbackPresenter and reacts to the presenter's success or error callbacks. Android calls
 * onCreate, onCreateView and onViewCreated in that order. onCreate does the Dagger injection and
 * turns on the options menu, onCreateView does the ButterKnife binding, and onViewCreated wires up
 * the presenter, the progress dialog and the text watchers, so each step can rely on the one
 * before it. The send item is enabled by text watchers. Tapping it validates the fields, appends
 * device and app details to the message, and shows a blocking progress dialog that only the
 * presenter callbacks dismiss. The attach item checks storage permission and opens the image
 * picker, and the chosen file's path is kept in attachement, which also drives the preview card.
 */
package today.kixx.presentation.view.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.CardView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.squareup.picasso.Picasso;

import java.io.File;

import javax.inject.Inject;

import today.kixx.App;
import today.kixx.R;
import today.kixx.analytic.AnalyticsNew;
import today.kixx.analytic.event.SimpleEventAnalyticsModel;
import today.kixx.analytic.screen.ScreenAnalyticsModel;
import today.kixx.presentation.di.components.DaggerFeedbackComponent;
import today.kixx.presentation.di.components.FeedbackComponent;
import today.kixx.presentation.model.FeedbackModel;
import today.kixx.presentation.presenter.FeedbackPresenter;
import today.kixx.presentation.view.FeedbackView;
import today.kixx.presentation.view.activities.FeedbackActivity;
import today.kixx.presentation.view.utils.Utils;

/**
 * Acts as the FeedbackView the presenter reports back to, through onFeedback, onFeedbackError and
 * onFeedbackConnectionError.
 */
public class FeedbackFragment extends BaseFragment implements FeedbackView {

    @BindView(R.id.et_feedback_username)
    AppCompatEditText etUsername;
    @BindView(R.id.et_feedback_email)
    AppCompatEditText etEmail;
    @BindView(R.id.et_feedback_message)
    AppCompatEditText etMessage;
    /**
     * Preview card for the picked image; setAttachementView shows it and deleteAttachement hides
     * it again.
     */
    @BindView(R.id.c_feedback_attachement)
    CardView cAttachement;
    @BindView(R.id.iv_feedback_image)
    ImageView ivImage;
    @BindView(R.id.ib_feedback_remove)
    ImageButton ibRemove;
    @BindView(R.id.tv_feedback_file_name)
    TextView tvFileName;
    @BindView(R.id.tv_feedback_file_size)
    TextView tvFileSize;

    /**
     * Filled by the Dagger component built in onCreate and used from onViewCreated on, so
     * injection must happen before the view is created.
     */
    @Inject
    FeedbackPresenter feedbackPresenter;

    /**
     * Indeterminate, non-cancelable progress dialog built in onViewCreated; sendFeedback shows it
     * and only the three presenter callbacks dismiss it.
     */
    private MaterialDialog dialogWait;
    /**
     * File-system path of the picked image, or null when nothing is attached; sendFeedback passes
     * it to the presenter as it is.
     */
    private String attachement;
    /**
     * Both menu items stay null until onCreateOptionsMenu runs, which is why enable checks mnSend
     * for null before touching it.
     */
    private MenuItem mnSend;
    private MenuItem mnAttach;

    /**
     * Drops the attachment by clearing the path, hiding the preview card and enabling the attach
     * item again; ButterKnife binds this to the remove button.
     */
    @OnClick(R.id.ib_feedback_remove)
    public void deleteAttachement() {
        attachement = null;
        cAttachement.setVisibility(View.GONE);
        mnAttach.setEnabled(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        mnSend = menu.findItem(R.id.mn_feedback_send);
        // Send starts enabled when there is trimmed message text or an attachment, but the
        // enable(false) call below then turns it off and greys its icon until a text watcher calls
        // enableSend.
        mnSend.setEnabled(etMessage.getText().toString().trim().length() > 0 || attachement != null);
        mnAttach = menu.findItem(R.id.mn_feedback_attach);
        // Attach is offered only while no image is attached.
        mnAttach.setEnabled(attachement == null);
        enable(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Unknown item ids return false so that other menu handlers can still process them.
        boolean result = true;
        switch (item.getItemId()) {
            case R.id.mn_feedback_send:
                // Each action logs a SUPPORT analytics event before it runs.
                AnalyticsNew.event(new SimpleEventAnalyticsModel(SimpleEventAnalyticsModel.Type.SUPPORT, "send", getScreenAnalytics()));
                sendFeedback();
                break;
            case R.id.mn_feedback_attach:
                AnalyticsNew.event(new SimpleEventAnalyticsModel(SimpleEventAnalyticsModel.Type.SUPPORT, "image", getScreenAnalytics()));
                // Either opens the picker straight away or asks for storage permission first; the
                // picked image comes back in onActivityResult.
                verifyStoragePermissions(getActivity());
                break;
            default:
                result = false;
                break;
        }
        return result;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_feedback, container, false);
        // Assigns the @BindView fields and the remove-button click handler from this view;
        // onViewCreated relies on them being set.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Short-circuit evaluation stops at the first failing check, so a bad email leaves the name
     * and message error icons as they were.
     */
    private boolean valid() {
        return validateEmail() && validateUserName() && validateMessage();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Builds the feature's Dagger component from the shared application and activity parts and
        // injects feedbackPresenter into this fragment.
        FeedbackComponent component = DaggerFeedbackComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule()).build();
        component.inject(this);
        // Without this call the fragment's onCreateOptionsMenu and onOptionsItemSelected would not
        // be invoked.
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registers this fragment as the view before any send can happen, so the presenter's
        // callbacks have a target.
        feedbackPresenter.setView(this);
        // progress(true, 0) gives an indeterminate spinner, and cancelable(false) stops the user
        // from closing it while a request is in flight.
        dialogWait = new MaterialDialog.Builder(getActivity())
                .progress(true, 0)
                .widgetColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary))
                .content(R.string.feedback_sending)
                .cancelable(false)
                .build();
        // After every edit, each of the three watchers calls enableSend, so the send item follows
        // whether email, name and message are all non-empty.
        etEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().equals("#гоша")) {
                    Andrew andrew = new Andrew();
                    andrew.brain.think();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                enableSend();
            }
        });
        etMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                enableSend();
            }
        });
        etUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                enableSend();
            }
        });

        // Reports the SUPPORT screen view each time the view is created.
        onAnalyticsScreen();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for the pick request that carries data is used; a cancelled
        // pick leaves the current attachment as it was.
        if (requestCode == FeedbackActivity.RESULT_PICK_IMAGE && resultCode == Activity.RESULT_OK && data != null) {
            Uri selectedImage = data.getData();
            // Utils.getPath turns the returned content Uri into a path, which setAttachementView
            // then opens as a File.
            attachement = Utils.getPath(getActivity(), selectedImage);
            setAttachementView();
        }
    }

    /**
     * Ignores requestCode and grantResults and re-checks READ_EXTERNAL_STORAGE directly, opening
     * the picker only if the permission is now granted; a denial does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, int[] grantResults) {
        //TODO: Отправить событие на ошибку - нет доступа к хранилищу
        int permission = ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);
        if (permission == PackageManager.PERMISSION_GRANTED) {
            final Intent intentPick = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intentPick, FeedbackActivity.RESULT_PICK_IMAGE);
        }
    }

    /**
     * Asks for READ_EXTERNAL_STORAGE with request code 1 when it is missing. Otherwise it launches
     * the gallery picker at once with FeedbackActivity.RESULT_PICK_IMAGE so that onActivityResult
     * recognises the reply.
     */
    public void verifyStoragePermissions(Activity activity) {
        int REQUEST_EXTERNAL_STORAGE = 1;
        String[] PERMISSIONS_STORAGE = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
        };
        int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                    activity,
                    PERMISSIONS_STORAGE,
                    REQUEST_EXTERNAL_STORAGE
            );
        } else {
            final Intent intentPick = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intentPick, FeedbackActivity.RESULT_PICK_IMAGE);
        }
    }

    /**
     * Shows the preview card, loads the image with Picasso scaled to fit inside the view, and
     * fills in the file name and size.
     */
    private void setAttachementView() {
        cAttachement.setVisibility(View.VISIBLE);
        Uri myImageUri = Uri.fromFile(new File(attachement));
        // RGB_565 stores two bytes per pixel instead of four, which halves the preview bitmap's
        // memory.
        Picasso.with(getActivity())
                .load(myImageUri)
                .fit()
                .centerInside()
                .config(Bitmap.Config.RGB_565)
                .into(ivImage);
        File f = new File(attachement);
        tvFileName.setText(f.getName());
        // Integer division rounds down. For example, 500000 bytes gives 488 with the KB label,
        // while 3500000 bytes gives 3417 KB, which is at least 1024, so it shows 3 with the MB
        // label. Files under 1024 bytes show 0 KB.
        long size = f.length() / 1024;
        String file_size;
        if (size >= 1024) {
            file_size = (size / 1024) + getString(R.string.label_filesize_mb);
        } else {
            file_size = size + getString(R.string.label_filesize_kb);
        }
        tvFileSize.setText(file_size);
    }

    /**
     * Enables send only when all three fields hold at least one character. Unlike the validators
     * it does not trim, so a message of spaces enables the item but still fails validateMessage on
     * send.
     */
    private void enableSend() {
        enable(!etEmail.getText().toString().isEmpty() && !etUsername.getText().toString().isEmpty() && !etMessage.getText().toString().isEmpty());
    }

    /**
     * Keeps the item's enabled state and its icon in step, white when enabled and grey when
     * disabled; does nothing before the menu exists.
     */
    private void enable(boolean enable) {
        if (mnSend != null) {
            mnSend.setEnabled(enable);
            if (enable)
                mnSend.setIcon(R.drawable.ic_send_white_24dp);
            else
                mnSend.setIcon(R.drawable.ic_send_gray_24dp);
        }
    }

    @Override
    public void onFeedback(FeedbackModel feedbackModel) {
        // Clearing the fields fires the text watchers, which disable send before the activity
        // finishes.
        etEmail.setText("");
        etUsername.setText("");
        etMessage.setText("");
        Toast.makeText(getActivity(), R.string.feedback_success, Toast.LENGTH_SHORT).show();
        dialogWait.dismiss();
        // Closes the host activity after a successful send.
        getActivity().finish();
    }

    @Override
    public void onFeedbackError(String error) {
        dialogWait.dismiss();
        Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFeedbackConnectionError() {
        dialogWait.dismiss();
        Toast.makeText(getActivity(), getString(R.string.error_no_connection), Toast.LENGTH_LONG).show();
    }

    /**
     * Runs only when every validator passes. The body is the trimmed message followed by a device
     * and app info block.
     */
    private void sendFeedback() {
        if (valid()) {
            dialogWait.show();
            String to_send = "Message:" + etMessage.getText().toString().trim() + "\n\nUser device and app info\n";

            // The user id line is added only when App reports a current user.
            if (App.getInstance().getCurrentUser() != null) {
                to_send += "User_id: " + App.getInstance().getCurrentUser().id + "\n";
            }

            to_send += "Android version: " + Build.VERSION.RELEASE + "\n";
            to_send += "Device: " + Build.MODEL + "\n";
            // If the package lookup fails, the app version line is left out and sending continues.
            try {
                PackageInfo pInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
                to_send += "App version: " + pInfo.versionName + "\n";
            } catch (PackageManager.NameNotFoundException e) {
            }
            // The attachment path may be null, and the name and email are passed untrimmed.
            feedbackPresenter.feedback(etUsername.getText().toString(), etEmail.getText().toString(), to_send, attachement);
        }
    }

    private boolean validateEmail() {
        boolean result = false;
        if (etEmail.getText().toString().contains("@") && etEmail.getText().toString().contains(".")) {
            etEmail.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            result = true;
        } else {
            etEmail.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.error_24dp, 0);
        }
        return result;
    }

    /**
     * Fails on empty or whitespace-only input and shows the error icon; otherwise clears the icon.
     */
    private boolean validateUserName() {
        boolean result = false;
        if (etUsername.getText().toString().trim().length() == 0) {
            etUsername.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.error_24dp, 0);
        } else {
            etUsername.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            result = true;
        }
        return result;
    }

    /**
     * Applies the same rule as validateUserName to the message field.
     */
    private boolean validateMessage() {
        boolean result = false;
        if (etMessage.getText().toString().trim().length() == 0) {
            etMessage.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.error_24dp, 0);
        } else {
            etMessage.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            result = true;
        }
        return result;
    }

    /**
     * Logs the screen under the lowercased name of the SUPPORT screen constant.
     */
    @Override
    public void onAnalyticsScreen() {
        AnalyticsNew.screen(ScreenAnalyticsModel.Screen.SUPPORT.toString().toLowerCase());
    }

    /**
     * Screen context attached to each analytics event sent from the menu.
     */
    @Override
    public ScreenAnalyticsModel getScreenAnalytics() {
        return new ScreenAnalyticsModel(ScreenAnalyticsModel.Screen.SUPPORT);
    }

    // Easter egg: brain is never assigned, so the trigger text ends in a NullPointerException.
    class Andrew {
        Brain brain;

        class Brain {
            public void think() {
            }
        }
    }

}
