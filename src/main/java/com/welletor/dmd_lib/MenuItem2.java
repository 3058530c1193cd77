package com.welletor.dmd_lib;

/**
 * One exposure mode as ModeProvider describes it: its id (0 auto, 1 locked, 2 locked at start,
 * 3 HDR), label, icon name, the drawable ids of its icon and selected icon, and its place in the
 * menu.
 */
class MenuItem2
{
    private final int modeId;
    private final String label;
    private final String iconName;
    private final int iconId;
    private final int selectedIconId;
    private final int priority;

    MenuItem2(int modeId, String label, String iconName, int iconId, int selectedIconId, int priority)
    {
        this.modeId = modeId;
        this.label = label;
        this.iconName = iconName;
        this.iconId = iconId;
        this.selectedIconId = selectedIconId;
        this.priority = priority;
    }

    int getModeId() { return modeId; }

    String getLabel() { return label; }

    String getIconName() { return iconName; }

    int getIconId() { return iconId; }

    int getSelectedIconId() { return selectedIconId; }

    int getPriority() { return priority; }
}
