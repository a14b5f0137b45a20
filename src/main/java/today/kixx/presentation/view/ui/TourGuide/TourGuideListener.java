package today.kixx.presentation.view.ui.TourGuide;

/**
 * Handed the guide that {@link SmartTourGuide#bubble} has just shown, so the caller can keep it
 * and clean it up later.
 */
public interface TourGuideListener {

    void onTour(TourGuide tour);
}
