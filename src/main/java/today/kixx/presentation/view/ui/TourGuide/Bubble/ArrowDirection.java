package today.kixx.presentation.view.ui.TourGuide.Bubble;

/**
 * The edge of a {@link BubbleLayout} its arrow sticks out of.
 */
public enum ArrowDirection {
    TOP, BOTTOM
}
