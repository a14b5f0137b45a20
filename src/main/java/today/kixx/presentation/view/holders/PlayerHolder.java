/*
 * Holds one player card in a selectable list and reports card, add and undo taps to a
 * PlayerCallback. Binding fills the single-view fields and two view lists: one for views shown
 * while the player is unselected, one for views shown once selected. VISIBLE lets a caller toggle
 * a whole list at once. The binding class wires btnAdd and btnUndo to onAdd and onUndo, and the
 * constructor attaches the holder itself as the card's click listener.
 */
package today.kixx.presentation.view.holders;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.BarChart;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import today.kixx.R;
import today.kixx.presentation.view.adapters.callback.PlayerCallback;
import today.kixx.presentation.view.ui.StarsView;

public class PlayerHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * Setter for ButterKnife.apply: true shows the view, and false makes it INVISIBLE so it keeps
     * its layout space. A null Boolean throws on unboxing, and index is ignored.
     */
    public static final ButterKnife.Setter<View, Boolean> VISIBLE = (view, value, index) -> {
        if (value) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.INVISIBLE);
        }
    };

    @BindView(R.id.cv_player)
    public CardView cvPlayer;

    @BindView(R.id.img_player)
    public CircleImageView imgPlayer;

    @BindView(R.id.iv_news)
    public ImageView ivNews;

    @BindView(R.id.ltContainer)
    public ViewGroup ltContainer;

    @BindView(R.id.txt_position)
    public TextView txtPosition;

    @BindView(R.id.txt_limit)
    public TextView txtLimit;

    @BindView(R.id.txt_player_name)
    public TextView txtPlayerName;

    @BindView(R.id.btnBtn)
    public View btnBtn;

    @BindView(R.id.ltLock)
    public FrameLayout ltLock;

    @BindView(R.id.ltRating)
    public StarsView ltRating;

    @BindView(R.id.txt_vs)
    public TextView txtVs;

    @BindView(R.id.txtHomeTeam)
    public TextView txtHomeTeam;

    @BindView(R.id.txtGuestTeam)
    public TextView txtGuestTeam;

    @BindView(R.id.txtValueAVG)
    public TextView txtValueAVG;

    @BindView(R.id.imgInLineUp)
    public ImageView imgInLineUp;

    @BindView(R.id.btnAdd)
    public Button btnAdd;

    @BindView(R.id.btnUndo)
    public Button btnUndo;

    /**
     * Eleven views, btnAdd among them, grouped so they can be switched together; most also have
     * their own single-view field.
     */
    @BindViews({R.id.btnAdd, R.id.bcDiagram, R.id.txtValueAVG, R.id.txtGuestTeam, R.id.txtHomeTeam, R.id.ltRating,
            R.id.txt_position, R.id.txtAVG, R.id.txt_vs, R.id.txt_player_name, R.id.txtPopular})
    public List<android.view.View> vUnselectedList;

    /**
     * Holds btnUndo while vUnselectedList holds btnAdd, so applying VISIBLE with opposite values
     * to the two lists shows exactly one of the two buttons.
     */
    @BindViews({R.id.txtSelected, R.id.btnUndo})
    public List<android.view.View> vSelectedList;

    @BindView(R.id.bcDiagram)
    public BarChart bcDiagram;

    @BindView(R.id.txtSelected)
    public TextView txtSelected;

    @BindView(R.id.txtAVG)
    public TextView txtAVG;

    @BindView(R.id.txtPopular)
    public TextView txtPopular;


    public android.view.View view;
    private final PlayerCallback callback;

    @OnClick(R.id.btnUndo) public void onUndo(){
        // getAdapterPosition can be RecyclerView.NO_POSITION when the holder is not tied to
        // adapter data, and it is passed on unchecked.
        callback.onUndoClick(this,getAdapterPosition());
    }

    @OnClick(R.id.btnAdd) public void onAdd(){
        callback.onAddClick(this,getAdapterPosition());
    }


    public PlayerHolder(android.view.View itemView, PlayerCallback callback) {
        super(itemView);
        // Must precede setOnClickListener below, because cvPlayer is null until bound.
        ButterKnife.bind(this,itemView);
        this.view = itemView;
        this.callback = callback;
        cvPlayer.setOnClickListener(this);
    }

    @Override
    public void onClick(android.view.View v) {
        switch (v.getId()){
            case R.id.cv_player:
                callback.onCardClick(this);
                break;

        }
    }

}
