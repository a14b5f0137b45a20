/*
 * Shows a stack of nearly full-height result cards, each backed by one object in a mixed list:
 * level stages, fantasy event results, rewards, cancellations, licenses, collections, and
 * registration or e-mail prompts. addItems rebuilds that list from an EventListModel in a fixed
 * order. getItemViewType picks a numeric card type from each object's class, and
 * onCreateViewHolder and onBindViewHolder turn that type into a holder and fill it. Cards leave
 * through onRemove, which either slides the view away first or removes it at once, then reports to
 * the EventsListCallback. The getShare methods map the same card types to share texts and images.
 */
package today.kixx.presentation.view.adapters;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import today.kixx.App;
import today.kixx.R;
import today.kixx.presentation.model.CanceledModel;
import today.kixx.presentation.model.CollectionModel;
import today.kixx.presentation.model.EmailModel;
import today.kixx.presentation.model.EventListModel;
import today.kixx.presentation.model.ExperienceModel;
import today.kixx.presentation.model.LicenseModel;
import today.kixx.presentation.model.MoneyModel;
import today.kixx.presentation.model.RegistrationModel;
import today.kixx.presentation.model.RewardModel;
import today.kixx.presentation.model.StageModel;
import today.kixx.presentation.model.TournamentModel;
import today.kixx.presentation.model.UserEventModel;
import today.kixx.presentation.view.adapters.callback.EventsListCallback;
import today.kixx.presentation.view.holders.CanceledEventHolder;
import today.kixx.presentation.view.holders.CollectionsEventHolder;
import today.kixx.presentation.view.holders.EmailEventHolder;
import today.kixx.presentation.view.holders.ExperienceEventHolder;
import today.kixx.presentation.view.holders.LicenseEventHolder;
import today.kixx.presentation.view.holders.ProgressHolder;
import today.kixx.presentation.view.holders.RegistrationEventHolder;
import today.kixx.presentation.view.holders.RewardEventHolder;
import today.kixx.presentation.view.holders.StageEventHolder;
import today.kixx.presentation.view.ui.LogLayoutManager;
import today.kixx.presentation.view.utils.ImageUtils;

/**
 * Адаптер для логин карточек посля завершения турнира
 */
