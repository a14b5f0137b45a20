/*
 * Shows a saved fantasy team laid out on a pitch, along with the user's place among all users and
 * the team's total points. newInstance packs the player list, the squad size and the two ranking
 * numbers into arguments, and onCreate reads them back. onViewCreated picks a slot layout from the
 * squad size, sorts the players into four role lists by ampluaId and passes each list to
 * setPlayerInfo with a line index (0 goalkeeper, 1 defenders, 2 midfielders, 3 forwards).
 * setPlayerInfo inflates one item per player and pads the row with role placeholders up to its
 * slot count, using countAmpluaPlayers to check whether the whole role is already full.
 */
package today.kixx.presentation.view.fragments;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import today.kixx.R;
import today.kixx.presentation.model.FantasyPlayerModel;
import today.kixx.presentation.view.holders.HistoryFieldHolder;
import today.kixx.presentation.view.ui.CircleTransform;

public class HistoryFieldFragment  extends BaseFragment  {

    /**
     * Players as passed in the arguments; they feed both the role lists and the points total.
     */
    private ArrayList<FantasyPlayerModel> mPlayerList;


    @BindView(R.id.ltForward)
    LinearLayout ltForward;

    @BindView(R.id.ltDefender1)
    LinearLayout ltDefender1;

    @BindView(R.id.ltDefender2)
    LinearLayout ltDefender2;

    @BindView(R.id.ltMidfielder1)
    LinearLayout ltMidfielder1;

    @BindView(R.id.ltMidfielder2)
    LinearLayout ltMidfielder2;

    @BindView(R.id.ltGoalkeeper)
    LinearLayout ltGoalkeeper;

    @BindView(R.id.tvTeamPoints)
    TextView tvTeamPoints;

    @BindView(R.id.tvTeamRate)
    TextView tvTeamRate;

    @BindView(R.id.ivField)
    ImageView ivField;


    /**
     * Slot count per line, indexed by the same line index that is passed to setPlayerInfo; it is
     * set from mPlayersCount in onViewCreated.
     */
    private List<Integer> mArrangement;
    private int mPlayersCount;


    /**
     * Role buckets filled from mPlayerList in onViewCreated; they live as long as the fragment
     * object, not as long as its view.
     */
    ArrayList<FantasyPlayerModel> mGoalkeeperList = new ArrayList<>(1);
    ArrayList<FantasyPlayerModel> mDefenderList = new ArrayList<>();
    ArrayList<FantasyPlayerModel> mMidfielderList = new ArrayList<>();
    ArrayList<FantasyPlayerModel> mForward = new ArrayList<>();

    private int userPlace;
    private int usersCount;

    @OnClick(R.id.fabBack)
    public void onfabBack() {
        // getActivity() is null once the fragment is detached, so a late click does nothing.
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }



    /**
     * place is stored under the "users_count" key and users_count under "place"; onCreate reads
     * them with the same crossing, so userPlace gets place and usersCount gets users_count.
     * Changing only one side would swap the two numbers on screen.
     */
    public static HistoryFieldFragment newInstance(ArrayList<FantasyPlayerModel> selected_players, int players_count, int place, int users_count) {
        Bundle arguments = new Bundle();
        arguments.putParcelableArrayList("selected_player_list", selected_players);
        arguments.putInt("players_count", players_count);
        arguments.putInt("place", users_count);
        arguments.putInt("users_count", place);
        HistoryFieldFragment fragment = new HistoryFieldFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragm_history_field, container, false);
        // Binds the @BindView fields and the fabBack click; they stay null until this runs, and
        // onViewCreated depends on them.
        ButterKnife.bind(this, contentView);
        return contentView;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mPlayerList = getArguments().getParcelableArrayList("selected_player_list");
            mPlayersCount = getArguments().getInt("players_count");
            usersCount = getArguments().getInt("place");
            userPlace = getArguments().getInt("users_count");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // Slots per line: for 11 players the list (1, 3, 4, 1, 2) gives one goalkeeper slot, three
        // defender slots, four midfielder slots and one forward slot. Only the counts 5, 8 and 11
        // assign mArrangement, which setPlayerInfo reads.
        switch (mPlayersCount) {
            case 5:
                mArrangement = Arrays.asList(1, 1, 1, 1, 1);
                break;
            case 8:
                mArrangement = Arrays.asList(1, 2, 2, 1, 2);
                break;
            case 11:
                mArrangement = Arrays.asList(1, 3, 4, 1, 2);
                break;
        }

