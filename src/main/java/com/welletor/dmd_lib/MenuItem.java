/*
 * Holds one exposure-menu entry's fixed id, label and icon ids plus a changeable priority and
 * selection flag; sorting a list of them orders entries by ascending priority, and each icon
 * getter looks the drawable up again through Core.mContext on every call.
 */
package com.welletor.dmd_lib;

import android.graphics.drawable.Drawable;

import com.ixrarel.Core;

/**
 * An entry of the exposure menu. Items sort by priority. The icons are drawable ids, resolved
 * through the library's application context (Core.mContext).
 */
class MenuItem implements Comparable<MenuItem>
{
    private final int id;
    private final String label;
    private final String iconName;
    private final int iconId;
    private final int selectedIconId;
    /**
     * Stays 0 until setPriority is called, so unprioritised items compare equal to one another.
     */
    private int priority;
    private boolean selected;

    MenuItem(int id, String label, String iconName, int iconId, int selectedIconId)
    {
        this.id = id;
        this.label = label;
        this.iconName = iconName;
        this.iconId = iconId;
        this.selectedIconId = selectedIconId;
    }

    int getId() { return id; }

    String getLabel() { return label; }

    void setPriority(int priority) { this.priority = priority; }

    void setSelected(boolean selected) { this.selected = selected; }

    boolean isSelected() { return selected; }

    Drawable getIcon() { return Core.mContext.getResources().getDrawable(iconId); }

    Drawable getSelectedIcon() { return Core.mContext.getResources().getDrawable(selectedIconId); }

    @Override
    public int compareTo(MenuItem other)
    {
        // Integer.compare gives ascending order, so priority 1 sorts before 3.
        return Integer.compare(priority, other.priority);
    }
}
