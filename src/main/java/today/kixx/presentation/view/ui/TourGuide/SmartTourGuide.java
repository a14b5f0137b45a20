/*
 * Builds and shows a click-technique tour-guide tooltip whose custom view is an inflated speech
 * bubble holding the given text, with the bubble's arrow aimed at the horizontal centre of the
 * target view. The first three bubble overloads resolve a string resource or take text directly
 * and default the overlay to null, all funnelling into the last one. That method inflates the
 * bubble layout, fills the text, places the arrow, wraps the layout in a ToolTip, applies any
 * overlay, plays the guide on the view, then hands it to the listener before returning it.
 */
package today.kixx.presentation.view.ui.TourGuide;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import today.kixx.R;
import today.kixx.presentation.view.ui.TourGuide.Bubble.ArrowDirection;
import today.kixx.presentation.view.ui.TourGuide.Bubble.BubbleLayout;

public class SmartTourGuide extends TourGuide {

    /**
     * Static and not final, so reassigning them changes the layout and text view used by every
     * later bubble call.
     */
    static int bubbleLayoutId = R.layout.bubble_hint_1;
    static int tvId = R.id.tv_bubble_2;

    /**
     * Looks the text up through the activity's resources and shows the bubble without an overlay.
     */
    public static TourGuide bubble(Activity activity, TourGuideListener listener, View view, int gravity, int RId, ArrowDirection direction) {
        String text = activity.getResources().getString(RId);
        return bubble(activity, listener,view, gravity, text, direction, null);
    }

    public static TourGuide bubble(Activity activity, TourGuideListener listener,View view, int gravity, int RId, ArrowDirection direction, Overlay overlay) {
        String text = activity.getResources().getString(RId);
        return bubble(activity, listener, view, gravity, text, direction, overlay);
    }

    public static TourGuide bubble(Activity activity, TourGuideListener listener, View view, int gravity, String text, ArrowDirection direction) {
        return bubble(activity, listener,view, gravity, text, direction, null);
    }

    public static TourGuide bubble(Activity activity,  TourGuideListener listener,View view, int gravity, String text, ArrowDirection direction, Overlay overlay) {


        FrameLayout frameLayout = (FrameLayout) LayoutInflater.from(activity).inflate(bubbleLayoutId, null);
        BubbleLayout bubble = (BubbleLayout) frameLayout.findViewById(R.id.bubble_layout);
        TextView textView = (TextView) bubble.findViewById(tvId);
        textView.setText(text);
        bubble.setArrowDirection(direction);
        // Set straight away from the view's current screen position, which may not yet reflect its
        // final layout; the listener below recomputes it.
        bubble.setArrowScreenPosition(getCenterX(view));
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // re-align the arrow once the target view has been laid out
                bubble.setArrowScreenPosition(getCenterX(view));
                // Removes itself after the first layout callback, so the arrow is realigned only
                // once.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        TourGuide res = init(activity).with(Technique.Click)
                .setToolTip(new ToolTip()
                        .setGravity(gravity)
                        .setCustomView(frameLayout)
                        .setShadow(false));

        // With a null overlay setOverlay is not called at all.
        if (overlay != null) {
            res.setOverlay(overlay);
        }
        res.playOn(view);

        // The listener is called after playOn and receives the same guide that is returned.
        listener.onTour(res);
        return res;
    }





    public static int getCenterX(View view) {
        int[] pos = {0, 0};
        view.getLocationOnScreen(pos);
        // E.g. a view at screen x=100 with width 50 gives 100 + 25 = 125.
        int arrowEnd = pos[0] + view.getWidth() / 2 ;
        return arrowEnd;
    }

    public static int getLeftX(View view) {
        int[] pos = {0, 0};
        view.getLocationOnScreen(pos);
        int arrowEnd = pos[0];
        return arrowEnd;
    }

    protected SmartTourGuide() {
        // The static bubble methods are the entry points; they return the TourGuide built by init,
        // not an instance of this class.
        super(null);
    }

}
