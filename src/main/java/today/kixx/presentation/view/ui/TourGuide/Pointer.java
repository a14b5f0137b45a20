package today.kixx.presentation.view.ui.TourGuide;

/**
 * Mutable holder; both public fields stay 0 until assigned.
 */
public class Pointer {

    /**
     * Color of a pointer
     */
    public int mColor;
    public int mGravity;

}
