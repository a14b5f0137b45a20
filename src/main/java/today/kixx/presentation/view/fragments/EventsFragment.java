/*
 * Shows the user's pending events as a swipeable stack of cards and lets each card be shared to
 * Facebook, Twitter or VK. After injection in onCreate, onViewCreated builds the adapter with a
 * callback for dismiss, share, registration, subscribe and close actions, attaches swipe handling,
 * shows a progress view and asks EventsPresenter for events. onEvents fills the adapter, keeps the
 * newest money or experience timestamp in maxDate and sizes the ScoreBar. Closing the stack sends
 * that timestamp through SetLastUpdatePresenter, and both its success and its connection-error
 * replies finish the host activity. VK login and Facebook dialog results both come back through
 * onActivityResult.
 */
package today.kixx.presentation.view.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.twitter.sdk.android.tweetcomposer.TweetComposer;
import com.vk.sdk.VKAccessToken;
import com.vk.sdk.VKCallback;
import com.vk.sdk.VKScope;
import com.vk.sdk.VKSdk;
import com.vk.sdk.api.VKError;
import com.vk.sdk.api.photo.VKImageParameters;
import com.vk.sdk.api.photo.VKUploadImage;
import com.vk.sdk.dialogs.VKShareDialog;
import com.vk.sdk.dialogs.VKShareDialogBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

import today.kixx.App;
import today.kixx.R;
import today.kixx.analytic.AnalyticsNew;
import today.kixx.analytic.event.EventAnalyticsModel;
import today.kixx.analytic.event.ShareAnalyticsModel;
import today.kixx.analytic.event.SimpleEventAnalyticsModel;
import today.kixx.analytic.event.sign.StatusEnum;
import today.kixx.analytic.screen.ScreenAnalyticsModel;
import today.kixx.presentation.di.components.DaggerEventsComponent;
import today.kixx.presentation.di.components.EventsComponent;
import today.kixx.presentation.model.EventListModel;
import today.kixx.presentation.model.ExperienceModel;
import today.kixx.presentation.model.MessageModel;
import today.kixx.presentation.model.MoneyModel;
import today.kixx.presentation.model.UserEventModel;
import today.kixx.presentation.model.UserModel;
import today.kixx.presentation.presenter.ChangeUserInfoPresenter;
import today.kixx.presentation.presenter.EventsPresenter;
import today.kixx.presentation.presenter.SetLastUpdatePresenter;
import today.kixx.presentation.view.EventsView;
import today.kixx.presentation.view.activities.WebViewActivity;
import today.kixx.presentation.view.adapters.EventsListAdapter;
import today.kixx.presentation.view.adapters.callback.EventsListCallback;
import today.kixx.presentation.view.holders.LicenseEventHolder;
import today.kixx.presentation.view.holders.RewardEventHolder;
import today.kixx.presentation.view.ui.StackLayoutManager;
import today.kixx.presentation.view.ui.progress.ScoreBar;
import today.kixx.presentation.view.utils.ConnectionUtils;
import today.kixx.presentation.view.utils.SPUtils;

import static com.vk.sdk.VKSdk.LoginState.LoggedIn;
import static com.vk.sdk.VKSdk.LoginState.LoggedOut;

/**
 * Implements EventsView so the presenters can call back into onEvents, onErrorConnection,
 * onSetLastUpdate and onLastUpdateErrorConnection.
 */
public class EventsFragment extends BaseFragment implements EventsView {
    /**
     * The three presenters are filled by leagueComponent.inject(this) in onCreate, so none of them
     * can be used before that call.
     */
    @Inject
    EventsPresenter eventsPresenter;
    @Inject
    ChangeUserInfoPresenter changeUserInfoPresenter;
    @Inject
    SetLastUpdatePresenter setLastUpdatePresenter;

    /**
     * Android recreates fragments through a public no-argument constructor, so this one must stay.
     */
    public EventsFragment() {
    }

    /**
     * Facebook share callbacks registered in onFacebook fire only because onActivityResult
     * forwards non-VK results to this manager.
     */
    CallbackManager callbackManager = CallbackManager.Factory.create();

    @BindView(R.id.lt_container)
    FrameLayout ltContainer;
    @BindView(R.id.rv_events)
    RecyclerView rvEvents;
    @BindView(R.id.sb_progress)
    ScoreBar sbProgress;

