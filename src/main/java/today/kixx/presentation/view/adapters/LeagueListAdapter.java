/*
 * Feeds a RecyclerView with one mixed list, data, holding league cards, several kinds of informer
 * cards and a trailing progress row, where a null element stands for the progress row.
 * getItemViewType maps each element to a numeric view type, onCreateViewHolder inflates the
 * matching holder, and onBindViewHolder fills it; league cards end by calling users() to draw a
 * row of avatar circles. addItems appends a page of leagues above the trailing null and places
 * informers by priority, while setUserLeagues and setOneTournament change how later binds colour
 * and label the play button. Bonus informers with an expiry run a per-holder CountDownTimer that
 * removes their row when it finishes. Instances come only from Builder, whose settings are copied
 * once when build() runs.
 */
package today.kixx.presentation.view.adapters;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.format.DateUtils;
import android.text.style.ImageSpan;
import android.text.style.TypefaceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import today.kixx.App;
import today.kixx.R;
import today.kixx.presentation.model.BonusModel;
import today.kixx.presentation.model.FantasyPlayerModel;
import today.kixx.presentation.model.InformerModel;
import today.kixx.presentation.model.LeagueModel;
import today.kixx.presentation.model.TournamentModel;
import today.kixx.presentation.model.UserModel;
import today.kixx.presentation.view.adapters.callback.InformerCallback;
import today.kixx.presentation.view.adapters.callback.LeagueCallback;
import today.kixx.presentation.view.adapters.callback.RelatedPlayerCallback;
import today.kixx.presentation.view.holders.InformerBestPlayerHolder;
import today.kixx.presentation.view.holders.InformerBestUserHolder;
import today.kixx.presentation.view.holders.InformerBonusHolder;
import today.kixx.presentation.view.holders.InformerNewsHolder;
import today.kixx.presentation.view.holders.InformerPictureHolder;
import today.kixx.presentation.view.holders.InformerTextHolder;
import today.kixx.presentation.view.holders.LeagueHolder;
import today.kixx.presentation.view.holders.ProgressHolder;
import today.kixx.presentation.view.holders.RelatedPlayerHolder;
import today.kixx.presentation.view.listeners.EndlessListener;
import today.kixx.presentation.view.utils.CustomDateUtils;
import today.kixx.presentation.view.utils.ImageUtils;
import today.kixx.presentation.view.utils.ScreenUtils;
import today.kixx.presentation.view.utils.Utils;

/**
 * Adapter over data. Whenever a page is added, the list is expected to end with the null progress
 * element, because insertions use getItemCount() - 1 as the slot just above it.
 */
