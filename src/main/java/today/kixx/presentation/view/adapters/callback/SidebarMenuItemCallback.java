/*
 * Sidebar listener that receives item clicks with their holder, and expand or collapse changes as
 * a boolean flag; both hooks are optional.
 */
package today.kixx.presentation.view.adapters.callback;

import today.kixx.presentation.view.holders.SidebarMenuItemViewHolder;

public abstract class SidebarMenuItemCallback {

    public void onClick(SidebarMenuItemViewHolder itemHolder) {

    }

    public void onExpanded(boolean isExpanded) {

    }
}
