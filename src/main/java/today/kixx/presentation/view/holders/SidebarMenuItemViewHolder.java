/*
 * Holds one sidebar menu entry: caption, icon and a dropdown arrow that shows only when the entry
 * has children. bind stores the item and its callback and makes the holder the click listener for
 * the arrow and the row. A click on the arrow expands or collapses the children with a rotation
 * animation and reports the new state; a click on the row goes to the callback's onClick. bind
 * must run before any click, since onClick reads callback.
 */
package today.kixx.presentation.view.holders;

import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bignerdranch.expandablerecyclerview.ViewHolder.ParentViewHolder;

import today.kixx.R;
import today.kixx.presentation.view.adapters.callback.SidebarMenuItemCallback;
import today.kixx.presentation.view.holders.items.SidebarMenuItem;
import today.kixx.presentation.view.ui.GradientTextView;

public class SidebarMenuItemViewHolder extends ParentViewHolder {

    /**
     * The last item passed to bind; the callback can read it from the holder it receives.
     */
    public SidebarMenuItem item;
    SidebarMenuItemCallback callback;
    @BindView(R.id.ivDropdown)
    public ImageView ivDropdown;
    @BindView(R.id.ivIcon)
    public ImageView ivIcon;
    @BindView(R.id.llItem)
    public View llItem;
    @BindView(R.id.tvCaption)
    public GradientTextView tvCaption;

    public SidebarMenuItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public boolean shouldItemViewClickToggleExpansion() {
        return false;
    }

    public void bind(SidebarMenuItem item) {
        this.item = item;
        tvCaption.setText(item.getName());
        ivIcon.setImageResource(item.getIconResourceId());
        // A null or empty child list leaves the arrow INVISIBLE, which keeps its space in the
        // layout.
        if (item.getChildItemList() == null || item.getChildItemList().size() <= 0) {
            ivDropdown.setVisibility(View.INVISIBLE);
        } else {
            ivDropdown.setVisibility(View.VISIBLE);
        }
        // Clears any rotation left from a previous binding, since recycled holders keep their view
        // animations.
        ivDropdown.clearAnimation();
        // A collapsed entry with children is turned to 180 degrees; an expanded one keeps the
        // arrow at 0, matching the angles the click handler animates from.
        if (!isExpanded()) {
            if (item.getChildItemList() != null && item.getChildItemList().size() > 0) {
                ivDropdown.clearAnimation();
                // Pivot type 1 is Animation.RELATIVE_TO_SELF, so 0.5f on both axes rotates about
                // the arrow's centre; the 50 ms duration sets the angle almost at once.
                RotateAnimation rotate = new RotateAnimation(0, 180, 1, 0.5f, 1, 0.5f);
                rotate.setDuration(50);
                // setFillAfter keeps the final angle after the animation ends; without it the
                // arrow would snap back to 0.
                rotate.setFillAfter(true);
                rotate.setFillEnabled(true);
                ivDropdown.startAnimation(rotate);
            }
        }
        // The callback is refreshed on every bind, so a recycled holder reports to the current
        // item's callback.
        callback = item.getCallback();
        // The holder itself serves as the click listener, which sends both views to onClick below.
        ivDropdown.setOnClickListener(this);
        llItem.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The view id decides the action: the arrow toggles expansion, the row body reports a
        // plain click.
        if (v.getId() == R.id.ivDropdown) {
            // Collapsed means the arrow sits at 180, so expanding animates 180 to 0 over 500 ms;
            // collapsing does the reverse.
            if (!isExpanded()) {
                expandView();
                RotateAnimation rotate = new RotateAnimation(180, 0, 1, 0.5f, 1, 0.5f);
                rotate.setDuration(500);
                rotate.setFillAfter(true);
                rotate.setFillEnabled(true);
                ivDropdown.startAnimation(rotate);
                // onExpanded is called after expandView, so the callback sees the new state.
                callback.onExpanded(true);
            } else {
                collapseView();
                RotateAnimation rotate = new RotateAnimation(0, 180, 1, 0.5f, 1, 0.5f);
                rotate.setDuration(500);
                rotate.setFillAfter(true);
                rotate.setFillEnabled(true);
                ivDropdown.startAnimation(rotate);
                callback.onExpanded(false);
            }
        } else if (v.getId() == R.id.llItem) {
            callback.onClick(this);
        }
    }
}
