/*
 * A LinearLayout showing a three-star rating; each setStars call discards any existing stars and
 * inflates grey stars first, then the filled ones.
 */
package today.kixx.presentation.view.ui;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import today.kixx.R;

public class StarsView extends LinearLayout {

    public StarsView(Context context) {
        super(context);
    }

    public StarsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StarsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setStars(int quality, int starColor) {
        if (getChildCount() > 0) {
            removeAllViews();
        }
        // Grey stars fill the gap up to three; quality 1 gives two grey stars followed by one
        // coloured star, and quality 3 gives none grey.
        for (int i = 0; i < 3-quality; i++) {
            ImageView star = (ImageView) LayoutInflater.from(getContext()).inflate(R.layout.star_item, this, false);
            star.setColorFilter(getResources().getColor(R.color.colorGrey), PorterDuff.Mode.SRC_IN);
            addView(star);
        }
        for (int i = 0; i < quality; i++) {
            ImageView star = (ImageView) LayoutInflater.from(getContext()).inflate(R.layout.star_item, this, false);
            // A starColor of 0, as passed by setStars(int), leaves the star_item layout's own
            // colour unchanged.
            if (starColor != 0) {
                star.setColorFilter(starColor, PorterDuff.Mode.SRC_IN);
            }
            addView(star);
        }
    }

    public void setStars(int quality) {
        setStars(quality, 0);
    }
}
