/*
 * Drives a sidebar list through an expandable RecyclerView adapter. Row 0 is a profile header.
 * Parent rows are menu items, and their children are the user's leagues. getItemViewType returns 2
 * for position 0, 0 for parent wrappers and 1 for anything else; onCreateViewHolder builds the
 * matching holder, and onBindViewHolder binds the header inline or hands off to
 * onBindParentViewHolder or onBindChildViewHolder. Shared state is the user model from
 * setUserInfoModel and the leagues from setTeamList, which also stores them on the third parent
 * item and expands or collapses it.
 */
package today.kixx.presentation.view.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bignerdranch.expandablerecyclerview.Adapter.ExpandableRecyclerAdapter;
import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;
import com.bignerdranch.expandablerecyclerview.Model.ParentWrapper;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import rx.Observable;

import today.kixx.presentation.model.LeagueModel;
import today.kixx.presentation.model.UserModel;
import today.kixx.presentation.view.adapters.callback.MyTeamCallback;
import today.kixx.presentation.view.adapters.callback.ProfileCallback;
import today.kixx.presentation.view.holders.SidebarHeaderViewHolder;
import today.kixx.presentation.view.holders.SidebarMenuItemViewHolder;
import today.kixx.presentation.view.holders.UserLeagueViewHolder;
import today.kixx.presentation.view.holders.items.SidebarMenuItem;
import today.kixx.presentation.view.ui.CircleTransform;
import today.kixx.presentation.view.utils.ImageUtils;
import today.kixx.presentation.view.utils.Utils;

/**
 * The header row bypasses the library's parent/child holder scheme by overriding the generic
 * create, bind and view-type methods below.
 */