public class EventsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Mixed list of card models, where a null entry stands for the progress placeholder; addItems
     * replaces the whole list rather than appending to it.
     */
    private ArrayList<Object> data;
    private final Context context;
    /**
     * Read for its height when each card is sized and for its layout manager when new items
     * arrive.
     */
    private final RecyclerView recyclerView;
    /**
     * Receives onCardClosed after each removal and onClose once the list is empty; it is called
     * without a null check, so Builder.callback must be set before any card is removed.
     */
    private final EventsListCallback callback;

    /**
     * withProgress asks for a placeholder at construction; showProgress records that one has been
     * appended.
     */
    private final boolean withProgress;
    private boolean showProgress;

    private EventsListAdapter(Builder builder) {
        this.recyclerView = builder.recyclerView;
        this.withProgress = builder.withProgress;
        this.context = builder.context;
        this.callback = builder.callback;

        // Runs after the fields are copied, because showProgress reads data and notifies the
        // adapter.
        init();
    }

    private void init() {
        if (data == null) {
            this.data = new ArrayList<>();
        }
        if (withProgress) {
            showProgress();
        }
    }

    private void showProgress() {
        // The null is appended at the end; with the empty list created in init it lands at index
        // 0, which is the index passed to notifyItemInserted.
        this.data.add(null);
        showProgress = true;
        notifyItemInserted(0);
    }

    @Override
    public int getItemViewType(int position) {
        Object obj = data.get(position);
        // The class tests run in this order and the first match wins. Any object that is none of
        // the listed models, including a null that isProgress rejects, falls through to type 2,
        // the experience card. These numbers must match the branches in onCreateViewHolder and the
        // switch cases in the getShare methods.
        return isProgress(position) ? 0 :
                (obj instanceof StageModel) ? 1 :
                        (obj instanceof RewardModel) ? 3 :
                                (obj instanceof CanceledModel) ? 4 :
                                        (obj instanceof LicenseModel) ? 5 :
                                                (obj instanceof CollectionModel) ? 6 :
                                                        (obj instanceof RegistrationModel) ? 7 :
                                                                (obj instanceof EmailModel) ? 8 : 2;
    }

    private boolean isProgress(int position) {
        // All three conditions must hold, so a null at position 0 is never reported as progress
        // and getItemViewType gives it type 2.
        return isShowProgress() && data.get(position) == null && position != 0;
    }

    public boolean isShowProgress() {
        return showProgress;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        View v;

        // Every card gets the list's full width and the list's height minus one pixel, read when
        // the holder is created; for a 1200 px RecyclerView each card is 1199 px tall.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                this.recyclerView.getHeight() - 1);

        // Each branch inflates the layout for one type from getItemViewType and applies the shared
        // size; every holder except ProgressHolder also receives the callback.
        if (viewType == 0) {
            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.card_fantasy_progress, parent, false);
            v.setLayoutParams(layoutParams);
            vh = new ProgressHolder(v);
        } else if (viewType == 1) {
            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.card_log_common, parent, false);
            v.setLayoutParams(layoutParams);
            vh = new StageEventHolder(v, callback);
        } else if (viewType == 3) {
            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.card_log_reward, parent, false);
            v.setLayoutParams(layoutParams);
            vh = new RewardEventHolder(v, callback);
        } else if (viewType == 4) {
            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.card_canceled, parent, false);
            v.setLayoutParams(layoutParams);
            vh = new CanceledEventHolder(v, callback);
        } else if (viewType == 5) {
            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.card_license, parent, false);
            v.setLayoutParams(layoutParams);
            vh = new LicenseEventHolder(v, callback);
        } else if (viewType == 6) {
            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.card_collection, parent, false);
            v.setLayoutParams(layoutParams);
            vh = new CollectionsEventHolder(v, callback);
        } else if (viewType == 7) {
            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.card_message_registration, parent, false);
            v.setLayoutParams(layoutParams);
            vh = new RegistrationEventHolder(v, callback);
        } else if (viewType == 8) {
            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.card_message_emal_confimation, parent, false);
            v.setLayoutParams(layoutParams);
            vh = new EmailEventHolder(v, callback);
        } else {
            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.card_log_experience, parent, false);
            v.setLayoutParams(layoutParams);
            vh = new ExperienceEventHolder(v, callback);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // A recycled view may still carry the offset left by the slide-out in
        // notifyItemRemovedAnimated, because animating x changes translationX, so the offset is
        // cleared before binding.
        holder.itemView.setTranslationX(0);
        if (!(holder instanceof ProgressHolder)) {
            // Each branch checks both the holder class and the model class, so a mismatched pair
            // is left unbound instead of failing on the cast.
            if (holder instanceof CanceledEventHolder && data.get(position) instanceof CanceledModel)
                ((CanceledEventHolder) holder).bind((CanceledModel) data.get(position));
            if (holder instanceof LicenseEventHolder && data.get(position) instanceof LicenseModel)
                ((LicenseEventHolder) holder).bind((LicenseModel) data.get(position));
            if (holder instanceof CollectionsEventHolder && data.get(position) instanceof CollectionModel)
                ((CollectionsEventHolder) holder).bind((CollectionModel) data.get(position));
            if (holder instanceof StageEventHolder && data.get(position) instanceof StageModel) {
                StageModel stageModel = (StageModel) data.get(position);
                StageEventHolder h = (StageEventHolder) holder;

                h.tvOldValue.setText(String.valueOf(stageModel.levelPrev));
                h.tvNewValue.setText(String.valueOf(stageModel.levelNext));

                h.tvDismiss.setText(context.getString(R.string.infinitive_got_it));
                // The avatar is the signed-in user's rather than one carried by the stage model,
                // and the same drawable serves as the placeholder while loading and as the image
                // on error.
                String selfie = null;
                if (App.getInstance().getCurrentUser() != null)
                    selfie = App.getInstance().getCurrentUser().avatar;
                Picasso.with(context).load(ImageUtils.getImageUrl(selfie))
                        .error(R.drawable.player_test_4).placeholder(R.drawable.player_test_4)
                        .into(h.ivAvatar);
                h.tvReachedLvl.setText(R.string.message_stage_reached_level);
                h.gtvStage.setText(context.getString(R.string.template_level_you_are, stageModel.levelNext));

                // The target offset is computed inside the runnable, 100 ms after binding, from
                // the bar and avatar widths at that moment; with a 600 px bar and an 80 px avatar,
                // the avatar slides 520 px to the bar's right end over 500 ms.
                h.ivAvatar.postDelayed(() -> {
                    ObjectAnimator animation = ObjectAnimator.ofFloat(h.ivAvatar, "translationX",
                            h.vBar.getWidth() - h.ivAvatar.getWidth());
                    animation.setInterpolator(new AccelerateDecelerateInterpolator());
                    animation.setDuration(500);
                    animation.start();
                }, 100);
            }

            if (holder instanceof ExperienceEventHolder && data.get(position) instanceof UserEventModel) {
                UserEventModel userEventModel = (UserEventModel) data.get(position);
                ExperienceEventHolder h = (ExperienceEventHolder) holder;

                // reInit comes first so the holder starts from its default state before any field
                // below is set.
                h.reInit();
                if (userEventModel.league != null) {
                    // A missing tournament is replaced by a default one with id -1 built from
                    // resources; it is written back into the model, so later binds of the same
                    // model see it too.
                    if (userEventModel.league.tournament == null) {
                        TournamentModel defaultTournament = new TournamentModel(-1);
                        defaultTournament.name = context.getString(R.string.dummy_default_tournament);
                        defaultTournament.color = context.getString(R.string.default_tournament_color);
                        defaultTournament.additionalColor = context.getString(R.string.default_tournament_addColor);

                        userEventModel.league.tournament = defaultTournament;
                    }

                    if (userEventModel.league.tournament.color != null
                            && userEventModel.league.tournament.color.length() > 0) {
                        Drawable drawable = h.ivTeam.getDrawable();
                        int color = 0;
                        // Color.parseColor throws on a string it cannot read, and in that case the
                        // default tournament color resource is used instead.
                        try {
                            color = Color.parseColor(userEventModel.league.tournament.color);
                        } catch (Exception e) {
                            color = Color.parseColor(context.getString(R.string.default_tournament_color));
                        }

                        // mutate gives this view its own drawable state, so the tint does not
                        // spread to other views that share the same image resource.
                        drawable = DrawableCompat.wrap(drawable).mutate();
                        DrawableCompat.setTint(drawable, color);

                        h.ivTeam.setImageDrawable(drawable);
                    }
                    // Html.fromHtml(...).toString() strips any markup from the names and keeps
                    // only their text.
                    h.tvLeagueName.setText(Html.fromHtml(userEventModel.league.name).toString());
                    h.tvTournamentName.setText(Html.fromHtml(userEventModel.league.tournament.name).toString());

                    if (userEventModel.fantasyTeam != null) {
                        h.tvWins.setVisibility(View.VISIBLE);
                        // Here the Spanned is kept, so the place stays bold; place 3 in a league
                        // of 50 reads 3/50 with the 3 in bold.
                        h.tvWins.setText(Html.fromHtml("<b>" + userEventModel.fantasyTeam.place + "</b>/"
                                + userEventModel.league.usersCount));
                    } else
                        h.tvWins.setVisibility(View.INVISIBLE);

                    SimpleDateFormat format = new SimpleDateFormat(
                            context.getString(R.string.template_date),
                            Locale.getDefault());

                    // finish is in seconds.
                    String text = format.format(new Date(userEventModel.league.finish * 1000));
                    h.tvStartDate.setText(text);
                }
                // The message is set even when league is null.
                h.tvWinMessage.setText(userEventModel.message);

                // gtvExp is hidden and llDetails emptied on every bind, because a recycled holder
                // still holds the rows and visibility from its previous model.
                h.gtvExp.setVisibility(View.GONE);
                h.llDetails.removeAllViews();
                h.onBind();

                if (userEventModel.experience != null) {
                    int expDiff = 0;
                    // One TextView row is added for each experience entry, showing newValue minus
                    // oldValue through template_sign_number followed by the entry's message. The
                    // deltas are also summed, so entries from 100 to 150 and from 150 to 170 give
                    // rows for 50 and 20 and a total of 70.
                    for (ExperienceModel model : userEventModel.experience) {
                        int _d = model.newValue - model.oldValue;
                        TextView deltaTextView = new TextView(context);
                        deltaTextView.setTextColor(context.getResources().getColor(R.color.darkGrey));
                        deltaTextView.setTextSize(12);
                        deltaTextView.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
                        deltaTextView.setText(context.getResources()
                                .getString(R.string.template_sign_number, _d) + model.message);
                        h.llDetails.addView(deltaTextView);
                        expDiff += _d;
                    }

                    // The total line appears only for a positive sum; zero or a net loss leaves
                    // gtvExp hidden.
                    if (expDiff > 0) {
                        h.gtvExp.setText(context.getString(R.string.experience_earned, expDiff));
                        h.gtvExp.setVisibility(View.VISIBLE);
                    }
                }

                h.gtvMoney.setVisibility(View.GONE);
                // isPayed chooses the source: 0 sums money, 1 sums realMoney, and any other value,
                // a null league or a missing list leaves gtvMoney hidden.
                if (userEventModel.league != null && userEventModel.league.isPayed == 0
                        && userEventModel.money != null) {
                    float diff = 0;
                    for (MoneyModel m : userEventModel.money) {
                        diff += (m.newValue - m.oldValue);
                    }
                    // Amounts are held in hundredths and divided by 100 for display. A remainder
                    // picks the float template, so 250 shows as 2.5, while 300 uses the clear
                    // template with 3.0.
                    if (diff > 0) {
                        h.gtvMoney.setVisibility(View.VISIBLE);
                        if (diff % 100 != 0) {
                            h.gtvMoney.setText(context.getString(R.string.template_money_earned_float,
                                    diff / 100));
                        } else {
                            h.gtvMoney.setText(context.getString(R.string.template_money_earned_float_clear,
                                    diff / 100));
                        }
                    } else {
                        h.gtvMoney.setVisibility(View.GONE);
                    }
                } else if (userEventModel.league != null && userEventModel.league.isPayed == 1
                        && userEventModel.realMoney != null) {
                    float diff = 0;
                    for (MoneyModel m : userEventModel.realMoney) {
                        diff += (m.newValue - m.oldValue);
                    }
                    // Same split as above for real money, with its own pair of templates.
                    if (diff > 0) {
                        if (diff % 100 != 0) {
                            h.gtvMoney.setText(context.getString(R.string.template_money_real_earned, diff / 100));
                        } else {
                            h.gtvMoney.setText(context.getString(R.string.template_money_real_earned_clear, diff / 100));
                        }
                        h.gtvMoney.setVisibility(View.VISIBLE);
                    } else {
                        h.gtvMoney.setVisibility(View.GONE);
                    }
                } else
                    h.gtvMoney.setVisibility(View.GONE);
            }
            if (holder instanceof RewardEventHolder && data.get(position) instanceof RewardModel)
                ((RewardEventHolder) holder).bind((RewardModel) data.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * The new list is built in this fixed order: registration prompt, e-mail prompt, events,
     * stage, canceled, license, collections, rewards. Any progress placeholder in the old list is
     * discarded along with it. Each list in eventsModel must be non-null, because ArrayList.addAll
     * throws on null.
     */
    public void addItems(EventListModel eventsModel) {
        this.data = new ArrayList<>();

        if (eventsModel.popupRegistration)
            this.data.add(new RegistrationModel());

        if (eventsModel.popupEmail)
            this.data.add(new EmailModel());

        this.data.addAll(eventsModel.eventList);
        if (eventsModel.stage != null)
            this.data.add(eventsModel.stage);
        this.data.addAll(eventsModel.canceled);
        this.data.addAll(eventsModel.license);
        this.data.addAll(eventsModel.collections);
        this.data.addAll(eventsModel.rewards);


        // LogLayoutManager is given the index of the last item, 5 for six cards and -1 for none,
        // before the adapter signals the full change.
        if (recyclerView.getLayoutManager() instanceof LogLayoutManager)
            ((LogLayoutManager) recyclerView.getLayoutManager()).setPos(this.data.size() - 1);
        notifyDataSetChanged();
    }

    /**
     * withButton picks the slide-out path; a holder already detached from the adapter gives
     * NO_POSITION, and then nothing happens.
     */
    public void onRemove(final RecyclerView.ViewHolder viewHolder, boolean withButton) {
        int position = viewHolder.getAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {

            // The animated path removes the item and notifies RecyclerView only when the slide
            // ends, while the plain path does both at once.
            if (withButton) {
                notifyItemRemovedAnimated(position, viewHolder.itemView);
            }else{
                removeAt(position);
            }
        }
    }

    /**
     * The item is removed and RecyclerView notified before the callback hears of it, and onClose
     * follows only once the last card is gone.
     */
    private void removeAt(int position) {
        data.remove(position);
        notifyItemRemoved(position);
        callback.onCardClosed();

        if (data.size() == 0)
            callback.onClose();
    }

    private void notifyItemRemovedAnimated(final int position, final View v) {
        // slide the card off screen to the left
        float translationX = -v.getWidth();
        Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // the slide is over, so remove the item and notify the removal now
                removeAt(position);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }
        };

        // The view moves left by its own width over 300 ms; only onAnimationEnd acts, removing the
        // item at the position captured when the slide began.
        v.animate().xBy(translationX)
                .setDuration(300)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .setListener(animatorListener)
                .start();
    }

    /**
     * Types 1 and 2 share the level image resource. A reward uses its template's image when it has
     * a template, and a license uses its own image; any other type or an unplaced holder yields
     * null.
     */
    public String getShareImage(RecyclerView.ViewHolder viewHolder) {
        String shareImage = null;
        int position = viewHolder.getAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            int type = getItemViewType(position);
            switch (type) {
                case 1: { //stage
                    shareImage = context.getString(R.string.image_name_share_level);
                    break;
                }
                case 2: { //events
                    shareImage = context.getString(R.string.image_name_share_level);
                    break;
                }
                case 3: { //reward
                    RewardModel rewardModel = (RewardModel) data.get(position);
                    if (rewardModel.template != null)
                        shareImage = rewardModel.template.shareImage;
                    break;
                }
                case 5: { //license
                    LicenseModel licenseModel = (LicenseModel) data.get(position);
                    shareImage = licenseModel.shareImage;
                    break;
                }
            }
        }
        return shareImage;
    }

    /**
     * Stage cards get a level title, event cards a top-percent title, and rewards and licenses the
     * title from their models; other types or an unplaced holder yield null.
     */
    public String getShareTitle(RecyclerView.ViewHolder viewHolder) {
        String shareTitle = null;
        int position = viewHolder.getAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            int type = getItemViewType(position);
            switch (type) {
                case 1: { //stage
                    StageModel stageModel = (StageModel) data.get(position);
                    shareTitle = context.getString(R.string.message_share_reach_lvl, stageModel.levelNext);
                    break;
                }
                case 2: { //events
                    UserEventModel userEventModel = (UserEventModel) data.get(position);
                    if (userEventModel.fantasyTeam != null && userEventModel.league != null) {
                        // Share of players ranked below this team in whole percent, using integer
                        // division: place 5 out of 50 gives (50 - 5) * 100 / 50 = 90. usersCount
                        // must be non-zero for the division.
                        int percent = ((userEventModel.league.usersCount - userEventModel.fantasyTeam.place) * 100
                                / userEventModel.league.usersCount);
                        shareTitle = context.getString(R.string.message_share_top_percent, percent);
                    }
                    break;
                }
                case 3: { //reward
                    RewardModel rewardModel = (RewardModel) data.get(position);
                    shareTitle = rewardModel.shareTitle;
                    break;
                }
                case 5: { //license
                    LicenseModel licenseModel = (LicenseModel) data.get(position);
                    shareTitle = licenseModel.shareTitle;
                    break;
                }
            }
        }
        return shareTitle;
    }

    /**
     * Only types 2, 3 and 5 have a description, and events use the fixed fantasy description
     * resource.
     */
    public String getShareDescription(RecyclerView.ViewHolder viewHolder) {
        String shareDescription = null;
        int position = viewHolder.getAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            int type = getItemViewType(position);
            switch (type) {
                case 2: { //events
                    shareDescription = context.getString(R.string.share_event_fantasy_description);
                    break;
                }
                case 3: { //reward
                    RewardModel rewardModel = (RewardModel) data.get(position);
                    shareDescription = rewardModel.shareDescription;
                    break;
                }
                case 5: { //license
                    LicenseModel licenseModel = (LicenseModel) data.get(position);
                    shareDescription = licenseModel.shareDescription;
                    break;
                }
            }
        }
        return shareDescription;
    }

    /**
     * Context and RecyclerView are required; callback is set through its own method, and
     * withProgress keeps its default of false.
     */
    public static class Builder {
        private final Context context;
        private final RecyclerView recyclerView;
        private EventsListCallback callback;

        private boolean withProgress = false;

        public Builder(Context context, RecyclerView recyclerView) {
            this.context = context;
            this.recyclerView = recyclerView;
        }

        public Builder callback(EventsListCallback callback) {
            this.callback = callback;
            return this;
        }

        public EventsListAdapter build() {
            return new EventsListAdapter(this);
        }
    }
}
