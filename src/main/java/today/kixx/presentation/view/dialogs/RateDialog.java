/*
 * Rating prompt that shows the user's name and avatar with an animated stars image and offers
 * three choices. Going to the store and reporting a problem both set rated in SPUtils, while
 * ask-later and back press call setAskLater instead. The three buttons also log a
 * RateAnalyticsModel event tagged with the lobby screen. Picasso is built per dialog in the
 * constructor with an OkHttp downloader and shut down in onStop. Outside taps are disabled, so
 * leaving takes a button or back.
 */
package today.kixx.presentation.view.dialogs;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.graphics.drawable.AnimatedVectorDrawableCompat;
import android.support.v4.content.ContextCompat;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jakewharton.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import okhttp3.OkHttpClient;

import today.kixx.R;
import today.kixx.analytic.AnalyticsNew;
import today.kixx.analytic.event.EventAnalyticsModel;
import today.kixx.analytic.event.RateAnalyticsModel;
import today.kixx.analytic.screen.ScreenAnalyticsModel;
import today.kixx.presentation.view.activities.FeedbackActivity;
import today.kixx.presentation.view.utils.SPUtils;

public class RateDialog extends AlertDialog {

    /**
     * Context from the constructor, used for preferences, resources and starting activities.
     */
    private final Context context;
    private final String userName;
    private final String avatar;
    /**
     * Owned by this dialog: created in the constructor and shut down in onStop.
     */
    private final Picasso picasso;

    @BindView(R.id.img_user_avatar) CircleImageView imgUserAvatar;
    @BindView(R.id.txt_user_name) TextView txtUserName;
    @BindView(R.id.img_rate_stars) ImageView imgRateStars;

    @OnClick(R.id.go_market)
    void goMarket() {
        dismiss();

        // The market scheme targets the store app; the catch below falls back to the web page when
        // no activity handles it.
        final Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the store screen off the back stack, and NEW_DOCUMENT together with
        // MULTIPLE_TASK opens it in a task of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

        try {
            context.startActivity(intent);

            // Rated is set only after startActivity returns; on the fallback path it stays unset.
            SPUtils spUtils = new SPUtils(context);
            spUtils.setRated(true);

        } catch (ActivityNotFoundException e) {
            // Opens the web store page with the same package name.
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" +
                            context.getPackageName())));
        }

        // Logged on both paths, because it comes after the try block.
        AnalyticsNew.event(new EventAnalyticsModel(
                new RateAnalyticsModel(RateAnalyticsModel.Rate.POPUP, "rate"),
                new ScreenAnalyticsModel(ScreenAnalyticsModel.Screen.LOBBY)
        ));
    }

    @OnClick(R.id.reset_counting)
    void resetCounting() {
        SPUtils utils = new SPUtils(context);
        // Unlike the other two choices, this one calls setAskLater and does not set rated.
        utils.setAskLater();

        dismiss();

        AnalyticsNew.event(new EventAnalyticsModel(
                new RateAnalyticsModel(RateAnalyticsModel.Rate.POPUP, "later"),
                new ScreenAnalyticsModel(ScreenAnalyticsModel.Screen.LOBBY)
        ));
    }

    @OnClick(R.id.problems)
    void onProblems() {
        dismiss();

        SPUtils spUtils = new SPUtils(context);
        // Marks the app as rated, like the store path, before FeedbackActivity opens.
        spUtils.setRated(true);

        getContext().startActivity(new Intent(getContext(), FeedbackActivity.class));

        AnalyticsNew.event(new EventAnalyticsModel(
                new RateAnalyticsModel(RateAnalyticsModel.Rate.POPUP, "issues"),
                new ScreenAnalyticsModel(ScreenAnalyticsModel.Screen.LOBBY)
        ));
    }

    public RateDialog(Context context, String userName, String avatar) {
        super(context, 2131820795);
        this.context = context;
        this.userName = userName;
        this.avatar = avatar;
        // A private Picasso with its own OkHttpClient, so shutting it down in onStop affects no
        // other Picasso instance.
        picasso = new Picasso.Builder(this.context).downloader(new OkHttp3Downloader(new OkHttpClient())).build();
    }

    @Override
    public void onBackPressed() {
        // Back dismisses through super and then records ask-later, like the reset_counting button
        // but with no analytics event.
        super.onBackPressed();
        SPUtils utils = new SPUtils(context);
        utils.setAskLater();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops this dialog's Picasso once the dialog is no longer visible.
        picasso.shutdown();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Outside taps cannot dismiss, so every exit goes through a button or back.
        setCanceledOnTouchOutside(false);
        setContentView(2131427566);
        ButterKnife.bind(this);

        // create may return null when the drawable cannot be loaded, hence the check before start.
        AnimatedVectorDrawableCompat animatedDrawable = AnimatedVectorDrawableCompat.create(context, 2131230812);
        imgRateStars.setImageDrawable(animatedDrawable);
        if (animatedDrawable != null) {
            animatedDrawable.start();
        }

        txtUserName.setText(userName);

        // A null or empty avatar skips the network and shows the placeholder at once; a failed
        // load shows the same drawable id through error.
        if (avatar != null && !avatar.isEmpty()) {
            picasso.load(avatar)
                    .error(ContextCompat.getDrawable(context, 2131231083))
                    .into(imgUserAvatar);
        } else {
            imgUserAvatar.setImageDrawable(ContextCompat.getDrawable(context, 2131231083));
        }

        // setAnimation schedules scale_in to run when the avatar is next drawn, instead of
        // starting it at once.
        Animation anim = AnimationUtils.loadAnimation(context, R.anim.scale_in);
        imgUserAvatar.setAnimation(anim);
    }
}
