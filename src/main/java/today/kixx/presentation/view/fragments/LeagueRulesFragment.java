/*
 * Shows a league's full rules text in a nested scroll view and decides, for each touch gesture,
 * whether that scroll view or its parent handles it. The league model from the arguments supplies
 * both the text and the analytics id. The touch listener records the last raw position on each
 * down and move. It claims the gesture for the scroll view on vertical drags, and releases it to
 * the parent on horizontal drags, on a pull down at the top, and on lift.
 */
package today.kixx.presentation.view.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import today.kixx.R;
import today.kixx.analytic.AnalyticsNew;
import today.kixx.analytic.screen.ScreenAnalyticsModel;
import today.kixx.analytic.screen.ScreenAnalyticsModel.Screen;
import today.kixx.presentation.model.LeagueModel;
import today.kixx.presentation.view.activities.LeagueActivity;

public class LeagueRulesFragment extends BaseFragment {
    @BindView(R.id.tvRules)
    TextView tvRules;

    @BindView(R.id.scScrollView)
    NestedScrollView scScrollView;

    private int currentX;
    private int currentY;

    /**
     * Null when the arguments carry no model; the text and the analytics id are then skipped.
     */
    private LeagueModel league;
    ViewParent parent;

    public static LeagueRulesFragment newInstance(LeagueModel league) {
        Bundle args = new Bundle();
        args.putParcelable(LeagueActivity.LEAGUE_MODEL, league);

        LeagueRulesFragment fragment = new LeagueRulesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_league_rules, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(getArguments() != null) {
            if(getArguments().containsKey(LeagueActivity.LEAGUE_MODEL)) league = getArguments().getParcelable(LeagueActivity.LEAGUE_MODEL);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if(league != null) tvRules.setText(league.fullRules);

        // The direct parent is cached because every touch event tells it whether it may intercept.
        parent = scScrollView.getParent();
        scScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        scScrollView.performClick();
        // This listener replaces the one set above; returning false at the end leaves the scroll
        // view's own scrolling to run on every event.
        scScrollView.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    currentX = (int)event.getRawX();
                    currentY = (int)event.getRawY();
                    // Claiming the gesture at touch-down keeps the parent from taking it before
                    // the first move is judged.
                    parent.requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_UP:
                    parent.requestDisallowInterceptTouchEvent(false);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Keep vertical scrolling here unless pulling down at the top; let the parent take horizontal swipes
                    int newX = (int)event.getRawX();
                    int newY = (int)event.getRawY();
                    // Differences are taken against the previous event, not the touch-down point,
                    // since the stored position is updated on each move.
                    int diffX = currentX - newX;
                    int diffY = currentY - newY;
                    currentX = newX;
                    currentY = newY;
                    if(Math.abs(diffY) > Math.abs(diffX)){
                        // For example, a move from y 500 to 520 with x barely changing gives diffY
                        // -20; at scroll offset 0 that is a pull down at the top, so the parent
                        // may take it.
                        if(diffY < 0 && scScrollView.computeVerticalScrollOffset() == 0) {
                            parent.requestDisallowInterceptTouchEvent(false);
                        } else {
                            parent.requestDisallowInterceptTouchEvent(true);
                        }
                    } else {
                        parent.requestDisallowInterceptTouchEvent(false);
                    }
                    break;
            }
            return false;
        });
    }

    @Override
    public void onAnalyticsScreen() {
        final Handler handler = new Handler();
        handler.post(() -> AnalyticsNew.screen(getScreenAnalytics()));
    }

    @Override
    public ScreenAnalyticsModel getScreenAnalytics() {
        Screen screen = Screen.GAME_RULES;
        // For example, a league with id 7 tags the rules screen with id 7.
        if(league != null)screen.id = league.id;
        return new ScreenAnalyticsModel(screen);
    }
}