public class LeagueListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * When true, the null progress element is appended on construction and again after
     * removeItems.
     */
    private final boolean withProgress;
    private final LeagueCallback callback;
    private final InformerCallback informerCallback;

    private List<Object> data;
    /**
     * Whether the progress row's bar is visible; the null element itself stays in data when this
     * turns false.
     */
    private boolean showProgress;
    /**
     * Shared Picasso instance used by users() for avatar downloads; informer and player images go
     * through Picasso.with(context) instead.
     */
    private Picasso picasso;
    private static final String LAST_CHANCE_TAG = "last_chance";
    /**
     * One countdown per bonus holder, so a rebind can cancel a timer that would otherwise keep
     * writing into that holder's views.
     */
    private final Map<RecyclerView.ViewHolder, CountDownTimer> bonusTimers = new HashMap<>();
    /**
     * Leagues the user has joined; each league bind scans this list by id to pick the button state
     * and to copy usersCount.
     */
    private List<LeagueModel> userLeagues;

    /**
     * When true, league cards use grey and additionalColor instead of each tournament's own
     * colours; only setOneTournament changes it.
     */
    private boolean oneTournament = false;
    private int additionalColor;


    /**
     * Pixel width available for avatar circles on a league card; it is computed once in init.
     */
    private int widthUsersBlock;

    /**
     * Moved forward in init to the same time one calendar day after construction.
     */
    private final GregorianCalendar gc = new GregorianCalendar();

    /**
     * Builder fields are copied before init, which needs context for resources and for the Picasso
     * instance.
     */
    private LeagueListAdapter(Builder builder) {
        this.withProgress = builder.withProgress;
        this.context = builder.context;
        this.callback = builder.callback;
        this.informerCallback = builder.informerCallback;

        this.picasso = ImageUtils.getOkHttpPicasso(context);

        init();
    }

    private void init() {
        gc.add(Calendar.DATE, 1);

        if (data == null) {
            this.data = new ArrayList<>();
        }

        // On the still-empty list this makes the null progress element the first and only item.
        if (withProgress) {
            showProgress();
        }

        if (userLeagues == null) {
            this.userLeagues = new ArrayList<>();
        }

        Resources resources = context.getResources();

        // Screen width in portrait orientation, screen height otherwise
        int screenWidth;
        if (resources.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            screenWidth = resources.getDisplayMetrics().widthPixels;
        } else {
            screenWidth = resources.getDisplayMetrics().heightPixels;
        }
        // Example: with widthPixels 1080 and dpToPx(68) returning 204, widthUsersBlock is 876;
        // users() later divides it by dpToPx(26) to count avatar circles.
        widthUsersBlock = screenWidth - ScreenUtils.dpToPx(68);
    }

    // View types: 1 league, 2 progress, 3 informer text, 4 informer picture,
    // 5 informer news, 6 informer best player, 7 informer best user, 8 informer bonus
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than 2 to 8, in practice type 1, falls through to a LeagueHolder;
        // informer holders receive informerCallback and league holders receive callback, either of
        // which stays null if Builder never set it.
        RecyclerView.ViewHolder holder;
        if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.progress_item, parent, false);
            holder = new ProgressHolder(view);
        } else if (viewType == 3) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_informer_text, parent, false);
            holder = new InformerTextHolder(view, informerCallback);
        } else if (viewType == 4) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_informer_picture, parent, false);
            holder = new InformerPictureHolder(view, informerCallback);
        } else if (viewType == 5) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_informer_news, parent, false);
            holder = new InformerNewsHolder(view, informerCallback);
        } else if (viewType == 6) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_informer_best_player, parent, false);
            holder = new InformerBestPlayerHolder(view, informerCallback);
        } else if (viewType == 7) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_informer_best_user, parent, false);
            holder = new InformerBestUserHolder(view, informerCallback);
        } else if (viewType == 8) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_informer_bonus, parent, false);
            holder = new InformerBonusHolder(view, informerCallback);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.league_item, parent, false);
            holder = new LeagueHolder(view, callback);
        }
        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder base, final int position) {
        // Branches are tested in the same order as getItemViewType; the last one checks instanceof
        // LeagueModel directly, so an element matching no branch binds nothing.
        if (isProgress(position)) {
            ProgressHolder holder = (ProgressHolder) base;

            // The row stays in the list in both cases; hiding only collapses the bar with GONE.
            if (showProgress) {
                holder.pbProgress.setVisibility(View.VISIBLE);
            } else {
                holder.pbProgress.setVisibility(View.GONE);
            }
        } else if (getItemViewType(position) == 3) {

            InformerTextHolder holder = (InformerTextHolder) base;
            InformerModel informer = (InformerModel) this.data.get(position);
            holder.setPos(position);

            holder.gtvCaption.setText(informer.title);
            // A null or empty title collapses the caption so no blank gap is left; the text view
            // below follows the same rule.
            if (informer.title == null || informer.title.length() == 0) {
                holder.gtvCaption.setVisibility(View.GONE);
            } else {
                holder.gtvCaption.setVisibility(View.VISIBLE);
            }

            holder.tvText.setText(informer.text);
            if (informer.text == null || informer.text.length() == 0) {
                holder.tvText.setVisibility(View.GONE);
            } else {
                holder.tvText.setVisibility(View.VISIBLE);
            }

            holder.tvButton.setText(informer.button);
            // The button shows only with a non-empty label and at least one target: a non-empty
            // link_android or a non-empty action.
            if (informer.button == null || informer.button.isEmpty() || (
                    (informer.link_android == null || informer.link_android.isEmpty()) && (informer.action == null || informer.action.isEmpty())
            )) {
                holder.tvButton.setVisibility(View.GONE);
            } else {
                holder.tvButton.setVisibility(View.VISIBLE);
            }

            // canHide == 1 shows the close icon; any other value hides it with INVISIBLE, which
            // keeps its space in the layout.
            if (informer.canHide == 1) {
                holder.ivClose.setVisibility(View.VISIBLE);
            } else {
                holder.ivClose.setVisibility(View.INVISIBLE);
            }

        } else if (getItemViewType(position) == 4) {

            InformerPictureHolder holder = (InformerPictureHolder) base;
            InformerModel informer = (InformerModel) this.data.get(position);
            holder.setPos(position);

            Picasso.with(context)
                    .load(informer.image_android)
                    .into(holder.ivImage);


            // Falls back to the success colour when button_color is null or a string
            // Color.parseColor rejects, since parseColor throws in both cases and the exception is
            // caught here.
            int buttoncolor = ContextCompat.getColor(context, R.color.success);
            try {
                buttoncolor = Color.parseColor(informer.button_color);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Same visibility rule as the text informer, but colour and label are only written
            // when the button is shown.
            if (informer.button == null || informer.button.isEmpty() || (
                    (informer.link_android == null || informer.link_android.isEmpty()) && (informer.action == null || informer.action.isEmpty())
            )) {
                holder.tvButton.setVisibility(View.GONE);
            } else {
                // In the hidden branch the background and label are left untouched, so a recycled
                // view keeps its earlier values.
                holder.tvButton.setBackgroundColor(buttoncolor);
                holder.tvButton.setText(informer.button);
                holder.tvButton.setVisibility(View.VISIBLE);
            }

        } else if (getItemViewType(position) == 5) {

            InformerNewsHolder holder = (InformerNewsHolder) base;
            InformerModel informer = (InformerModel) this.data.get(position);
            holder.setPos(position);

            holder.gtvCaption.setText(informer.title);
            if (informer.title == null || informer.title.length() == 0) {
                holder.gtvCaption.setVisibility(View.GONE);
            } else {
                holder.gtvCaption.setVisibility(View.VISIBLE);
            }

            holder.tvText.setText(informer.text);
            if (informer.text == null || informer.text.length() == 0) {
                holder.tvText.setVisibility(View.GONE);
            } else {
                holder.tvText.setVisibility(View.VISIBLE);
            }

            // Clears player views left from an earlier bind of this recycled holder, then adds one
            // related_player_item per entry in informer.news.players.
            holder.flPlayers.removeAllViews();
            if (informer.news != null && informer.news.players != null) {
                for (FantasyPlayerModel player : informer.news.players) {

                    View v = LayoutInflater.from(context).inflate(R.layout.related_player_item, holder.flPlayers, false);

                    // The click callback only forwards to the base RelatedPlayerCallback.onClick.
                    RelatedPlayerHolder playerHolder = new RelatedPlayerHolder(v, new RelatedPlayerCallback() {
                        @Override
                        public void onClick(RelatedPlayerHolder holder) {
                            super.onClick(holder);
                        }
                    });

                    // The default player photo is shown while Picasso loads bigPhoto.
                    Picasso.with(context).load(Uri.parse(player.bigPhoto)).placeholder(R.drawable.ic_default_player_photo).into(playerHolder.imgAvatar);
                    playerHolder.tvTitle.setText(player.title);

                    holder.flPlayers.addView(v);

                }
            }

            if (informer.canHide == 1) {
                holder.ivClose.setVisibility(View.VISIBLE);
            } else {
                holder.ivClose.setVisibility(View.INVISIBLE);
            }
        } else if (getItemViewType(position) == 6) {

            InformerBestPlayerHolder holder = (InformerBestPlayerHolder) base;
            InformerModel informer = (InformerModel) this.data.get(position);
            holder.setPos(position);

            // Without a player the whole content card is hidden, while the close icon below still
            // follows canHide.
            if (informer.player != null) {
                holder.cvContent.setVisibility(View.VISIBLE);
                holder.gtvCaption.setText(informer.player.title);
                holder.tvText.setText(informer.text);
                // points and the counters of the best-user card are shown as plain integers
                // through String.valueOf.
                holder.tvPoints.setText(String.valueOf(informer.points));

                // load avatar
                Picasso.with(context).load(Uri.parse(informer.player.bigPhoto)).placeholder(R.drawable.ic_default_player_photo).into(holder.ivAvatar);
            } else {
                holder.cvContent.setVisibility(View.GONE);
            }

            if (informer.canHide == 1) {
                holder.ivClose.setVisibility(View.VISIBLE);
            } else {
                holder.ivClose.setVisibility(View.INVISIBLE);
            }
        } else if (getItemViewType(position) == 7) {

            InformerBestUserHolder holder = (InformerBestUserHolder) base;
            InformerModel informer = (InformerModel) this.data.get(position);
            holder.setPos(position);

            holder.gtvCaption.setText(informer.title);
            holder.tvText.setText(informer.text);
            holder.tvButton.setText(informer.button);
            // This visibility is written again by the fuller check further down, which also
            // accepts action as a target, so that later check decides.
            if (informer.link_android == null || informer.link_android.length() == 0) {
                holder.tvButton.setVisibility(View.GONE);
            } else {
                holder.tvButton.setVisibility(View.VISIBLE);
            }

            // load avatar
            Picasso.with(context).load(Uri.parse(informer.image_android)).placeholder(R.drawable.ic_default_player_photo).into(holder.ivAvatar);
            holder.tvWins.setText(String.valueOf(informer.winCount));
            holder.tvTops.setText(String.valueOf(informer.topCount));

            holder.tvButton.setText(informer.button);
            if (informer.button == null || informer.button.isEmpty() || (
                    (informer.link_android == null || informer.link_android.isEmpty()) && (informer.action == null || informer.action.isEmpty())
            )) {
                holder.tvButton.setVisibility(View.GONE);
            } else {
                holder.tvButton.setVisibility(View.VISIBLE);
            }

            if (informer.canHide == 1) {
                holder.ivClose.setVisibility(View.VISIBLE);
            } else {
                holder.ivClose.setVisibility(View.INVISIBLE);
            }
        } else if (getItemViewType(position) == 8) {

            InformerBonusHolder holder = (InformerBonusHolder) base;
            // Cancels and forgets the countdown from this holder's previous bind before anything
            // else, so an old timer stops updating views that now show another row; this happens
            // even when the new item has no bonus or no expiry.
            CountDownTimer oldTimer = bonusTimers.remove(holder);
            if (oldTimer != null) {
                oldTimer.cancel();
            }
            holder.setPos(position);
            InformerModel item = (InformerModel) this.data.get(position);

            if (item.bonus != null) {

                BonusModel b = item.bonus;

                // A null text leaves whatever the recycled view showed before.
                if (b.text != null) {
                    holder.tvBonusText.setText(b.text);
                }

                // The close click passes this holder to informerCallback.onCloseClick; the
                // listener is only set when bonus is non-null.
                holder.imgClose.setOnClickListener(view -> informerCallback.onCloseClick(holder));

                // expiredAt is in seconds; 0 means no expiry line, no add-funds listener and no
                // timer.
                if (b.expiredAt != 0) {

                    holder.tvBonusExpireDate.setText(context.getString(R.string.bonuses_expired_date, Utils.convertToDatePointed(b.expiredAt)));

                    Calendar calendar = Calendar.getInstance();
                    // Milliseconds left until expiry, expiredAt * 1000 minus the current time; an
                    // expiry 90061 seconds ahead gives 90061000 ms.
                    long now = b.expiredAt * 1000L - calendar.getTimeInMillis();
                    calendar.setTimeInMillis(now);

                    // The add-funds listener is only attached for bonuses that have an expiry.
                    holder.btnAddFunds.setOnClickListener(view -> informerCallback.onAddFundsClick());

                    // A new timer starts on every bind of this row, replacing the holder's previous
                    // one, and ticks once a second until expiry.
                    bonusTimers.put(holder, new CountDownTimer(now, 1000) {
                        public void onTick(long millisUntilFinished) {

                            // Splits the remaining time by taking off each whole unit in turn:
                            // 90061000 ms gives 1 day, then 1 hour, 1 minute and 1 second.
                            long days = TimeUnit.MILLISECONDS.toDays(millisUntilFinished);
                            millisUntilFinished -= TimeUnit.DAYS.toMillis(days);

                            long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
                            millisUntilFinished -= TimeUnit.HOURS.toMillis(hours);

                            long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);
                            millisUntilFinished -= TimeUnit.MINUTES.toMillis(minutes);

                            long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);

                            // Under one day the three slots shift down one unit to hours, minutes
                            // and seconds and their labels change to match; from one day on they
                            // show days, hours and minutes.
                            if (days < 1) {
                                holder.tvBonusDateDay.setText(context.getString(R.string.pattern_one_int, hours));
                                holder.tvBonusDateHour.setText(context.getString(R.string.pattern_one_int, minutes));
                                holder.tvBonusDateMinute.setText(context.getString(R.string.pattern_one_int, seconds));
                                holder.tvBonusDateDayLabel.setText(context.getString(R.string.hours));
                                holder.tvBonusDateHourLabel.setText(context.getString(R.string.minutes));
                                holder.tvBonusDateMinuteLabel.setText(context.getString(R.string.seconds));
                            } else {
                                holder.tvBonusDateDay.setText(context.getString(R.string.pattern_one_int, days));
                                holder.tvBonusDateHour.setText(context.getString(R.string.pattern_one_int, hours));
                                holder.tvBonusDateMinute.setText(context.getString(R.string.pattern_one_int, minutes));
                                holder.tvBonusDateDayLabel.setText(context.getString(R.string.days));
                                holder.tvBonusDateHourLabel.setText(context.getString(R.string.hours));
                                holder.tvBonusDateMinuteLabel.setText(context.getString(R.string.minutes));
                            }
                        }

                        public void onFinish() {
                            // Uses the row's current position, not the one captured when it was
                            // bound.
                            bonusTimers.remove(holder);
                            // indexOf finds the same InformerModel through equals, so removal
                            // still hits the right row after earlier rows moved; -1 means the item
                            // is already gone and nothing is removed.
                            int current = data.indexOf(item);
                            if (current >= 0) {
                                removeItemAt(current);
                            }
                        }
                    }.start());
                }
            }

        } else if (data.get(position) instanceof LeagueModel) {
            LeagueModel league = ((LeagueModel) this.data.get(position));
            LeagueHolder holder = (LeagueHolder) base;
            holder.setPos(position);

            if (App.getInstance().getCurrentUser() != null) {
                // Recomputed on every bind from the current user's money, so it follows balance
                // changes; with no current user the earlier value stays.
                league.lockCost = App.getInstance().getCurrentUser().money < league.cost; // можно ли заплатить за лигу
            }

            // A league without a tournament gets a placeholder with id -1 and default name and
            // colours from resources, stored on the model so later binds reuse it and the
            // parseColor calls below have a value.
            if (league.tournament == null) {
                league.tournament = new TournamentModel(-1);
                league.tournament.name = context.getString(R.string.default_tournament_name);
                league.tournament.color = context.getString(R.string.default_tournament_color);
                league.tournament.additionalColor = context.getString(R.string.default_tournament_additionalcolor);
            }

            // The minimum-level label takes the tournament colour, or grey in oneTournament mode,
            // and is cleared and collapsed when minLevel is 0 or less.
            if (league.minLevel > 0) {
                holder.tvMinLvl.setVisibility(View.VISIBLE);
                if (!oneTournament) {
                    holder.tvMinLvl.setTextColor(Color.parseColor(league.tournament.color));
                } else {
                    holder.tvMinLvl.setTextColor(ContextCompat.getColor(context, R.color.grey));
                }
                holder.tvMinLvl.setText(context.getString(R.string.league_min_level, league.minLevel));
            } else {
                holder.tvMinLvl.setVisibility(View.GONE);
                holder.tvMinLvl.setText(null);
            }

            // Html.fromHtml(...).toString() drops the markup and keeps only the plain text; API 24
            // and above take the mode flag, older versions use the deprecated overload.
            if (!oneTournament) {
                holder.vTopLeague.setBackgroundColor(Color.parseColor(league.tournament.color));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    holder.tvTournamentName.setText(Html.fromHtml(league.tournament.name, Html.FROM_HTML_MODE_LEGACY).toString());
                } else {
                    //noinspection deprecation
                    holder.tvTournamentName.setText(Html.fromHtml(league.tournament.name).toString());
                }
            } else {
                // In oneTournament mode the top strip is grey and the tournament name is blank.
                holder.vTopLeague.setBackgroundResource(R.color.grey);
                holder.tvTournamentName.setText("");
            }

            // Прогресс бар
            if (league.isProgress) {
                // While isProgress is set, a spinner tinted with the tournament's additionalColor
                // replaces the play button, which stays INVISIBLE so the layout keeps its space.
                holder.btnPlay.setVisibility(View.INVISIBLE);
                holder.circleProgress.setVisibility(View.VISIBLE);
                // Color
                holder.circleProgress.getIndeterminateDrawable()
                        .setColorFilter(Color.parseColor(league.tournament.additionalColor), PorterDuff.Mode.MULTIPLY);
            } else {
                holder.btnPlay.setVisibility(View.VISIBLE);
                holder.circleProgress.setVisibility(View.INVISIBLE);
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                holder.txtLeagueName.setText(Html.fromHtml(league.name, Html.FROM_HTML_MODE_LEGACY).toString());
            } else {
                //noinspection deprecation
                holder.txtLeagueName.setText(Html.fromHtml(league.name).toString());
            }

            // icon by max players count

            if (league.playersCountMax == 5) {
                // Only 5, 8 and 11 have icons; any other count leaves the image the recycled view
                // already had.
                holder.ivPlayersAside.setImageResource(R.drawable.ic_small_five);
            } else if (league.playersCountMax == 8) {
                holder.ivPlayersAside.setImageResource(R.drawable.ic_small_eight);
            } else if (league.playersCountMax == 11) {
                holder.ivPlayersAside.setImageResource(R.drawable.ic_small_eleven);
            }

            // date
            long start = league.start * 1000L;
            // start was converted from seconds to milliseconds above; today and tomorrow share the
            // same time format resource inside different sentence patterns, and any other day uses
            // the full date pattern.
            if (DateUtils.isToday(start)) {
                SimpleDateFormat sdf = new SimpleDateFormat(context.getString(R.string.torrnament_deadline_today), Locale.getDefault());
                holder.txtDate.setText(context.getString(R.string.torrnament_deadline_pattern, sdf.format(new Date(start))));
            } else if (CustomDateUtils.isTomorrow(start)) {
                SimpleDateFormat sdf = new SimpleDateFormat(context.getString(R.string.torrnament_deadline_today), Locale.getDefault());
                holder.txtDate.setText(context.getString(R.string.torrnament_deadline_pattern_tomorrow, sdf.format(new Date(start))));
            } else {
                SimpleDateFormat sdf = new SimpleDateFormat(context.getString(R.string.torrnament_deadline_pattern_2), Locale.getDefault());
                holder.txtDate.setText(sdf.format(new Date(start)));
            }


            // Winners count
            if (league.usersCount > 1 && league.winnersCount > 0) {
                holder.tvWinnersCount.setVisibility(View.VISIBLE);

                int resId;
                // Shown only with more than one user and at least one winner. The plural form
                // comes from the last two digits: 1, 21 or 101 take form 1; 2 to 4 or 22 take form
                // 2; 11 to 14 and every other ending take form 3, so 112 (last 2, prelast 1) takes
                // form 3.
                int last = league.winnersCount % 10;
                int prelast = ((league.winnersCount % 100) - last) / 10;

                if (last == 1 && prelast != 1) {
                    //один
                    resId = R.string.league_winners_count1;
                } else if ((last == 2 || last == 3 || last == 4) && prelast != 1) {
                    //два
                    resId = R.string.league_winners_count2;
                } else {
                    //дофига
                    resId = R.string.league_winners_count3;
                }
                holder.tvWinnersCount.setText(context.getString(resId, String.valueOf(league.winnersCount)));
            } else {
                holder.tvWinnersCount.setVisibility(View.INVISIBLE);
            }

            // Members count
            Spannable text = new SpannableString(context.getString(R.string.league_members_count2, String.valueOf(league.usersCount), String.valueOf(league.usersCountMax)));
            // The sans-serif span covers as many leading characters as usersCount has digits, so
            // it styles the count only if the league_members_count2 text begins with it;
            // usersCount 125 spans the first 3 characters.
            text.setSpan(new TypefaceSpan("sans-serif"), 0, String.valueOf(league.usersCount).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tvMembers.setText(text);

            // Prize
            {

                // Value
                holder.txtValue.setVisibility(View.VISIBLE);
                holder.txtPrize.setVisibility(View.VISIBLE);

                // Amounts are in hundredths, so 12345 becomes 123.45 before Utils.moneyFormat. A
                // positive totalPrize wins, then a paid league with no fee, then any positive
                // bank; otherwise both prize views are hidden.
                if (league.totalPrize > 0) {
                    String txt = context.getString(R.string.torrnament_prize_text_real, Utils.moneyFormat((float) league.totalPrize / 100));
                    holder.txtValue.setText(txt);
                } else if (league.isPayed == 1 && league.feeAmount == 0) {
                    // Для платных
                    holder.txtValue.setText(context.getString(R.string.torrnament_prize_text_paid, Utils.moneyFormat((float) league.realBankAfterCommission / 100)));
                } else if (league.realBankAfterCommission > 0) {
                    holder.txtValue.setText(context.getString(R.string.torrnament_prize_text_paid, Utils.moneyFormat((float) league.realBankAfterCommission / 100)));
                } else {
                    holder.txtPrize.setVisibility(View.INVISIBLE);
                    holder.txtValue.setVisibility(View.INVISIBLE);

                }
            }

            // Last chance
            View oldChance = holder.ltContainer.findViewWithTag(LAST_CHANCE_TAG);
            // Removes the tagged last-chance view added by an earlier bind of this recycled
            // holder, so at most one is present.
            if (oldChance != null) {
                holder.ltContainer.removeView(oldChance);
            }
            // Any non-zero addChance adds one; inflating with a null parent means the root's
            // layout attributes are not applied.
            if (league.addChance != 0) {
                View view = LayoutInflater.from(context).inflate(R.layout.iv_lastchance, null);
                view.setTag(LAST_CHANCE_TAG);
                holder.ltContainer.addView(view);
            }

            // find the league in the user list
            league.userHasTeam = false;
            league.userHasIncompleteTeam = false;
            // Both the model flags and the local flags start false, so a league no longer in
            // userLeagues loses its joined state.
            boolean userHasIncompleteTeam = false;
            boolean userHasTeam = false;
            if (userLeagues != null) {
                for (LeagueModel l : userLeagues) {
                    // On an id match the card copies usersCount from the user's entry; the
                    // incomplete flag is written on that entry, l, while the local
                    // userHasIncompleteTeam chooses the button text. l.fantasyTeam must be
                    // non-null here.
                    if (league.id == l.id) {
                        userHasTeam = true;
                        league.userHasTeam = true;

                        // take the users count from the user's league
                        league.usersCount = l.usersCount;

                        // check if the team is complete
                        if (l.fantasyTeam.countPlayers < l.playersCountMax) {
                            userHasIncompleteTeam = true;
                            l.userHasIncompleteTeam = true;
                        }
                        break;
                    }
                }
            }

            // The user has already joined the league
            // = PLAY =
            if (userHasTeam) {

                // Joined users see edit-team while their team has fewer players than
                // playersCountMax, otherwise play.
                if (userHasIncompleteTeam) {
                    holder.btnPlay.setText(context.getString(R.string.interested_edit_team).toUpperCase());
                } else {
                    holder.btnPlay.setText(context.getString(R.string.button_play).toUpperCase());
                }
                holder.btnPlay.setBackgroundResource(R.drawable.button_save);
                holder.btnPlay.setTextColor(Color.parseColor(league.tournament.additionalColor));

                // mutate() gives this button its own drawable state, so colour and alpha changes
                // here do not spread to other views sharing the same background resource.
                Drawable button_bg = holder.btnPlay.getBackground().mutate();
                if (button_bg instanceof ShapeDrawable) {
                    ShapeDrawable sbg = ((ShapeDrawable) button_bg);
                    if (!oneTournament) {
                        sbg.getPaint().setColor(Color.parseColor(league.tournament.additionalColor));
                    } else {
                        sbg.getPaint().setColor(additionalColor);
                    }
                } else if (button_bg instanceof GradientDrawable) {
                    GradientDrawable gbg = ((GradientDrawable) button_bg);
                    // A GradientDrawable is filled white, and a 2 dp stroke in the tournament
                    // colour is added only outside oneTournament mode and when additionalColor is
                    // non-null.
                    gbg.setColor(ContextCompat.getColor(context, R.color.white));

                    if (!oneTournament) {
                        if (league.tournament.additionalColor != null) {
                            gbg.setStroke(ScreenUtils.dpToPx(2), Color.parseColor(league.tournament.additionalColor));
                        }
                    }
                }

            } else {
                // [PAY]
                if (league.cost > 0) {

                    SpannableStringBuilder ssb;
                    // cost is in hundredths: 250 shows as 2.5 through the float division, 300 as 3
                    // through integer division, so whole amounts carry no trailing .0.
                    if (league.cost % 100 > 0) {
                        ssb = new SpannableStringBuilder(context.getString(R.string.tournament_play, String.valueOf((float) league.cost / 100)).toUpperCase());
                    } else {
                        ssb = new SpannableStringBuilder(context.getString(R.string.tournament_play, String.valueOf(league.cost / 100)).toUpperCase());
                    }

                    // The gem icon replaces the first '|' in the tournament_play text, so that
                    // string needs one; its bounds start 2 dp above the line top.
                    Drawable gem = ContextCompat.getDrawable(context, R.drawable.ic_gem_outline_small_white);
                    gem.setBounds(0, -ScreenUtils.dpToPx(2), gem.getIntrinsicWidth(), gem.getIntrinsicHeight());
                    ssb.setSpan(new ImageSpan(gem, ImageSpan.ALIGN_BOTTOM), ssb.toString().indexOf("|"), ssb.toString().indexOf("|") + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    holder.btnPlay.setText(ssb);

                } else {
                    holder.btnPlay.setText(context.getString(R.string.free_to_play).toUpperCase());
                }

                holder.btnPlay.setBackgroundResource(R.drawable.tournament_play_button_bg);
                holder.btnPlay.setTextColor(ContextCompat.getColor(context, R.color.white_100));

                Drawable button_bg = holder.btnPlay.getBackground().mutate();
                if (button_bg instanceof ShapeDrawable) {
                    ShapeDrawable sbg = ((ShapeDrawable) button_bg);
                    if (!oneTournament) {
                        sbg.getPaint().setColor(Color.parseColor(league.tournament.additionalColor));
                    } else {
                        sbg.getPaint().setColor(additionalColor);
                    }

                    // Alpha 77 of 255, about 30 percent, dims the button for an unpaid league the
                    // user cannot afford; otherwise it is set fully opaque again so a recycled
                    // holder does not stay dimmed.
                    if ((league.isPayed == 0) && league.lockCost) {
                        sbg.setAlpha(77);
                    } else {
                        sbg.setAlpha(255);
                    }
                } else if (button_bg instanceof GradientDrawable) {

                    GradientDrawable gbg = ((GradientDrawable) button_bg);
                    if (!oneTournament) {
                        if (league.tournament.additionalColor != null) {
                            gbg.setColor(Color.parseColor(league.tournament.additionalColor));
                        }
                    } else {
                        gbg.setColor(additionalColor);
                    }

                    if ((league.isPayed == 0) && league.lockCost) {
                        gbg.setAlpha(77);
                    } else {
                        gbg.setAlpha(255);
                    }

                }

            }

            // paid league
            if (league.isPayed == 1) {
                // Paid leagues show the badge and overwrite the button text chosen above.
                holder.txtEuroBadge.setVisibility(View.VISIBLE);

                // [EUR BADGE]
                {
                    // The border drawable is mutated before the multiply tint so the shared
                    // resource stays untinted.
                    Drawable brdr = ContextCompat.getDrawable(context, R.drawable.shape_rect_circle_border).mutate();

                    if (!oneTournament) {
                        brdr.setColorFilter(Color.parseColor(league.tournament.additionalColor), PorterDuff.Mode.MULTIPLY);
                    } else {
                        brdr.setColorFilter(additionalColor, PorterDuff.Mode.MULTIPLY);
                    }

                    holder.txtEuroBadge.setBackground(brdr);
                }

                // Joined users get the same text, background and text colour as in the joined
                // branch above, without the tint pass.
                if (userHasTeam) {
                    if (userHasIncompleteTeam) {
                        holder.btnPlay.setText(context.getString(R.string.interested_edit_team).toUpperCase());
                    } else {
                        holder.btnPlay.setText(context.getString(R.string.button_play).toUpperCase());
                    }
                    holder.btnPlay.setBackgroundResource(R.drawable.button_save);
                    holder.btnPlay.setTextColor(Color.parseColor(league.tournament.additionalColor));
                } else {

                    // Нужно заплатить FEE
                    SpannableStringBuilder ssb;
                    // With no fee the label shows cost, otherwise feeAmount, both in hundredths
                    // through Utils.moneyFormat; the same '|' gem substitution follows.
                    if (league.feeAmount == 0) {
                        ssb = new SpannableStringBuilder(context.getString(R.string.tournament_play, Utils.moneyFormat((float) league.cost / 100)).toUpperCase());
                    } else {
                        ssb = new SpannableStringBuilder(context.getString(R.string.tournament_play_fee, Utils.moneyFormat((float) league.feeAmount / 100)).toUpperCase());
                    }

                    Drawable gem = ContextCompat.getDrawable(context, R.drawable.ic_gem_outline_small_white);
                    gem.setBounds(0, -ScreenUtils.dpToPx(2), gem.getIntrinsicWidth(), gem.getIntrinsicHeight());
                    ssb.setSpan(new ImageSpan(gem, ImageSpan.ALIGN_BOTTOM), ssb.toString().indexOf("|"), ssb.toString().indexOf("|") + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    holder.btnPlay.setText(ssb);

                }
            } else {
                holder.txtEuroBadge.setVisibility(View.GONE);
            }

            // The avatar row is rebuilt last, after usersCount may have been copied from
            // userLeagues.
            users(holder, league);
        }

    }

    private void users(LeagueHolder holder, LeagueModel league) {

        // Whole minutes from now until the deadline, which is in seconds; after the deadline the
        // value is negative, which also counts as under 30.
        long minutestostart = (league.deadline * 1000L - Calendar.getInstance().getTimeInMillis()) / DateUtils.MINUTE_IN_MILLIS;

        // Clears the avatars of the previous bind before adding new ones.
        holder.ltUsers.removeAllViews();

        // Calculate the width of the users block
        int localWidthUsersBlock = widthUsersBlock;

        // Within 30 minutes of the deadline a last-chance view goes first, and its width, measured
        // with unspecified specs through measure(0, 0), is taken out of the space for circles.
        if (minutestostart < 30) {
            View view = LayoutInflater.from(context).inflate(R.layout.iv_lastchance, null);
            holder.ltUsers.addView(view);
            view.measure(0, 0);
            localWidthUsersBlock -= view.getMeasuredWidth();
        }

        // Example: 876 px of space and dpToPx(26) returning 78 gives 11 circles.
        int count = localWidthUsersBlock / ScreenUtils.dpToPx(26); // считаем сколько кругов влезет

        if (league.users != null && count > league.users.size())
            count = league.users.size();

        // count is capped by the loaded users list and then by usersCount; if usersCount is
        // larger, the label shows the rest, so 40 users with 11 circles gives 29.
        if (count >= league.usersCount) { // если указанно кругов меньше чем влезет
            count = league.usersCount;
            holder.txtUserCount.setText("");
        } else {
            // надпись +n
            holder.txtUserCount.setText(context.getString(R.string.users_count, String.valueOf(league.usersCount - count)));
        }

        if (league.users != null) {
            // рисуем кружки
            // circle default avatar
            Bitmap b;
            Canvas c;
            // One Paint is reused for every generated letter avatar in this row.
            Paint textPaint = new Paint();
            textPaint.setColor(Color.WHITE);
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setTextAlign(Paint.Align.LEFT);
            textPaint.setTextSize((int) context.getResources().getDimension(R.dimen.txt_more_text_size_small));
            final int width = (int) context.getResources().getDimension(R.dimen.user_avatar_smallest);
            final int height = (int) context.getResources().getDimension(R.dimen.user_avatar_smallest);
            Rect bounds = new Rect();
            // draw an avatar
            for (int i = 0; i < count; i++) {
                UserModel u = league.users.get(i);

                View vUser = LayoutInflater.from(context).inflate(R.layout.user_avatar_small, null);
                ImageView ivAvatar = (ImageView) vUser.findViewById(R.id.ivAvatar2);

                // Avatars with a valid URL load through picasso resized to 60 by 60 pixels;
                // otherwise a letter avatar is drawn into a fresh bitmap.
                if (ImageUtils.isUrlValid(u.avatar)) {
                    picasso.load(u.avatar)
                            .resize(60, 60)
                            .into(ivAvatar);
                } else {
                    b = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
                    c = new Canvas(b);
                    // The letter is the uppercased first character of the name, or A when the name
                    // is null or empty.
                    String name = "A";
                    if (u.name != null && !u.name.isEmpty()) {
                        name = u.name.substring(0, 1).toUpperCase();
                    }
                    textPaint.getTextBounds(name, 0, 1, bounds);

                    final int[] colors = context.getResources().getIntArray(R.array.avatar_colors);
                    // The colour is picked anew on every bind. Rounding random * (n - 1) gives the
                    // end indices half the weight of the middle ones: with 5 colours, 0 and 4 get
                    // 1/8 each and 1 to 3 get 1/4 each.
                    final int color = colors[(int) Math.round(Math.random() * (colors.length - 1))];
                    c.drawColor(color);

                    // Centred horizontally by measured width; putting the baseline at half of the
                    // canvas height plus the glyph bounds height places the letter near the
                    // vertical middle.
                    c.drawText(name, (c.getWidth() - textPaint.measureText(name)) / 2f, (c.getHeight() + bounds.height()) / 2, textPaint);

                    ivAvatar.setImageDrawable(new BitmapDrawable(context.getResources(), b));
                }

                holder.ltUsers.addView(vUser);
            }
        }

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The default 3 also covers informers with an unknown format, and formats 1 or 2 without
        // image_android, which then bind as text informers.
        int type = 3;
        if (isProgress(position)) {
            type = 2;
        } else if (data.get(position) instanceof InformerModel) {
            InformerModel informerModel = (InformerModel) data.get(position);
            switch (informerModel.format) {
                case 1:
                case 2:
                    if (informerModel.image_android != null && informerModel.image_android.length() != 0) {
                        type = 4;
                    }
                    break;
                case 3:
                    type = 5;
                    break;
                case 4:
                    type = 6;
                    break;
                case 5:
                    type = 7;
                    break;
                case 6:
                    type = 8;
                    break;
                default:
                    break;
            }
        } else {
            // Any other non-null element, in practice a LeagueModel, is type 1.
            type = 1;
        }
        return type;
    }

    private boolean isProgress(int position) {
        // The progress row is the null element; every type decision starts from this check.
        return data.get(position) == null;
    }

    public void addItems(List<LeagueModel> leagues, int count, List<InformerModel> informerList) {

        // lastpos counts everything already in data, including the null element and informers.
        int lastpos = data.size();

        int i = context.getResources().getInteger(R.integer.torrnament_items_in_page_sm);
        // i is the page size from resources. When lastpos + i exceeds count this page is treated
        // as the last and the bar is hidden: page 20, count 45 and lastpos 41 give 61 > 45.
        if (lastpos + i > count) {
            hideProgress();
        } else {
            if (!isShowProgress()) {
                showProgress();
            }
        }

        // Leagues are inserted just above the trailing null element.
        data.addAll(getItemCount() - 1, leagues);

        for (InformerModel informer : informerList) {

            // Priority 1 informers go to the very top, and only while lastpos < i, that is on the
            // first page.
            if (informer.priority == 1 && leagues.size() > 0) {
                if (lastpos < i) {
                    // start
                    data.add(0, informer);
                }
            }
            if (informer.priority == 2 && leagues.size() > 0) {
                if (lastpos < i) {
                    // random
                    int randomPos = (int) Math.round(Math.random() * (leagues.size() - 2)) + 1;
                    data.add(randomPos, informer);
                }
            }
            if (informer.priority == 3 && leagues.size() > 0) {
                // Priority 3 informers go above the null element only on the last page, by the
                // same test used for hiding the bar.
                if ((lastpos + i) > count) {
                    // bottom
                    data.add(getItemCount() - 1, informer);
                }
            }
        }

        // Full refresh, since items may have been inserted at several positions.
        notifyDataSetChanged();
    }

    public void removeItems() {
        // Also drops the null element; it comes back only when withProgress is set.
        data.clear();
        showProgress = false;

        notifyDataSetChanged();
        if (withProgress) {
            showProgress();
        }
    }

    public LeagueModel getItem(int position) {
        // Returns null for informers and for the progress row.
        return data.get(position) instanceof LeagueModel
                ? (LeagueModel) data.get(position)
                : null;
    }

    public InformerModel getInformerItem(int position) {
        return data.get(position) instanceof InformerModel
                ? (InformerModel) data.get(position)
                : null;
    }

    public void removeItemAt(int position) {
        // A full refresh rebinds every row, so the positions given to holders through setPos are
        // updated for rows after the removed one.
        data.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Copies users and usersCount into every league with the same id and refreshes only those
     * rows.
     */
    public void updateItem(LeagueModel item) {

        for (int i = 0; i < data.size(); i++) {
            if (data.get(i) instanceof LeagueModel) {
                LeagueModel league = (LeagueModel) data.get(i);
                if (league != null && league.id == item.id) {
                    league.users = item.users;
                    league.usersCount = item.usersCount;
                    notifyItemChanged(i);
                }
            }
        }

    }

    public boolean isShowProgress() {
        return showProgress;
    }


    private void showProgress() {
        showProgress = true;
        // At most one null element is kept; if it already exists only that row is rebound to show
        // the bar.
        if (!data.contains(null)) {
            data.add(null);
            notifyItemInserted(data.size() - 1);
        } else {
            notifyItemChanged(data.lastIndexOf(null));
        }
    }

    public void hideProgress() {
        if (showProgress) {
            // Rebinds the last row, expected to be the null element, which then collapses its bar;
            // the element itself stays in data.
            notifyItemChanged(data.size() - 1);
            showProgress = false;
        }
    }

    /**
     * Stores additional_color for button tints; oneTournament turns on when main_color differs
     * from the fixed grey parsed below.
     */
    public void setOneTournament(int main_color, int additional_color) {
        this.additionalColor = additional_color;

        int grey = Color.parseColor("#2d2d2d");

        oneTournament = grey != main_color;
    }

    public void setUserLeagues(List<LeagueModel> userLeagues) {
        this.userLeagues = userLeagues;
    }

    public List<LeagueModel> getUserLeagues() {
        return userLeagues;
    }

    public void updateHolder(int pos) {
        notifyItemChanged(pos);
    }

    /**
     * Refreshes every row whose league has this id.
     */
    public void updateHolderById(int leagueId) {
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i) != null && data.get(i) instanceof LeagueModel && (((LeagueModel) data.get(i)).id == leagueId)) {
                updateHolder(i);
            }
        }
    }

    public void updateLeagueList() {
        notifyDataSetChanged();
    }


    // build

    public static class Builder {

        private final RecyclerView recyclerView;
        private final Context context;

        private boolean withProgress = false;
        private LeagueCallback callback;
        InformerCallback informerCallback;

        /**
         * Only context and recyclerView are required; the other settings are read once when
         * build() calls the adapter constructor.
         */
        public Builder(Context context, RecyclerView recyclerView) {
            this.context = context;
            this.recyclerView = recyclerView;
        }

        public Builder withProgress(boolean withProgress) {
            this.withProgress = withProgress;
            return this;
        }

        /**
         * Attaches the listener to the RecyclerView at once, whether or not build() is called.
         */
        public Builder setEndlessListener(EndlessListener listener) {
            this.recyclerView.addOnScrollListener(listener);
            return this;
        }

        public Builder callback(LeagueCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder informerCallback(InformerCallback callback) {
            this.informerCallback = callback;
            return this;
        }

        public LeagueListAdapter build() {
            return new LeagueListAdapter(this);
        }
    }
}
