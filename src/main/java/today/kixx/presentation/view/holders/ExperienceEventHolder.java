/*
 * Holds the views of one list row that has a header and a hidden details panel, and animates the
 * row between those two states. onBind measures both panels just before their first draw and
 * builds opening animators that grow each panel from height 0 to its measured height.
 * onShowDetails then flips a flag and either opens the details while shrinking the header, or
 * shrinks the details while regrowing the header. The toggle label is disabled while a details
 * animation runs and is enabled again when it ends. Dismiss and the three share icons go through
 * one debounced listener to the EventsListCallback, which receives the holder itself.
 */
package today.kixx.presentation.view.holders;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import today.kixx.R;
import today.kixx.presentation.view.adapters.callback.EventsListCallback;
import today.kixx.presentation.view.listeners.DelayDebouncingOnClickListener;

public class ExperienceEventHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_league_name)
    public TextView tvLeagueName;
    @BindView(R.id.iv_team)
    public ImageView ivTeam;
    @BindView(R.id.tv_tournament_name)
    public TextView tvTournamentName;
    @BindView(R.id.tv_wins)
    public TextView tvWins;
    @BindView(R.id.tv_win_message)
    public TextView tvWinMessage;
    @BindView(R.id.gtv_exp)
    public TextView gtvExp;
    @BindView(R.id.gtv_money)
    public TextView gtvMoney;
    @BindView(R.id.ll_details)
    public LinearLayout llDetails;
    @BindView(R.id.ll_header)
    public LinearLayout llHeader;
    @BindView(R.id.tv_show_details)
    public TextView tvShowDetails;
    @BindView(R.id.tv_start_date)
    public TextView tvStartDate;
    @BindView(R.id.tv_dismiss)
    public TextView tvDismiss;
    @BindView(R.id.iv_facebook)
    public ImageView ivFacebook;
    @BindView(R.id.iv_twitter)
    public ImageView ivTwitter;
    @BindView(R.id.iv_vk)
    public ImageView ivVK;
    /**
     * True while the details panel is open or opening. onShowDetails flips it before choosing
     * expand or collapse, and reInit sets it back to false.
     */
    boolean isChecked = false;
    /**
     * Opening animators that each onBind call rebuilds from measured heights. Both stay null until
     * the first pre-draw pass has run, which is why expand and expandHeader check them before
     * starting.
     */
    ValueAnimator mAnimator, mHeaderAnimator;
    /**
     * Set once in the constructor and used for every dismiss or share tap.
     */
    private final EventsListCallback callback;

    public ExperienceEventHolder(View itemView, EventsListCallback callback) {
        super(itemView);
        // Binding has to come first because the bound fields are null until it runs. The listener
        // field used below is already set, since instance field initializers run right after super
        // returns.
        ButterKnife.bind(this, itemView);

        this.callback = callback;

        tvDismiss.setOnClickListener(listener);
        ivFacebook.setOnClickListener(listener);
        ivTwitter.setOnClickListener(listener);
        ivVK.setOnClickListener(listener);
    }

    /**
     * Registers two one-shot pre-draw listeners. Each removes itself on its first call, so each
     * onBind rebuilds the opening animators from that moment's measurement instead of stacking
     * listeners.
     */
    public void onBind() {

        llDetails.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {

                    @Override
                    public boolean onPreDraw() {
                        llDetails.getViewTreeObserver().removeOnPreDrawListener(this);
                        // Hiding the details first makes the row draw collapsed. The measure call
                        // below still computes the panel's natural content height while it is
                        // GONE.
                        llDetails.setVisibility(View.GONE);

                        // A size of 0 with UNSPECIFIED puts no parent limit on the panel. For
                        // content 240 px tall, getMeasuredHeight returns 240 and the animator runs
                        // from 0 to 240.
                        final int widthSpec = View.MeasureSpec.makeMeasureSpec(0,
                                View.MeasureSpec.UNSPECIFIED);
                        final int heightSpec = View.MeasureSpec.makeMeasureSpec(0,
                                View.MeasureSpec.UNSPECIFIED);
                        llDetails.measure(widthSpec, heightSpec);

                        mAnimator = slideAnimator(llDetails,0, llDetails.getMeasuredHeight());
                        mAnimator.addListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {

                                // onShowDetails disabled the toggle, and it is enabled again only
                                // here, after the opening finishes. This blocks a second tap in
                                // the middle of the animation.
                                llDetails.setVisibility(View.VISIBLE);
                                tvShowDetails.setEnabled(true);
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {

                            }
                        });
                        // Returning true lets the current frame draw as scheduled.
                        return true;
                    }
                });


        llHeader.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {

                    @Override
                    public boolean onPreDraw() {
                        llHeader.getViewTreeObserver().removeOnPreDrawListener(this);
                        // The header starts out shown. Its measured height becomes the end value
                        // of the animator that expandHeader replays after collapseHeader has
                        // shrunk it.
                        llHeader.setVisibility(View.VISIBLE);

                        final int widthSpec = View.MeasureSpec.makeMeasureSpec(0,
                                View.MeasureSpec.UNSPECIFIED);
                        final int heightSpec = View.MeasureSpec.makeMeasureSpec(0,
                                View.MeasureSpec.UNSPECIFIED);
                        llHeader.measure(widthSpec, heightSpec);

                        mHeaderAnimator = slideAnimator(llHeader, 0, llHeader.getMeasuredHeight());
                        mHeaderAnimator.addListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {

                                llHeader.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {

                            }
                        });
                        return true;
                    }
                });
    }

    /**
     * Debounced dispatcher shared by the dismiss and share views. It picks the callback method by
     * view id and ignores any other id.
     */
    DelayDebouncingOnClickListener listener = new DelayDebouncingOnClickListener() {
        @Override
        public void doClick(View v) {

            switch (v.getId()) {


                case R.id.tv_dismiss:

                    callback.onDismissClick(ExperienceEventHolder.this);
                    break;

                case R.id.iv_facebook:

                    callback.onFacebook(ExperienceEventHolder.this);
                    break;

                case R.id.iv_vk:

                    callback.onVK(ExperienceEventHolder.this);
                    break;

                case R.id.iv_twitter:

                    callback.onTwitter(ExperienceEventHolder.this);
                    break;
            }
        }
    };

    /**
     * Connected to the toggle label by the view binding class. The flag flips before the branch,
     * so the first tap (false to true) expands and the next tap collapses.
     */
    @OnClick(R.id.tv_show_details)
    public void onShowDetails() {
        tvShowDetails.setEnabled(false);
        isChecked = !isChecked;

        if (!isChecked) {

            collapse();
        } else {

            expand();
        }
    }

    /**
     * Shows the details and replays the prepared opening animator, while the header shrinks at the
     * same time. If onBind's pre-draw pass has not run yet, mAnimator is null and no opening
     * animation starts.
     */
    private void expand() {
        llDetails.setVisibility(View.VISIBLE);

        if (mAnimator != null) {

            mAnimator.start();
        }

        collapseHeader();
        // Swaps the toggle's label to the string resource with this id.
        tvShowDetails.setText(2131755240);
    }

    /**
     * Resets a reused row. The toggle can be tapped again, and if the details were open they are
     * animated shut and the flag is cleared, so the next tap expands.
     */
    public void reInit() {
        tvShowDetails.setEnabled(true);
        if (isChecked) {
            collapse();
            isChecked = false;
        }
    }

    /**
     * Builds a new animator on every call, running from the panel's current laid-out height down
     * to 0. The local variable shadows the field, so the field keeps the opening animator for the
     * next expand. When it ends, the panel becomes GONE and the toggle is enabled again.
     */
    public void collapse() {
        ValueAnimator mAnimator = slideAnimator(llDetails,llDetails.getHeight(), 0);
        mAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation)  {

                llDetails.setVisibility(View.GONE);
                tvShowDetails.setEnabled(true);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        tvShowDetails.setText(2131755388);
        mAnimator.start();
        // The header regrows while the details shrink, mirroring expand.
        expandHeader();
    }

    /**
     * Shows the header and replays the opening animator built in onBind. Nothing animates if
     * onBind's pre-draw pass has not run yet.
     */
    private void expandHeader(){
        llHeader.setVisibility(View.VISIBLE);

        if (mHeaderAnimator != null) {

            mHeaderAnimator.start();
        }
    }

    /**
     * Shrinks the header from whatever height it has now down to 0, then hides it so it takes no
     * space.
     */
    private void collapseHeader(){
        ValueAnimator animator = slideAnimator(llHeader,llHeader.getHeight(), 0);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation)  {

                llHeader.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }

    /**
     * Returns an animator that has not been started and that writes each frame's value into the
     * view's layout height. For start 240 and end 0, the height steps from 240 down to 0 over the
     * animation. The view must already have layout params, because getLayoutParams is used without
     * a check.
     */
    private ValueAnimator slideAnimator(final View view, int start, int end) {

        ValueAnimator animator = ValueAnimator.ofInt(start, end);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                //Update Height
                int value = (Integer) valueAnimator.getAnimatedValue();

                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = value;
                // Setting the params again requests a new layout, so the height change shows on
                // each frame.
                view.setLayoutParams(layoutParams);
            }
        });
        return animator;
    }
}
