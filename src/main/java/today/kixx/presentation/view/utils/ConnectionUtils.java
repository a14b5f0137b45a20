/*
 * Shows connection-state placeholders inside the given container: a full error view with a retry
 * button, an empty-data view with a caption, or an indefinite snackbar for partial connectivity.
 * Only one inflated placeholder is tracked at a time, in view. full and empty do nothing while one
 * is attached, so hide must run before switching between them. hide removes the placeholder and
 * dismisses the snackbar together.
 */
package today.kixx.presentation.view.utils;

import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import today.kixx.R;

public class ConnectionUtils {

    private final ViewGroup container;
    /**
     * The placeholder currently attached to container, or null; while it is non-null, full and
     * empty skip inflating another one.
     */
    private View view;
    /**
     * The snackbar from the latest part call; the reference stays after dismissal, so
     * setSnackbarVisibility can show it again.
     */
    private Snackbar snackbar;
    private int layoutId;
    private int emptyDataId;
    private int captionResId;

    public ConnectionUtils(ViewGroup container, int layoutId, int emptyLayout, int id_Text) {
        this.container = container;
        this.layoutId = layoutId;
        this.captionResId = id_Text;
        this.emptyDataId = emptyLayout;
    }

    public ConnectionUtils(ViewGroup container, int layout) {
        this.container = container;
        this.layoutId = layout;
        this.emptyDataId = R.layout.layout_connection_empty;
        this.captionResId = R.string.connection_no_data;
    }

    public ConnectionUtils(ViewGroup container) {
        this.container = container;
        layoutId = R.layout.layout_connection_full;
        emptyDataId = R.layout.layout_connection_empty;
        captionResId = R.string.connection_no_data;
    }

    public void full(View.OnClickListener listener) {
        if (view == null) {
            // Inflated with a null parent, so the XML root's layout params are not applied before
            // the view is added to container.
            view = LayoutInflater.from(container.getContext()).inflate(layoutId, null);
            container.addView(view);
            final FloatingActionButton retry = view.findViewById(R.id.fbRetry);
            retry.setOnClickListener(listener);
        }
    }

    public void hide() {
        if (view != null) {
            container.removeView(view);
            view = null;
        }
        if (snackbar != null) snackbar.dismiss();
    }

    public void setSnackbarVisibility(boolean visibility) {
        if(snackbar != null) {
            if(visibility) snackbar.show();
            else snackbar.dismiss();
        }
    }

    public void empty() {
        if (view == null) {
            view = LayoutInflater.from(container.getContext()).inflate(emptyDataId, null);
            final TextView tvCaption = view.findViewById(R.id.tvCaption);
            tvCaption.setText(captionResId);
            container.addView(view);
        }
    }

    /**
     * Each call builds a new snackbar and overwrites the reference; an earlier snackbar still on
     * screen is not dismissed here.
     */
    public void part(View.OnClickListener listener) {
        snackbar = Snackbar.make(container, R.string.part_not_connected, Snackbar.LENGTH_INDEFINITE)
            .setAction(R.string.reload, listener);
        snackbar.show();
    }
}
