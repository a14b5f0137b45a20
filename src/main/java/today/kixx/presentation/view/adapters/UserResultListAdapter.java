/*
 * Shows a ranked list of user results in a RecyclerView, where each row carries an avatar, place,
 * points, a money line and a nested list of fantasy players. A null entry at the end of the data
 * list stands for a loading row, and the showProgress flag tracks whether that row is present.
 * addItems appends pages of results and adds or removes the loading row by comparing the current
 * size with the total. A Builder collects the context, callback, league color and the progress and
 * money options before the adapter is built.
 */
package today.kixx.presentation.view.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import today.kixx.App;
import today.kixx.R;
import today.kixx.presentation.model.UserModel;
import today.kixx.presentation.model.UserResultModel;
import today.kixx.presentation.view.adapters.callback.UserResultCallback;
import today.kixx.presentation.view.holders.ProgressHolder;
import today.kixx.presentation.view.holders.UserResultHolder;
import today.kixx.presentation.view.utils.ImageUtils;
import today.kixx.presentation.view.utils.Utils;

public class UserResultListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    /**
     * Holds result rows plus at most one trailing null that marks the loading row.
     */
    private List<UserResultModel> data;
    private final UserResultCallback callback;
    private final boolean withProgress;
    private final int leagueColor;
    /**
     * Set only by showProgress and cleared only by hideProgress, so it stays in step with the
     * trailing null.
     */
    private boolean showProgress;
    private final Paint textPaint;
    /**
     * Side length in pixels of the square placeholder bitmap drawn for each avatar.
     */
    private final int width;
    private boolean withMoney;

    private UserResultListAdapter(Builder builder) {
        this.context = builder.context;
        this.callback = builder.callback;
        this.withProgress = builder.withProgress;
        this.leagueColor = builder.leagueColor;
        this.withMoney = builder.withMoney;

        // The list must exist before this call, because showProgress adds the null marker to it.
        init();

        textPaint = new Paint();

        textPaint.setColor(Color.WHITE);
        textPaint.setStyle(Paint.Style.FILL);
        // Size is in pixels and is not scaled to the image_small dimension, so the letter's size
        // relative to the avatar depends on that dimension.
        textPaint.setTextSize(96);

        width = (int) context.getResources().getDimension(R.dimen.image_small);
    }

    private void init() {
        if (data == null) {
            data = new ArrayList<>();
        }

        if (withProgress) {
            this.showProgress();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        // Type 2 is returned by getItemViewType for the loading row; any other type gets a user
        // row bound to the callback.
        if (viewType == 2) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_progress, parent, false);
            holder = new ProgressHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_user, parent, false);
            holder = new UserResultHolder(v, callback);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder base, int position) {

        if (isProgress(position)) {
            ProgressHolder h = (ProgressHolder) base;

            // Wrapping and then mutating gives this bar its own drawable state, so the league tint
            // does not spread to other users of the same drawable.
            Drawable wrappedDrawable = DrawableCompat.wrap(h.pbProgress.getIndeterminateDrawable());
            wrappedDrawable = wrappedDrawable.mutate();
            wrappedDrawable.setColorFilter(leagueColor, PorterDuff.Mode.MULTIPLY);
            h.pbProgress.setIndeterminateDrawable(wrappedDrawable);
        } else {
            final UserResultModel playerResult = data.get(position);
            final UserModel player = data.get(position).user;
            final UserResultHolder holder = (UserResultHolder) base;
            holder.setLeagueColor(leagueColor);

            // Marks the row as the signed-in user's own when the ids match.
            holder.setOwner(playerResult.user.id == App.getInstance().getUserId());

            // Placeholder avatar: the first letter of the name on a random background color
            Rect bounds = new Rect();

            // RGB_565 has no alpha channel, so the placeholder is fully opaque.
            Bitmap b = Bitmap.createBitmap(width, width, Bitmap.Config.RGB_565);
            Canvas c = new Canvas(b);

            String firstChar;

            if (player.name != null && !player.name.isEmpty()) {
                firstChar = player.name.substring(0, 1);
            } else {
                // Used when the name is null or empty, so there is always one character to draw.
                firstChar = "A";
            }

            textPaint.getTextBounds(firstChar, 0, 1, bounds);

            int[] avatar_colors = context.getResources().getIntArray(R.array.avatar_colors);
            // Rounding random × (length − 1) yields indices 0 to length − 1; with 5 colors, random
            // × 4 is rounded, so indices 0 and 4 are hit half as often as 1 to 3.
            int idx = (int) Math.round(Math.random() * (avatar_colors.length - 1));
            c.drawColor(avatar_colors[idx]);

            // The x value centers the measured glyph width; the baseline (height + glyph height) /
            // 2 centers it vertically, e.g. side 120 and glyph height 70 give baseline 95.
            c.drawText(firstChar, (c.getWidth() - textPaint.measureText(firstChar)) / 2, (c.getHeight() + bounds.height()) / 2,  textPaint);

            // The generated bitmap shows until the remote image loads, or in its place if loading
            // fails.
            Picasso.with(context)
                    .load(ImageUtils.getImageUrl(player.avatar))
                    .placeholder(new BitmapDrawable(context.getResources(), b))
                    .into(holder.ivAvatar);

            holder.tvPlayerName.setText(player.name != null ? Html.fromHtml(player.name) : null);
            holder.tvUserNumber.setText(String.valueOf(playerResult.place));
            holder.tvUserRate.setText(String.valueOf(playerResult.points));

            if (playerResult.prize > 0) {
                // The stored amount is divided by 100 before formatting, e.g. 1250 becomes 12.5.
                holder.tvUserBet.setText(context.getString(R.string.won_format, Utils.moneyFormat((float)playerResult.prize / 100)));
                holder.tvUserBet.setVisibility(View.VISIBLE);
            } else if (withMoney && playerResult.realMoney > 0) {
                holder.tvUserBet.setText(context.getString(R.string.input_format, Utils.moneyFormat((float)playerResult.realMoney / 100)));
                holder.tvUserBet.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the view's space in the layout, so rows stay aligned.
                holder.tvUserBet.setVisibility(View.INVISIBLE);
            }

            // A recycled holder may have been expanded for another row, so each bind collapses it.
            holder.setExpanded(false);

            // Each bind builds a new nested adapter that starts with its own loading row in the
            // league color.
            FantasyPlayerListAdapter mAdapter = new FantasyPlayerListAdapter.Builder(context, holder.rvFantasyPlayers)
                    .withProgress(true)
                    .setLeagueColor(leagueColor)
                    .build();

            holder.rvFantasyPlayers.setHasFixedSize(true);
            // Turning off vertical scrolling keeps the nested list from scrolling inside the outer
            // list.
            LinearLayoutManager llm = new LinearLayoutManager(context) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            holder.rvFantasyPlayers.setLayoutManager(llm);
            holder.rvFantasyPlayers.setAdapter(mAdapter);

            // The winner highlight does not depend on withMoney, so a stake marks the place even
            // when its amount is hidden.
            if (playerResult.prize > 0 || playerResult.realMoney > 0) {
                holder.setWinner(true);
                holder.tvUserNumber.setBackgroundColor(ContextCompat.getColor(context, R.color.winner));
            } else {
                holder.setWinner(false);
                // Clears any winner background left from the row this holder showed before.
                holder.tvUserNumber.setBackground(null);
            }
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return isProgress(position) ? 2 : 1;
    }

    /**
     * The size count includes the loading row if it is shown.
     */
    public void addItems(List<UserResultModel> players, int total) {
        int size = data.size();

        // Example: with 0 rows and a total of 250, 100 is not above 250, so the loading row stays
        // or is added; with 201 rows, 301 is above 250, so it is removed.
        if (size + 100 > total) {
            hideProgress();
        } else if (!isShowProgress()) {
            showProgress();
        }

        if (!players.isEmpty()) {
            // New results go in before the trailing null so the loading row stays last.
            if (isShowProgress()) {
                data.addAll(getItemCount() - 1, players);
            } else {
                data.addAll(getItemCount(), players);
            }

            notifyDataSetChanged();
        }
    }

    private void showProgress() {
        data.add(null);
        showProgress = true;
        // Notifies the insert so that only the new last row is added.
        notifyItemInserted(data.size() - 1);
    }

    /**
     * Assumes the null marker is the last element, as showProgress and addItems keep it.
     */
    private void hideProgress() {
        if (showProgress) {
            int last = getItemCount() - 1;
            data.remove(last);
            notifyItemRemoved(last);
            showProgress = false;
        }
    }

    private boolean isProgress(int position) {
        // The null check alone would not be enough once the flag is cleared, because the flag is
        // cleared at the same time the marker is removed.
        return isShowProgress() && data.get(position) == null;
    }

    private boolean isShowProgress() {
        return showProgress;
    }

    public UserResultModel getItem(int position) {
        // Returns null at the loading row's position.
        return data.get(position);
    }

    public static class Builder {
        private boolean withProgress = false;
        /**
         * Defaults to 0 when it is never set, and is then used as the tint and row color.
         */
        private int leagueColor;
        private UserResultCallback callback;
        private final Context context;
        private boolean withMoney;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder withProgress(boolean withProgress) {
            this.withProgress = withProgress;
            return this;
        }

        public Builder setLeagueColor(int leagueColor) {
            this.leagueColor = leagueColor;
            return this;
        }

        public Builder callback(UserResultCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder withMoney(boolean withMoney) {
            this.withMoney = withMoney;
            return this;
        }

        /**
         * The callback may be left unset, in which case null is passed to each user holder.
         */
        public UserResultListAdapter build() {
            return new UserResultListAdapter(this);
        }
    }
}