public class TeamExpandableAdapter
        extends ExpandableRecyclerAdapter<SidebarMenuItemViewHolder, UserLeagueViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Null until setUserInfoModel is called; while null the header shows dashes instead of user
     * data.
     */
    private UserModel userInfoModel;
    /**
     * Only returned by getLeagueList; child rows read their leagues from the parent items, not
     * from this field.
     */
    private List<LeagueModel> leagueList;
    private MyTeamCallback callback;

    private final Picasso picasso;
    private ProfileCallback profileCallback;

    /**
     * Items are required; both callbacks are optional and stay null if never set, and are then
     * handed as null to the header and child holders.
     */
    public static class Builder {
        private Context context;
        private List<? extends ParentListItem> items;
        private MyTeamCallback callback;
        private ProfileCallback profileCallback;

        public Builder(Context context, List<? extends ParentListItem> items) {
            this.context = context;
            this.items = items;
        }

        public Builder callback(MyTeamCallback callback) {
            this.callback = callback;
            return this;
        }
        public Builder profileCallback(ProfileCallback profileCallback) {
            this.profileCallback = profileCallback;
            return this;
        }

        public TeamExpandableAdapter build() {
            return new TeamExpandableAdapter(this);
        }
    }

    /**
     * Loads through the Picasso on an OkHttp3 downloader rather than Picasso.with, and starts with
     * an empty league list until setTeamList is called.
     */
    private TeamExpandableAdapter(Builder builder) {
        // The library wraps these parent items into its flattened row list; setTeamList later
        // assumes there are at least three of them.
        super(builder.items);
        this.context = builder.context;
        // Every inflation in this adapter goes through this inflater built from the adapter's
        // context, not the parent view's context.
        this.inflater = LayoutInflater.from(context);
        this.callback = builder.callback;
        this.leagueList = new ArrayList<>();
        this.profileCallback = builder.profileCallback;
        picasso = ImageUtils.getOkHttpPicasso(context);

    }

    @Override
    public SidebarMenuItemViewHolder onCreateParentViewHolder(ViewGroup parentViewGroup) {
        View menuItemView = inflater.inflate(2131427512, parentViewGroup, false);
        return new SidebarMenuItemViewHolder(menuItemView);
    }

    @Override
    public UserLeagueViewHolder onCreateChildViewHolder(ViewGroup childViewGroup) {
        View myTeamView = inflater.inflate(2131427513, childViewGroup, false);
        // Each child holder gets the same MyTeamCallback, so league row clicks are reported there.
        return new UserLeagueViewHolder(myTeamView, callback);
    }

    @Override
    public void onBindParentViewHolder(final SidebarMenuItemViewHolder parentViewHolder,
                                       int position,  ParentListItem parentListItem) {
        // With no scheduler, just(...).subscribe runs the lambda synchronously on the binding
        // thread; the cast fails with ClassCastException for any parent that is not a
        // SidebarMenuItem.
        Observable.just((SidebarMenuItem)parentListItem)
                .subscribe(sidebarMenuItem -> {
                    parentViewHolder.bind(sidebarMenuItem);
                    parentViewHolder.ivIcon.setSelected(parentViewHolder.item.getSelected());
                    if (sidebarMenuItem.getSelected()) {
                        // The icon is wrapped and mutated before tinting so the tint stays on this
                        // icon and does not spread to other drawables sharing the same resource
                        // state; selected and unselected rows differ only in the tint color and
                        // the caption's selected state.
                        Drawable drawableCompat = parentViewHolder.ivIcon.getDrawable();
                        Drawable wrappedDrawable = DrawableCompat.wrap(drawableCompat);
                        wrappedDrawable = wrappedDrawable.mutate();
                        DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(context, 2131099689));
                        parentViewHolder.ivIcon.setImageDrawable(wrappedDrawable);
                        parentViewHolder.tvCaption.setSelected(true);
                    } else {
                        Drawable drawableCompat = parentViewHolder.ivIcon.getDrawable();
                        Drawable wrappedDrawable = DrawableCompat.wrap(drawableCompat);
                        wrappedDrawable = wrappedDrawable.mutate();
                        DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(context, 2131099716));
                        parentViewHolder.ivIcon.setImageDrawable(wrappedDrawable);
                        parentViewHolder.tvCaption.setSelected(false);
                    }
                });
    }

    @Override
    public void onBindChildViewHolder(final UserLeagueViewHolder childViewHolder,
                                      int position,
                                      Object childListItem) {
        // Runs synchronously like the parent bind; every child item must be a LeagueModel.
        Observable.just((LeagueModel) childListItem)
                .subscribe(leagueModel -> {
                    // Stored so get(holder) can later find this league by id.
                    childViewHolder.id = leagueModel.id;
                    // A recycled holder may still have a logo load pending for an earlier league;
                    // cancelling it stops that image from landing after the rebind.
                    picasso.cancelRequest(childViewHolder.ivTeam);
                    // Resets the logo and tournament name so a recycled row doesn't keep the
                    // previous league's values when the checks below skip them.
                    childViewHolder.ivTeam.setImageResource(2131231032);
                    childViewHolder.tvTournamentName.setText("");
                    if (leagueModel.tournament != null) {
                        // The logo and tournament name are set only when the tournament has a
                        // non-empty color; otherwise both views keep the reset values above.
                        if (leagueModel.tournament.color != null && leagueModel.tournament.color.length() > 0) {
                            String logo = leagueModel.tournament.bigLogo;
                            // Picasso rejects an empty path but treats a null one as "no image"
                            // and shows the placeholder, so an empty logo is turned into null.
                            if ("".equals(logo)) logo = null;
                            picasso.load(logo)
                                    .error(2131231032)
                                    .placeholder(2131231032)
                                    .transform(new CircleTransform())
                                    .into(childViewHolder.ivTeam);

                            childViewHolder.tvTournamentName.setText(leagueModel.tournament.name);
                        }


                    }

                    childViewHolder.tvLeagueName.setText(leagueModel.name);
                    // Status 1 with no fantasy team, or with a full team, shows the dimmed start
                    // date; status 1 with room left shows a prompt string at full opacity; any
                    // other status shows the user's place.
                    if (leagueModel.status == 1) {
                        if (leagueModel.fantasyTeam == null || leagueModel.fantasyTeam.countPlayers >= leagueModel.playersCountMax) {
                            setStatusStyle(childViewHolder.txtStatus, 2131099678, "sans-serif-light", 0.4F, 12);

                            SimpleDateFormat sdf = new SimpleDateFormat(context.getString(2131755141), Locale.getDefault());
                            // start is in seconds; multiplying by 1000L does the math in long
                            // milliseconds, e.g. 1500000000 becomes 1500000000000, which would
                            // overflow an int.
                            String dateRange = sdf.format(new Date(leagueModel.start * 1000L));
                            childViewHolder.txtStatus.setText(dateRange);
                        } else {
                            setStatusStyle(childViewHolder.txtStatus, 2131099855, "sans-serif-light", 1F, 12);

                            childViewHolder.txtStatus.setText(2131755243);
                        }
                    } else {
                        setStatusStyle(childViewHolder.txtStatus, 2131099678, "sans-serif", 1F, 18);
                        // For userPlace 3 and usersCount 20 the HTML "<b>3</b>/20" renders a bold
                        // 3 followed by "/20".
                        childViewHolder.txtStatus.setText(Html.fromHtml("<b>" + leagueModel.userPlace + "</b>/" + leagueModel.usersCount));
                    }

                    // The paid badge is tinted with the tournament color when there is a tournament;
                    // Color.parseColor throws on a color it cannot read.
                    if (leagueModel.isPayed == 1) {
                        childViewHolder.txtEuroBadge.setVisibility(View.VISIBLE);
                        // A freshly loaded, mutated drawable is used on every bind, so a badge
                        // without a tournament doesn't inherit a filter from an earlier bind or
                        // from another row.
                        Drawable background = ContextCompat.getDrawable(context, 2131231000).mutate();
                        if (leagueModel.tournament != null) {
                            background.setColorFilter(Color.parseColor(leagueModel.tournament.color), PorterDuff.Mode.MULTIPLY);
                        }
                        childViewHolder.txtEuroBadge.setBackground(background);
                    } else {
                        childViewHolder.txtEuroBadge.setVisibility(View.GONE);
                    }

                });

    }

    /**
     * All four attributes are set on every call so a recycled status view fully loses the previous
     * branch's style; size is in sp.
     */
    private void setStatusStyle(TextView textView, int colorId, String type, float alpha, int size) {
        textView.setTextColor(ContextCompat.getColor(context, colorId));
        textView.setTypeface(Typeface.create(type, Typeface.NORMAL));
        textView.setAlpha(alpha);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    @Override
    public int getItemViewType(int position) {
        // Reads from the library's flattened list of parent wrappers and child objects.
        Object listItem = getListItem(position);

        // the first row is always the profile header
        if (position == 0) {
            return 2;
        }

        // Parents appear as ParentWrapper instances and children as their raw objects, so any
        // other non-null item counts as a child.
        if (listItem instanceof ParentWrapper) {
            return 0;
        } else if (listItem == null) {
            throw new IllegalStateException("Null object added");
        } else {
            return 1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        RecyclerView.ViewHolder vh;
        if (viewType == 2) {
            View menuItemView = inflater.inflate(2131427511, viewGroup, false);
            // The header holder receives the ProfileCallback that the activate and add-funds
            // buttons call on bind.
            vh = new SidebarHeaderViewHolder(menuItemView, profileCallback);
            ((SidebarHeaderViewHolder)vh).pvPercents
                    .setTextSize(context.getResources().getDimensionPixelSize(2131165268));
        } else if (viewType == 0) {
            SidebarMenuItemViewHolder pvh = onCreateParentViewHolder(viewGroup);
            // The library's own create method registers this listener on parent holders; the
            // override must repeat it, or parent clicks would not expand or collapse.
            pvh.setParentListItemExpandCollapseListener(this);
            vh = pvh;
        } else if (viewType == 1) {
            vh = onCreateChildViewHolder(viewGroup);
        } else {
            throw new IllegalStateException("Incorrect ViewType found");
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        Object listItem = getListItem(position);

        // Goes through getItemViewType, so position 0 is always bound as the header whatever its
        // list item is.
        if (getItemViewType(position) == 2) {
            SidebarHeaderViewHolder sidebarHeaderViewHolder = (SidebarHeaderViewHolder)holder;
            if (userInfoModel != null) {

                // The same avatar drawable serves as placeholder and error image.
                picasso.load(ImageUtils.getImageUrl(userInfoModel.avatar))
                        .error(2131231083)
                        .placeholder(2131231083)
                        .into(sidebarHeaderViewHolder.ivAvatar);

                sidebarHeaderViewHolder.tvUserName.setText(Html.fromHtml(userInfoModel.name));
                sidebarHeaderViewHolder.tvXP.setText(String.valueOf(userInfoModel.experience));
                sidebarHeaderViewHolder.tvLevel.setText(String.valueOf(userInfoModel.level));
                // Money is kept in hundredths, so 1250 is formatted as 12.5.
                sidebarHeaderViewHolder.tvMoney.setText(context.getString(2131755168,
                        Utils.moneyFormat(userInfoModel.money/100F)));

                // Progress is the percentage of the way through the current level, in integer
                // math: experience 150, previous 100, next 300 gives 50 * 100 / 200 = 25.
                sidebarHeaderViewHolder.pvPercents.setProgress((userInfoModel.experience
                        - userInfoModel.experiencePrevLevel) * 100
                        / (userInfoModel.experienceNextLevel - userInfoModel.experiencePrevLevel));
                sidebarHeaderViewHolder.pvPercents.setVisibility(View.VISIBLE);

                // Money users who are not yet activated get the ACTIVATE state and button; other
                // money users get the MONEY state with add-funds and the cash breakdown; everyone
                // else gets DEFAULT.
                if (userInfoModel.isMoneyUser()) {
                    if (userInfoModel.isValidNotActivatedUser()) {
                        sidebarHeaderViewHolder.setHolderState(SidebarHeaderViewHolder.StateEnum.ACTIVATE);
                        sidebarHeaderViewHolder.btnActivate.setOnClickListener(view -> profileCallback.onActivateAccount());
                    } else {
                        sidebarHeaderViewHolder.btnPlus.setOnClickListener(view -> profileCallback.onAddFunds());
                        sidebarHeaderViewHolder.setHolderState(SidebarHeaderViewHolder.StateEnum.MONEY);
                        sidebarHeaderViewHolder.tvRealMoney.setText(context.getString(2131755472,
                                Utils.moneyFormat(userInfoModel.cash/100F)));

                        // Cash splits into a main part equal to withdrawalLimit and a bonus part
                        // for the rest: cash 5000 and limit 3000 show 30 main and 20 bonus; when
                        // the two are equal, the split views are hidden.
                        if (userInfoModel.cash - userInfoModel.withdrawalLimit == 0) {
                            sidebarHeaderViewHolder.tvBonusAccMoney.setVisibility(View.GONE);
                            sidebarHeaderViewHolder.tvMainAccMoney.setVisibility(View.GONE);
                            sidebarHeaderViewHolder.tvBonusAccLabel.setVisibility(View.GONE);
                            sidebarHeaderViewHolder.tvMainAccLabel.setVisibility(View.GONE);
                        } else {
                            sidebarHeaderViewHolder.tvMainAccMoney.setText(context.getString(2131755472,
                                    Utils.moneyFormat(userInfoModel.withdrawalLimit / 100F)));
                            sidebarHeaderViewHolder.tvBonusAccMoney.setText(context.getString(2131755472,
                                    Utils.moneyFormat((userInfoModel.cash - userInfoModel.withdrawalLimit) / 100F)));
                        }
                    }
                } else {
                    sidebarHeaderViewHolder.setHolderState(SidebarHeaderViewHolder.StateEnum.DEFAULT);
                }

                if (userInfoModel.license != null) {
                    sidebarHeaderViewHolder.txtLicense.setText(userInfoModel.license.name);
                    sidebarHeaderViewHolder.txtLicense.setVisibility(View.VISIBLE);
                } else {
                    sidebarHeaderViewHolder.txtLicense.setVisibility(View.GONE);
                }
            } else {
                // Without a user, the progress view is made INVISIBLE rather than GONE, so it
                // still takes its space in the layout.
                picasso.load(2131231083)
                        .into(sidebarHeaderViewHolder.ivAvatar);
                sidebarHeaderViewHolder.tvLevel.setText("-");
                sidebarHeaderViewHolder.tvXP.setText("-");
                sidebarHeaderViewHolder.tvMoney.setText(context.getString(2131755168, " -"));
                sidebarHeaderViewHolder.pvPercents.setVisibility(View.INVISIBLE);
            }
        } else if (listItem instanceof ParentWrapper) {
            SidebarMenuItemViewHolder parentViewHolder = (SidebarMenuItemViewHolder) holder;
            // Lets a tap anywhere on the row toggle expansion when the holder allows it.
            if (parentViewHolder.shouldItemViewClickToggleExpansion()) {
                parentViewHolder.setMainItemClickToExpand();
            }

            ParentWrapper wrapper = (ParentWrapper) listItem;
            // The holder's expanded flag is synced from the wrapper before binding, since holders
            // are recycled across parents.
            parentViewHolder.setExpanded(wrapper.isExpanded());
            onBindParentViewHolder(parentViewHolder, position, wrapper.getParentListItem());

        } else if (listItem == null) {
            throw new IllegalStateException("Incorrect ViewHolder found");
        } else {
            onBindChildViewHolder((UserLeagueViewHolder) holder, position, listItem);
        }
    }

    /**
     * Only clears the flags; nothing is notified, so the caller must refresh the rows. Every
     * parent must be a SidebarMenuItem.
     */
    public void unSelectAll() {
        for (ParentListItem model : getParentItemList()) {
            ((SidebarMenuItem)model).setSelected(false);
        }
    }

    /**
     * Linear search over every parent's children by the id stored on the holder at bind time;
     * returns the first match, or null if none.
     */
    public LeagueModel get(UserLeagueViewHolder holder) {
        for (ParentListItem group : getParentItemList()) {
            for (int j = 0; j < group.getChildItemList().size(); j++) {
                final LeagueModel model = (LeagueModel) group.getChildItemList().get(j);
                if (model.id == holder.id) return model;
            }
        }
        return null;
    }

    // the "my team" entry is the third item of the sidebar
    public void setTeamList(List<LeagueModel> itemList, boolean doExpandTeams) {
        // Collapsing first removes the old league rows that the library inserted at expansion, so
        // the new list is inserted cleanly if it is expanded again below.
        collapseParent(2);
        leagueList = itemList;
        // Precondition: the parent list has at least three items; otherwise get(2) throws.
        ParentListItem model = getParentItemList().get(2);
        if (model instanceof SidebarMenuItem) {
            ((SidebarMenuItem)model).setLeagueModelList(itemList);
            if (itemList.size() > 0 && doExpandTeams) {
                expandParent(2);
            } else {
                collapseParent(2);
            }

        }
        // Rebinds the parent row so its state reflects the new list.
        notifyParentItemChanged(2);
    }

    public void setUserInfoModel(UserModel userInfoModel) {
        // Doesn't notify; the header shows the new model only after row 0 is rebound.
        this.userInfoModel = userInfoModel;
    }

    public List<LeagueModel> getLeagueList() {
        // Returns the list last passed to setTeamList, or the empty list created in the
        // constructor.
        return leagueList;
    }
}
