package today.kixx.presentation.view.ui.TourGuide;

/**
 * Settings of the dimmed layer a {@link TourGuide} lays over the screen: its colour and the shape
 * of the hole it leaves around the target view.
 */
public class Overlay {

    public enum Style {
        Circle, Rectangle
    }

    int mBackgroundColor = 0x99000000;
    Style mStyle = Style.Circle;

    public Overlay setBackgroundColor(int backgroundColor) {
        mBackgroundColor = backgroundColor;
        return this;
    }

    public Overlay setStyle(Style style) {
        mStyle = style;
        return this;
    }
}
