/*
 * Holds a reward event row. It shows a sticker image, a caption and a localised month-and-year
 * line from a RewardModel, and it forwards the close button and three share buttons to the
 * callback with itself as the argument. When the model has no template, bind leaves every view as
 * it was, so a recycled row keeps the previous row's content.
 */
package today.kixx.presentation.view.holders;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import today.kixx.R;
import today.kixx.presentation.model.RewardModel;
import today.kixx.presentation.view.adapters.callback.EventsListCallback;

public class RewardEventHolder extends RecyclerView.ViewHolder {

    public RewardEventHolder(View itemView, EventsListCallback callback) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.callback = callback;
        // The Context is taken from the row once, so bind and getMonth can read string resources.
        context = itemView.getContext();
    }

    @BindView(R.id.imgSticker)
    public ImageView imgSticker;

    @BindView(R.id.txtWinMessage)
    public TextView txtWinMessage;

    @BindView(R.id.txtMonth)
    public TextView txtMonth;

    @BindView(R.id.txtCaption)
    public TextView txtCaption;

    private final EventsListCallback callback;

    private final Context context;

    @OnClick(R.id.btnClose)
    public void onDismiss() {
        // The holder itself is passed so that the callback can tell which row asked to be
        // dismissed; the three share handlers below do the same.
        callback.onDismissClick(this);
    }

    @OnClick(R.id.btnFacebook)
    public void onFacebook() {
        callback.onFacebook(this);
    }

    @OnClick(R.id.btnTwitter)
    public void onTwitter() {
        callback.onTwitter(this);
    }

    @OnClick(R.id.btnVk)
    public void onVK() {
        callback.onVK(this);
    }

    public void bind(RewardModel model) {
        // Month and year come from the model itself but are shown only when a template exists.
        if (model.template != null) {
            // Picasso loads the template image URI asynchronously into imgSticker, so the image
            // may appear after bind returns.
            Picasso.with(itemView.getContext()).load(Uri.parse(model.template.image)).into(imgSticker);
            txtCaption.setText(model.template.title);
            // With month 3 the template receives months[2] as its first argument and model.year as
            // its second.
            txtMonth.setText(context.getString(R.string.month_with_year_template, getMonth(context, model.month), model.year));
        }
    }

    // Months are 1-based; out-of-range values fall back to the first entry
    private static String getMonth(Context context, int num) {
        String[] months = context.getResources().getStringArray(R.array.month);
        // Reading index num - 1 for num up to 12 assumes R.array.month has at least twelve
        // entries.
        return num > 0 && num <= 12 ? months[num - 1] : months[0];
    }
}
