package com.welletor.thevrkit.settings;

import android.graphics.drawable.Drawable;

/// @brief one entry of the SettingsPanel: an icon, a label and, by its type, a control
public class SettingsItem
{
    /// @brief the control an item shows under its label
    public enum SettingsItemType
    {
        /// @brief no control, the item is a plain button
        NONE,
        /// @brief a button that shows the item's value
        TEXT,
        /// @brief an on/off switch
        SWITCH,
    }

    final int id;
    final String key;
    final String label;
    final Drawable icon;
    final Drawable selectedIcon;
    final SettingsItemType type;

    String value = "";
    boolean checked = false;

    public SettingsItem(int id, String key, String label, Drawable icon, Drawable selectedIcon, SettingsItemType type)
    {
        this.id = id;
        this.key = key;
        this.label = label;
        this.icon = icon;
        this.selectedIcon = selectedIcon;
        this.type = type;
    }
}