    /**
     * Card waiting for a VK login to finish: onVK sets it when the user is logged out, and the VK
     * login result in onActivityResult shares it and clears it.
     */
    RecyclerView.ViewHolder clickedHolder;

    /**
     * Error overlay built on ltContainer in onViewCreated; it is shown by onErrorConnection and
     * hidden by the retry listener.
     */
    private ConnectionUtils utils;

    EventsListAdapter adapter;
    SPUtils spUtils;

    /**
     * Item count captured right after events are added; onCardClosed subtracts the current count
     * from it to get the number of cards closed so far.
     */
    int eventsCount;
    /**
     * Running maximum of createdAt over every loaded money and experience entry; it is never reset
     * and stays 0 if no entry has a larger value, which setLastUpdate then sends.
     */
    long maxDate = 0;

    /**
     * Loading view added to ltContainer in onViewCreated and removed by the first non-null
     * onEvents.
     */
    View progress;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_events, container, false);
        // Binds ltContainer, rvEvents and sbProgress; those fields stay null until this runs.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The component combines the application component and activity module supplied by
        // BaseFragment.
        EventsComponent leagueComponent = DaggerEventsComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build();

        // Injection must come before the setView calls, since the presenter fields are null until
        // it runs; changeUserInfoPresenter gets no view here.
        leagueComponent.inject(this);
        eventsPresenter.setView(this);
        setLastUpdatePresenter.setView(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        eventsPresenter.destroy();
    }

    /**
     * Called from the adapter's onClose. The presenter's answer arrives in onSetLastUpdate or
     * onLastUpdateErrorConnection, and either one finishes the activity. The null check covers
     * calls before injection.
     */
    public void setLastUpdate() {
        if (setLastUpdatePresenter != null) {
            UserModel user = App.getInstance().getCurrentUser();
            // For these accounts the last update is always reset, so their events are shown again
            if (user != null && (user.id == 394 || user.id == 10828 || user.id == 25667)) {
                setLastUpdatePresenter.setLastUpdate(0);
            } else {
                setLastUpdatePresenter.setLastUpdate(maxDate);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // VKSdk.onActivityResult returns false when the result is not from a VK login; only then
        // is it passed to the base class and the Facebook callback manager.
        if (!VKSdk.onActivityResult(requestCode, resultCode, data, new VKCallback<VKAccessToken>() {
            @Override
            public void onResult(VKAccessToken res) {
                // Resumes the share that onVK deferred until login: reward and license cards post
                // with an uploaded image, other cards post a link.
                if (clickedHolder != null) {
                    if (clickedHolder instanceof RewardEventHolder || clickedHolder instanceof LicenseEventHolder) {
                        postImageVK(clickedHolder);
                    } else {
                        postVK(clickedHolder);
                    }
                    // Cleared so that a later VK login does not post the same card again.
                    clickedHolder = null;
                }
            }

            @Override
            public void onError(VKError error) {
                // A failed VK login shows an empty message.
                message("");
            }
        })) {
            super.onActivityResult(requestCode, resultCode, data);
            callbackManager.onActivityResult(
                    requestCode, resultCode, data);
        }
    }

    /**
     * Permissions requested at VK login: posting to the wall and uploading photos.
     */
    private static String[] vkScope = new String[]{VKScope.WALL, VKScope.PHOTOS};

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Used by onEvents to record that events were shown.
        spUtils = new SPUtils(getActivity());

        ((SimpleItemAnimator) rvEvents.getItemAnimator()).setSupportsChangeAnimations(false);
        // The callbacks below read the adapter field, which is assigned as soon as build() returns
        // and so before any click can reach them.
        adapter = new EventsListAdapter.Builder(getActivity(), rvEvents)
                .callback(new EventsListCallback() {
                    @Override
                    public void onDismissClick(RecyclerView.ViewHolder holder) {
                        // The dismiss button passes true where a swipe passes false; both remove
                        // the card from the adapter.
                        adapter.onRemove(holder, true);

                        // View type 1 is logged as a "levelup" popup and type 2 as a "result"
                        // popup; other types log nothing.
                        if (holder.getItemViewType() == 1) {
                                AnalyticsNew.event(new SimpleEventAnalyticsModel(SimpleEventAnalyticsModel.Type.POPUP,
                                    "levelup", getScreenAnalytics()));
                        } else if (holder.getItemViewType() == 2) {
                            AnalyticsNew.event(new SimpleEventAnalyticsModel(SimpleEventAnalyticsModel.Type.POPUP,
                                        "result", getScreenAnalytics()));
                        }
                    }

                    @Override
                    public void onCardClosed() {
                        // Progress equals the number of cards closed: with eventsCount 5 and 3
                        // cards left, the bar is set to 2.
                        sbProgress.setValue(eventsCount - adapter.getItemCount());
                    }

                    @Override
                    public void onFacebook(RecyclerView.ViewHolder holder) {
                        // When the fragment is detached, nothing happens and no attempt is logged.
                        if (getActivity() != null) {
                            ShareDialog shareDialog;

                            shareDialog = new ShareDialog(getActivity());

                            // A new dialog and callback are registered on each click; their
                            // results come through onActivityResult into callbackManager.
                            shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
                                @Override
                                public void onSuccess(Sharer.Result result) {
                                    Timber.tag("Sharing").d("FB succesfull");
                                    AnalyticsNew.event(new EventAnalyticsModel(new ShareAnalyticsModel(ShareAnalyticsModel.Share.FACEBOOK, StatusEnum.SUCCESS.type),
                                            getScreenAnalytics()));
                                }

                                @Override
                                public void onCancel() {
                                    Timber.tag("Sharing").d("FB cancel");
                                }

                                @Override
                                public void onError(FacebookException error) {
                                    Timber.tag("Sharing").d("FB error");
                                    AnalyticsNew.event(new EventAnalyticsModel(new ShareAnalyticsModel(ShareAnalyticsModel.Share.FACEBOOK, StatusEnum.ERROR.type),
                                            getScreenAnalytics()));
                                }
                            });
                            // When the link dialog cannot be shown, a login with email read
                            // permission starts instead and no link is shown on this click.
                            if (ShareDialog.canShow(ShareLinkContent.class)) {
                                ShareLinkContent.Builder builder = new ShareLinkContent.Builder()
                                        .setContentUrl(Uri.parse(getActivity().getString(R.string.facebook_share_url)));
                                ShareLinkContent linkContent = builder.build();

                                shareDialog.show(linkContent);
                            } else {
                                LoginManager.getInstance().logInWithReadPermissions(getActivity(), Collections.singletonList("email"));
                            }

                            // The attempt is logged after either branch, so it counts login starts
                            // as well as dialog shows.
                            AnalyticsNew.event(new EventAnalyticsModel(new ShareAnalyticsModel(ShareAnalyticsModel.Share.FACEBOOK, StatusEnum.ATTEMPT.type),
                                    getScreenAnalytics()));
                        }
                    }

                    @Override
                    public void onTwitter(RecyclerView.ViewHolder holder) {
                        if (getContext() != null) {
                            AnalyticsNew.event(new EventAnalyticsModel(new ShareAnalyticsModel(ShareAnalyticsModel.Share.TWITTER, StatusEnum.ATTEMPT.type),
                                            getScreenAnalytics()));
                            try {

                                // Reward and license cards look for an installed Twitter app among
                                // the handlers of a plain-text ACTION_SEND, matching on the
                                // package name prefix.
                                if (holder instanceof RewardEventHolder || holder instanceof LicenseEventHolder) {
                                    Intent m_intent = new Intent(android.content.Intent.ACTION_SEND);
                                    m_intent.setType("text/plain");
                                    boolean app_installed = false;
                                    List<ResolveInfo> searcheble_apps = getContext().getPackageManager().queryIntentActivities(m_intent, 0);

                                    for (ResolveInfo app : searcheble_apps) {
                                        if (app.activityInfo.packageName.toLowerCase().startsWith("com.twitter.android")) {
                                            app_installed = true;
                                            break;
                                        }
                                    }

                                    // With the app installed, the card image is downloaded in the
                                    // background and attached to the tweet; without it, the
                                    // composer gets the app URL and text but no image.
                                    if (app_installed) {
                                        loadBitmap(holder);
                                    } else {
                                        final TweetComposer.Builder builder = new TweetComposer.Builder(getContext());
                                        if (getActivity() != null)
                                            builder.url(new URL(getActivity().getString(R.string.app_url)));
                                        builder.text(getShareText(holder));
                                        builder.show();
                                    }
                                } else {
                                    // Other cards put the card's share image URL in the tweet as
                                    // its link.
                                    final TweetComposer.Builder builder = new TweetComposer.Builder(getContext());
                                    builder.url(new URL(adapter.getShareImage(holder)));
                                    builder.text(getShareText(holder));
                                    builder.show();
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onVK(RecyclerView.ViewHolder holder) {
                        if (getActivity() != null) {
                            AnalyticsNew.event(new EventAnalyticsModel(new ShareAnalyticsModel(ShareAnalyticsModel.Share.VK, StatusEnum.ATTEMPT.type),
                                    getScreenAnalytics()));
                            // wakeUpSession reports the stored login state. When logged out, the
                            // holder is remembered and login starts; the post is finished in
                            // onActivityResult. When logged in, the post happens at once, and any
                            // other state does nothing.
                            VKSdk.wakeUpSession(getActivity(), new VKCallback<VKSdk.LoginState>() {
                                @Override
                                public void onResult(VKSdk.LoginState res) {
                                    if (LoggedOut.name().equals(res.name())) {
                                        clickedHolder = holder;
                                        VKSdk.login(EventsFragment.this.getActivity(), vkScope);
                                    } else if (LoggedIn.name().equals(res.name())) {
                                        if (holder instanceof RewardEventHolder || holder instanceof LicenseEventHolder) {
                                            postImageVK(holder);
                                        } else {
                                            postVK(holder);
                                        }
                                    }
                                }

                                @Override
                                public void onError(VKError error) {
                                    // A session error is shown to the user as the error's text.
                                    message(error.toString());
                                }
                            });
                        }
                    }

                    @Override
                    public void onRegistration() {
                        Intent intent = new Intent(getContext(), WebViewActivity.class);
                        // Opens WebViewActivity with extra "mode" set to 1.
                        intent.putExtra("mode", 1);
                        startActivity(intent);
                    }

                    @Override
                    public void onSubscribe(String email) {
                        // Sends a single "email" option to ChangeUserInfoPresenter.
                        HashMap<String, String> options = new HashMap<>();
                        options.put("email", email);
                        changeUserInfoPresenter.changeUserInfo(options);
                    }

                    @Override
                    public void onClose() {
                       // Closing the stack saves the last update; the reply then finishes the
                       // activity.
                       setLastUpdate();
                    }
                })
                .build();

        rvEvents.setHasFixedSize(true);
        // Removes item animations entirely, on top of the change animations turned off above.
        rvEvents.setItemAnimator(null);

        // StackLayoutManager lays out the cards that rvEvents shows.
        RecyclerView.LayoutManager layoutManager = new StackLayoutManager(getActivity());
        rvEvents.setLayoutManager(layoutManager);
        rvEvents.setAdapter(adapter);

        // Drag directions are 0 and onMove returns false, so cards can only be swiped left or
        // right, never reordered.
        ItemTouchHelper.SimpleCallback simpleItemTouchCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.RIGHT | ItemTouchHelper.LEFT) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int swipeDir) {
                // Skips a holder with no adapter position, so onRemove gets only cards the adapter
                // still holds.
                if (viewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    // A swipe removes the card with false where the dismiss button passes true,
                    // and logs the same popup analytics.
                    adapter.onRemove(viewHolder, false);

                    if (viewHolder.getItemViewType() == 1) {
                        AnalyticsNew.event(new SimpleEventAnalyticsModel(SimpleEventAnalyticsModel.Type.POPUP,
                                "levelup", getScreenAnalytics()));
                    } else if (viewHolder.getItemViewType() == 2) {
                        AnalyticsNew.event(new SimpleEventAnalyticsModel(SimpleEventAnalyticsModel.Type.POPUP,
                                "result", getScreenAnalytics()));
                    }
                }
            }
        };

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleItemTouchCallback);
        itemTouchHelper.attachToRecyclerView(rvEvents);

        // The overlay covers ltContainer, the same container that holds the progress view.
        utils = new ConnectionUtils(ltContainer);

        // Inflated with no parent and then added, so ltContainer owns it until onEvents removes
        // it.
        progress = LayoutInflater.from(ltContainer.getContext()).inflate(R.layout.progress_list, null);
        ltContainer.addView(progress);
        // The first load passes 0, as the retry listener does.
        eventsPresenter.getEvents(0);
        onAnalyticsScreen();
    }

    /**
     * Shares a card as a link: the title becomes the post text, and the description and share
     * image URL form the attachment link. The dialog is shown straight away through the fragment
     * manager.
     */
    private void postVK(RecyclerView.ViewHolder holder) {
        VKShareDialogBuilder vkShareDialogBuilder = new VKShareDialogBuilder();
        vkShareDialogBuilder.setText(adapter.getShareTitle(holder));
        vkShareDialogBuilder.setAttachmentLink(adapter.getShareDescription(holder), adapter.getShareImage(holder));
        vkShareDialogBuilder.setShareDialogListener(new VKShareDialog.VKShareDialogListener() {
            @Override
            public void onVkShareComplete(int postId) {
                Timber.tag("Sharing").d("VK succesfull");
                AnalyticsNew.event(new EventAnalyticsModel(new ShareAnalyticsModel(ShareAnalyticsModel.Share.VK, StatusEnum.SUCCESS.type),
                        getScreenAnalytics()));
            }

            @Override
            public void onVkShareCancel() {
                Timber.tag("Sharing").d("VK cancel");
            }

            @Override
            public void onVkShareError(VKError error) {
                Timber.tag("Sharing").d("VK error");
                AnalyticsNew.event(new EventAnalyticsModel(new ShareAnalyticsModel(ShareAnalyticsModel.Share.VK, StatusEnum.ERROR.type),
                        getScreenAnalytics()));
            }
        });
        vkShareDialogBuilder.show(getFragmentManager(), "VK_SHARE_DIALOG");
    }

    /**
     * Shares reward and license cards with an uploaded image. The download runs on a new thread
     * because Android forbids network access on the main thread. The attachment link points to the
     * app URL, not the image. If the download fails, the dialog still opens with only text and
     * link.
     */
    private void postImageVK(RecyclerView.ViewHolder holder) {

        new Thread() {
            @Override
            public void run() {
                VKShareDialogBuilder vkShareDialogBuilder = new VKShareDialogBuilder();
                vkShareDialogBuilder.setText(adapter.getShareTitle(holder));
                // Without an activity the post has no attachment link.
                if (getActivity() != null)
                    vkShareDialogBuilder.setAttachmentLink(adapter.getShareDescription(holder), getActivity().getString(R.string.app_url));
                try {
                    URL url = new URL(adapter.getShareImage(holder));

                    InputStream is = url.openStream();

                    Bitmap bmp = BitmapFactory.decodeStream(is);

                    // The downloaded bitmap is attached as a single PNG upload.
                    vkShareDialogBuilder.setAttachmentImages(new VKUploadImage[]{
                            new VKUploadImage(bmp, VKImageParameters.pngImage())
                    });
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                vkShareDialogBuilder.setShareDialogListener(new VKShareDialog.VKShareDialogListener() {
                    @Override
                    public void onVkShareComplete(int postId) {
                        Timber.tag("Sharing").d("VK succesfull");
                        AnalyticsNew.event(new EventAnalyticsModel(new ShareAnalyticsModel(ShareAnalyticsModel.Share.VK, StatusEnum.SUCCESS.type),
                                getScreenAnalytics()));
                    }

                    @Override
                    public void onVkShareCancel() {
                        Timber.tag("Sharing").d("VK cancel");
                    }

                    @Override
                    public void onVkShareError(VKError error) {
                        Timber.tag("Sharing").d("VK error");
                        AnalyticsNew.event(new EventAnalyticsModel(new ShareAnalyticsModel(ShareAnalyticsModel.Share.VK, StatusEnum.ERROR.type),
                                getScreenAnalytics()));
                    }
                });
                // The screen may have been left while the image was downloading.
                if (isAdded())
                    vkShareDialogBuilder.show(getFragmentManager(), "VK_SHARE_DIALOG");
            }
        }.start();
    }

    /**
     * Downloads the card image on a new thread, saves it in the app cache and attaches it to the
     * tweet through a FileProvider content URI. If any step throws, the composer still opens with
     * text only. The file name is fixed, so each share overwrites the previous image.
     */
    private void loadBitmap(RecyclerView.ViewHolder holder) {
        if (getContext() != null) {
            // Kept for the download thread, which may outlast the fragment's attachment.
            final Context context = getContext();
            new Thread() {
                @Override
                public void run() {
                    final TweetComposer.Builder builder = new TweetComposer.Builder(context);

                    builder.text(getShareText(holder));
                    try {
                        URL url = new URL(adapter.getShareImage(holder));

                        InputStream is = url.openStream();

                        // mkdirs does nothing if the folder exists, and createNewFile returns
                        // false for an existing file; FileOutputStream then overwrites it either
                        // way.
                        File mydir = new File(context.getCacheDir(), "images");
                        mydir.mkdirs();
                        File fileWithinMyDir = new File(mydir, "image.jpg");
                        fileWithinMyDir.createNewFile();

                        FileOutputStream outputStream = new FileOutputStream(fileWithinMyDir);
                        byte[] buffer = new byte[1024];
                        int bytesRead = 0;

                        // Copies up to 1024 bytes per pass until read returns -1 at end of stream.
                        while ((bytesRead = is.read(buffer, 0, buffer.length)) >= 0) {
                            outputStream.write(buffer, 0, bytesRead);
                        }
                        outputStream.close();
                        is.close();

                        // The authority string must match a FileProvider registered for this app,
                        // or getUriForFile throws.
                        Uri contentUri = FileProvider.getUriForFile(context, "kixx.today.fileprovider", fileWithinMyDir);

                        builder.image(contentUri);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Runs after success or a caught error, so the tweet is always offered.
                    builder.show();
                }
            }.start();
        }
    }

    /**
     * A null model is ignored, which leaves the progress view on screen.
     */
    @Override
    public void onEvents(EventListModel eventsModel) {
        if (eventsModel != null) {
            ltContainer.removeView(progress);
            // A stage whose next and previous levels are equal is dropped, so the adapter gets no
            // stage for it.
            if (eventsModel.stage != null && eventsModel.stage.levelNext == eventsModel.stage.levelPrev) {
                eventsModel.stage = null;
            }
            adapter.addItems(eventsModel);

            // Scans every money and experience entry of each event and keeps the newest createdAt
            // in maxDate. Null lists are skipped.
            for (UserEventModel event : eventsModel.eventList) {
                if (event.money != null) {
                    for (MoneyModel moneyEvent : event.money) {
                        if (moneyEvent.createdAt > maxDate) {
                            maxDate = moneyEvent.createdAt;
                        }
                    }
                }

                if (event.experience != null) {
                    for (ExperienceModel experienceModel : event.experience) {
                        if (experienceModel.createdAt > maxDate) {
                            maxDate = experienceModel.createdAt;
                        }
                    }
                }
            }

            // The bar runs from 0 to one less than the item count: 4 items give a maximum of 3.
            eventsCount = adapter.getItemCount();
            sbProgress.setValue(0);
            sbProgress.setMaxValue(eventsCount - 1);
            // Records in shared preferences that the events were shown.
            spUtils.setEventsShown(true);
        }
    }


    /**
     * A successful last-update save ignores the message and closes the activity.
     */
    @Override
    public void onSetLastUpdate(MessageModel messageModel) {
        if ( getActivity() != null)
            getActivity().finish();
    }

    /**
     * Hides the error overlay and reloads from 0.
     */
    View.OnClickListener onRetryListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            utils.hide();
            eventsPresenter.getEvents(0);
        }
    };

    @Override
    public void onErrorConnection() {
        // When the adapter shows its progress item and holds more than one item, only a partial
        // error view appears; otherwise the error covers the whole container.
        if (adapter.isShowProgress() && adapter.getItemCount() > 1) {
            utils.part(onRetryListener);
        } else {
            utils.full(onRetryListener);
        }
    }

    @Override
    public void onLastUpdateErrorConnection() {
        // A failed last-update save closes the activity the same way a successful one does.
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void onAnalyticsScreen() {
        // The screen is reported under the lower-cased name of the EVENTS enum value.
        AnalyticsNew.screen(ScreenAnalyticsModel.Screen.EVENTS.toString().toLowerCase());
    }

    @Override
    public ScreenAnalyticsModel getScreenAnalytics() {
        return new ScreenAnalyticsModel(ScreenAnalyticsModel.Screen.EVENTS);
    }

    /**
     * Builds the tweet text from the title, then a newline and the description, then the app URL
     * with no separator before it. A null title or description is skipped: title "A" with no
     * description gives "A" followed directly by the URL.
     */
    private String getShareText(RecyclerView.ViewHolder holder) {
        StringBuilder stringBuilder = new StringBuilder();
        if (adapter.getShareTitle(holder) != null)
            stringBuilder.append(adapter.getShareTitle(holder));
        if (adapter.getShareDescription(holder) != null) {
            stringBuilder.append("\n");
            stringBuilder.append(adapter.getShareDescription(holder));
        }
        stringBuilder.append(getString(R.string.app_url));
        return stringBuilder.toString();
    }
}
