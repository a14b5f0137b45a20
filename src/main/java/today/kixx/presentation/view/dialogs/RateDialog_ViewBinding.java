/*
 * Binds RateDialog's avatar, name and stars views and routes the go_market, reset_counting and
 * problems clicks to goMarket, resetCounting and onProblems through debouncing listeners. Each
 * lookup throws if its id is missing or has the wrong type, naming the field or method in the
 * message. unbind nulls target first, so a repeated call throws; it then clears the three view
 * fields and removes all three listeners, so the views stop referencing the dialog.
 */
package today.kixx.presentation.view.dialogs;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import today.kixx.R;

public class RateDialog_ViewBinding implements Unbinder {

    /**
     * Non-null until unbind, which sets it to null to mark the binding as cleared.
     */
    private RateDialog target;

    /**
     * Held only so that unbind can remove their click listeners.
     */
    private View goMarketView;
    private View resetCountingView;
    private View problemsView;

    public RateDialog_ViewBinding(final RateDialog target, View source) {
        this.target = target;

        target.imgUserAvatar = Utils.findRequiredViewAsType(source, R.id.img_user_avatar, "field 'imgUserAvatar'", CircleImageView.class);
        target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txt_user_name, "field 'txtUserName'", TextView.class);
        target.imgRateStars = Utils.findRequiredViewAsType(source, R.id.img_rate_stars, "field 'imgRateStars'", ImageView.class);

        // The dialog has no field for these three views; they are bound only for their click
        // handlers.
        View view = Utils.findRequiredView(source, R.id.go_market, "method 'goMarket'");
        goMarketView = view;
        // The debouncing listener collapses rapid repeated taps, so a quick double tap does not
        // open the store twice.
        goMarketView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goMarket();
            }
        });

        view = Utils.findRequiredView(source, R.id.reset_counting, "method 'resetCounting'");
        resetCountingView = view;
        resetCountingView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.resetCounting();
            }
        });

        view = Utils.findRequiredView(source, R.id.problems, "method 'onProblems'");
        problemsView = view;
        problemsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onProblems();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RateDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgUserAvatar = null;
        target.txtUserName = null;
        target.imgRateStars = null;

        goMarketView.setOnClickListener(null);
        goMarketView = null;
        resetCountingView.setOnClickListener(null);
        resetCountingView = null;
        problemsView.setOnClickListener(null);
        problemsView = null;
    }
}