        // Cleared first because these lists survive when the same fragment rebuilds its view;
        // without this, a rebuilt view would show each player twice.
        mGoalkeeperList.clear();
        mDefenderList.clear();
        mMidfielderList.clear();
        mForward.clear();
        for (FantasyPlayerModel p : mPlayerList) {
            // Players with an ampluaId other than 1 to 4 go into no list and are not drawn, but
            // they still count toward the points total below.
            switch (p.ampluaId) {
                case 1:
                    mGoalkeeperList.add(p);
                    break;
                case 2:
                    mDefenderList.add(p);
                    break;
                case 3:
                    mMidfielderList.add(p);
                    break;
                case 4:
                    mForward.add(p);
                    break;
            }
        }

        // Forwards and the goalkeeper each use a single row, which is filled only when the role
        // has at most four players; with more, the row stays empty.
        if (mForward.size() <= 4) {
            setPlayerInfo(mForward, ltForward, 3);
        }

        if (mDefenderList.size() <= 4) {
            setPlayerInfo(mDefenderList, ltDefender1, 1);
        } else {
            // More than four defenders are split into three on the first row and the rest on the
            // second, so 5 defenders give rows of 3 and 2; the second row is made visible only in
            // this case.
            List<FantasyPlayerModel> line1 = mDefenderList.subList(0, 3);
            List<FantasyPlayerModel> line2 = mDefenderList.subList(3, mDefenderList.size());
            setPlayerInfo(line1, ltDefender1, 1);
            setPlayerInfo(line2, ltDefender2, 1);
            ltDefender2.setVisibility(View.VISIBLE);
        }

        if (mMidfielderList.size() <= 4) {
            setPlayerInfo(mMidfielderList, ltMidfielder1, 2);
        } else {
            List<FantasyPlayerModel> line1;
            List<FantasyPlayerModel> line2;
            // Five midfielders are split 3 + 2; six or more put four on the first row and the rest
            // on the second, so 7 gives 4 + 3.
            if (mMidfielderList.size() > 5) {
                line1 = mMidfielderList.subList(0, 4);
                line2 = mMidfielderList.subList(4, mMidfielderList.size());
            } else {
                line1 = mMidfielderList.subList(0, 3);
                line2 = mMidfielderList.subList(3, mMidfielderList.size());
            }
            setPlayerInfo(line1, ltMidfielder1, 2);
            setPlayerInfo(line2, ltMidfielder2, 2);
            ltMidfielder2.setVisibility(View.VISIBLE);
        }

        if (mGoalkeeperList.size() <= 4) {
            setPlayerInfo(mGoalkeeperList, ltGoalkeeper, 0);
        }
        // Html.fromHtml bolds the place, so place 3 of 120 users shows a bold 3 followed by /120.
        tvTeamRate.setText(Html.fromHtml("<b>"+String.valueOf(userPlace) + "</b>/" + String.valueOf(usersCount)));
        int points = 0;
        // Sums fantasyPoint over every passed player, including any not drawn on the field; an
        // empty list gives 0.
        for (FantasyPlayerModel model : mPlayerList) {
            points = points + model.fantasyPoint;
        }

