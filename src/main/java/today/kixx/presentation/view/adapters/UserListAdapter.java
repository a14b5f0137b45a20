/*
 * Lists users in a RecyclerView, each row showing an avatar and a name, with an optional loading
 * row kept as a null entry at the end of the list. The Builder gathers context, callback, progress
 * flag and a league color. The constructor prepares a white text paint and the avatar size in
 * pixels, which onBindViewHolder uses to draw a letter placeholder, while the loading spinner is
 * tinted with the league color. addItems takes a page of users with the total count, decides from
 * the current size whether more pages remain, and keeps or drops the loading row so new users
 * always go before it.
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
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import today.kixx.R;
import today.kixx.presentation.model.UserModel;
import today.kixx.presentation.view.adapters.callback.UserCallback;
import today.kixx.presentation.view.holders.ProgressHolder;
import today.kixx.presentation.view.holders.UserHolder;
import today.kixx.presentation.view.utils.ImageUtils;

public class UserListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final int leagueColor;
    private Paint textPaint;
    private List<UserModel> data;
    private Context context;
    private UserCallback callback;
    private boolean showProgress;
    private boolean withProgress;
    private int width;

    UserListAdapter(Builder builder) {
        this.data = builder.users;
        this.context = builder.context;
        this.callback = builder.callback;
        this.withProgress = builder.withProgress;
        this.leagueColor = builder.leagueColor;

        init();

        textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setStyle(Paint.Style.FILL);
        // Size 96 is in pixels and applies only to the letter drawn into the placeholder bitmap.
        textPaint.setTextSize(96);

        // getDimension returns pixels for the current screen; the cast drops the fraction, and the
        // result is both sides of the square placeholder.
        width = (int) context.getResources().getDimension(R.dimen.transaction_thumbnail);
    }

    private void init() {
        if (data == null) data = new ArrayList<>();
        if (withProgress) {
            showProgress();
        }
    }

    public void showProgress() {
        data.add(null);
        showProgress = true;
        notifyItemInserted(data.size() - 1);
    }

    public void hideProgress() {
        if (showProgress) {
            int pos = getItemCount() - 1;
            data.remove(pos);
            notifyItemRemoved(pos);
            showProgress = false;
        }
    }

    public boolean isProgress(int position) {
        return isShowProgress() && data.get(position) == null;
    }

    public boolean isShowProgress() {
        return showProgress;
    }

    @Override
    public int getItemViewType(int position) {
        return isProgress(position) ? 2 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == 2) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.progress_row, parent, false);
            viewHolder = new ProgressHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_row, parent, false);
            viewHolder = new UserHolder(v, callback);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if (isProgress(position)) {
            ProgressHolder progressHolder = (ProgressHolder) viewHolder;

            Drawable mDrawable = progressHolder.pbProgress.getIndeterminateDrawable();
            Drawable wrapped = DrawableCompat.wrap(mDrawable);
            mDrawable = wrapped;
            mDrawable = mDrawable.mutate();
            // leagueColor is 0 unless setLeagueColor was called on the Builder.
            mDrawable.setColorFilter(leagueColor, PorterDuff.Mode.MULTIPLY);

            progressHolder.pbProgress.setIndeterminateDrawable(mDrawable);
        } else {
            UserModel player = data.get(position);
            UserHolder userHolder = (UserHolder) viewHolder;

            Rect bounds = new Rect();

            // Placeholder avatar: first letter of the name on a random background color
            Bitmap bitmap = Bitmap.createBitmap(width, width, Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);

            // Fallback letter when the name is null or empty; otherwise only the name's first char
            // is drawn.
            String drawText = "A";

            if (player.name != null && !player.name.isEmpty()) {
                drawText = player.name.substring(0,1);
            }

            // Bounds of that single character give the glyph height used for vertical centering
            // below.
            textPaint.getTextBounds(drawText, 0, 1, bounds);

            int[] avatar_colors = context.getResources().getIntArray(R.array.avatar_colors);

            // The index is round(random × (length − 1)), so it stays within 0..length−1, e.g. 5
            // colors give 0 to 4; it is drawn anew on every bind, so a rebound row can change
            // color.
            canvas.drawColor(avatar_colors[(int) Math.round(Math.random() * (avatar_colors.length - 1))]);

            // x centers the measured text width; y is the baseline at (height + glyph height) / 2,
            // e.g. a 120 px square and a 70 px glyph put the baseline at 95 so the glyph spans 25
            // to 95.
            canvas.drawText(drawText, (canvas.getWidth() - textPaint.measureText(drawText)) / 2, (canvas.getHeight() + bounds.height()) / 2, textPaint);

            // The letter bitmap is shown as the placeholder while Picasso loads the avatar URL.
            Picasso.with(context).load(ImageUtils.getImageUrl(player.avatar))
            .placeholder(new BitmapDrawable(context.getResources(), bitmap)).into(userHolder.ivAvatar);
            // The name is parsed as HTML, so markup in it is rendered rather than shown as tags.
            userHolder.tvPlayerName.setText(player.name != null ? Html.fromHtml(player.name) : null);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void addItems(List<UserModel> players, int totalCount) {

        // size() includes the loading row when it is showing.
        int playersCount = data.size();

        int perPage = context.getResources().getInteger(R.integer.search_result_per_page);


        // With perPage 20, total 45 and only the loading row: 1+20 ≤ 45 keeps it and 20 users go
        // in (21 rows); 21+20 ≤ 45 keeps it again (41); then 41+20 > 45 drops it and the last 5
        // users are appended, giving 45.
        if (playersCount + perPage > totalCount) {
            hideProgress();
        } else if (!isShowProgress()) {
            showProgress();
        }


        if (!players.isEmpty()) {
            // New users go just before the loading row when it is showing, otherwise at the end.
            if (isShowProgress()) {
                data.addAll(getItemCount() - 1, players);
            } else {
                data.addAll(getItemCount(), players);
            }

            notifyDataSetChanged();
        }
    }

    public void removeItem(int id) {
        // Only the first matching user is removed; breaking right after the remove also stops the
        // for-each from moving on over a changed list, which would throw
        // ConcurrentModificationException.
        for (UserModel item : data) {
            if (item != null && item.id == id) {
                data.remove(item);
                break;
            }
        }
    }

    /**
     * Clears every row, then puts the progress row back if this adapter was built with one.
     */
    public void removeItems() {
        data.clear();
        // The flag is reset with the clear because the null it tracked is gone; showProgress then
        // re-adds the row and sets the flag again.
        showProgress = false;
        notifyDataSetChanged();
        if (withProgress) showProgress();
    }

    public UserModel getItem(int position) {
        return data.get(position);
    }

    /**
     * The adapter's constructor is package-private, so code outside this package gets an instance
     * through build().
     */
    public static class Builder {
        private List<UserModel> users;
        private Context context;
        private UserCallback callback;
        private boolean withProgress = false;
        int leagueColor;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder callback(UserCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder withProgress(boolean withProgress) {
            this.withProgress = withProgress;
            return this;
        }

        public Builder setLeagueColor(int color) {
            this.leagueColor = color;
            return this;
        }

        public UserListAdapter build() {
            return new UserListAdapter(this);
        }
    }
}
