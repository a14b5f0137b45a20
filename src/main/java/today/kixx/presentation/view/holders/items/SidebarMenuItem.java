/*
 * Parent entry for an expandable sidebar list, holding a name, an icon resource id, a selection
 * flag and a callback. It exposes its league list as the child items. Items start collapsed and
 * have no children until setLeagueModelList is called.
 */
package today.kixx.presentation.view.holders.items;

import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;

import java.util.ArrayList;
import java.util.List;

import today.kixx.presentation.model.LeagueModel;
import today.kixx.presentation.view.adapters.callback.SidebarMenuItemCallback;

public class SidebarMenuItem implements ParentListItem {

    private String name;
    int iconResourceId;
    boolean isSelected = false;
    private List<LeagueModel> leagueModelList = new ArrayList<>();

    private SidebarMenuItemCallback callback;

    public SidebarMenuItem(String name, int iconResourceId, SidebarMenuItemCallback callback){
        this.iconResourceId = iconResourceId;
        this.callback = callback;
        this.name = name;
    }

    @Override
    public List getChildItemList() {
        // Returns the stored list itself, so later changes to it show up as children.
        return leagueModelList;
    }

    public void setLeagueModelList(List<LeagueModel> leagueModelList) {
        // Keeps the caller's list rather than copying it, and a null here comes back unchanged
        // from getChildItemList.
        this.leagueModelList = leagueModelList;
    }

    @Override
    public boolean isInitiallyExpanded() {
        return false;
    }

    public String getName() {
        return name;
    }

    public int getIconResourceId() {
        return iconResourceId;
    }

    public SidebarMenuItemCallback getCallback() {
        return callback;
    }

    public Boolean getSelected() {
        return isSelected;
    }

    public void setSelected(Boolean selected) {
        // A null Boolean throws NullPointerException when unboxed into the primitive field.
        isSelected = selected;
    }

    public SidebarMenuItem setFirst(Boolean selected) {
        // Same as setSelected but returns this, so it can be chained after the constructor.
        isSelected = selected;
        return this;
    }
}