        tvTeamPoints.setText(String.valueOf(points));

    }
    /**
     * Appends items to lt without clearing it first, so it expects the empty row of a freshly
     * inflated view.
     */
    public void setPlayerInfo(List<FantasyPlayerModel> players, LinearLayout lt, int position) {

        // position is 0 to 3 here, the same line index used by countAmpluaPlayers and by the
        // array_amplua letters.
        int available = mArrangement.get(position);

        for (FantasyPlayerModel m : players) {
            // Each player gets its own item, inflated with a null parent, so the LinearLayout
            // supplies layout params when it is added.
            View v = LayoutInflater.from(getActivity()).inflate(R.layout.list_item_player_history_field, null, false);
            HistoryFieldHolder h = new HistoryFieldHolder(v);
            h.txtPlayerName.setText(m.secondName);
            h.tvFantasyPoints.setText(String.valueOf(m.fantasyPoint));
            // Picasso loads bigPhoto asynchronously, shows the placeholder drawable in the
            // meantime and crops the result with CircleTransform.
            Picasso.with(getActivity())  .load(Uri.parse(m.bigPhoto)).placeholder(R.drawable.placeholder).transform(new CircleTransform()).into(h.imgPlayer);
            lt.addView(v);
        }

        // An empty list adds nothing. Placeholders are added only when this row holds fewer
        // players than slots and the whole role does too. For example, with 11 players and five
        // defenders split 3 + 2, the second row has 2 of 3 slots, but the role count 5 is not
        // below 3, so no padding is added.
        if (players.size() != 0) {
            // fill the free slots of this line with placeholder items
            if (players.size() < available && countAmpluaPlayers(position) < available) {
                // Each placeholder image is a square bitmap sized by max_image_size_player.
                int width = (int) getActivity().getResources().getDimension(R.dimen.max_image_size_player);
                int height = (int) getActivity().getResources().getDimension(R.dimen.max_image_size_player);
                Rect bounds = new Rect();
                Paint textPaint = new Paint();
                textPaint.setColor(getActivity().getResources().getColor(R.color.colorWhite));
                textPaint.setStyle(Paint.Style.FILL);
                textPaint.setTextAlign(Paint.Align.LEFT);
                textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
                textPaint.setAntiAlias(true);
                textPaint.setTextSize((int) getActivity().getResources().getDimension(R.dimen.text_very_small));
                // The letters are indexed by line index, so the array's order must run from 0
                // goalkeeper to 3 forward.
                String[] amplua_char = getActivity().getResources().getStringArray(R.array.array_amplua);

                // Adds available minus players.size() items; in the 8-player layout, 1 defender in
                // 2 slots gives one placeholder.
                for (int i = 0; i < available - players.size(); i++) {
                    View v = LayoutInflater.from(getActivity()).inflate(R.layout.list_item_player_history_field_add, null, false);
                    HistoryFieldHolder h = new HistoryFieldHolder(v);
                    // A new bitmap is made for each placeholder, filled gray, with the role letter
                    // drawn in the middle.
                    Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
                    Canvas c = new Canvas(b);
                    String firstChar = amplua_char[position];
                    // Only the first character is measured, so the vertical centering assumes a
                    // one-letter label.
                    textPaint.getTextBounds(firstChar, 0, 1, bounds);
                    c.drawColor(getActivity().getResources().getColor(R.color.colorBtnGray));
                    // x centers the text by its measured width; y is the baseline at half of the
                    // canvas height plus the text bound height, which puts the glyph's box about
                    // midway.
                    c.drawText(firstChar, (c.getWidth() - textPaint.measureText(firstChar)) / 2, (c.getHeight() + bounds.height()) / 2, textPaint);
                    h.imgPlayer.setImageDrawable(new BitmapDrawable(getActivity().getResources(), b));
                    // The name field shows the role name in place of a player name.
                    switch (position) {
                        case 0:
                            h.txtPlayerName.setText(getString(R.string.amplua_goalkeeper));
                            break;
                        case 1:
                            h.txtPlayerName.setText(getString(R.string.sub_amplua_defenders));
                            break;
                        case 2:
                            h.txtPlayerName.setText(getString(R.string.amplua_midfielder));
                            break;
                        case 3:
                            h.txtPlayerName.setText(getString(R.string.amplua_forward));
                            break;
                    }
                    lt.addView(v);
                }
            }
        }
    }

    /**
     * count players with needed amplua in players list
     */
    public int countAmpluaPlayers(int position) {
        // Maps a line index to the size of the whole role list, not the current row; any other
        // index gives 0.
        if (position == 1)
            return mDefenderList.size();
        else if (position == 2)
            return mMidfielderList.size();
        else if (position == 0)
            return mGoalkeeperList.size();
        else if (position == 3)
            return mForward.size();
        else
            return 0;
    }

}
