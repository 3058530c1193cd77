/*
 * Builds the popup's views once in the constructor and adds one cell per addItem to the grid, with
 * three parallel lists kept in step so one index names the item, its cell and its radio button.
 * Each cell's click handler captures the index it was added at, and select turns that index into
 * the listener call after dismissing the popup. clearItems resets all lists and the grid together,
 * so positions count from 0 again.
 */
package com.welletor.dmd_lib;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The exposure menu: a popup with a title over a grid of items, each a radio button with the
 * mode's icon and label. A tap on an item (its row or its radio button) tells the listener the
 * item's position and id and closes the popup. Item views are kept in the order of addItem, so
 * getItems(), getItemLayouts() and getRadioButtons() share their indexes.
 */
class ExposureMenu extends PopupBase
{
    /**
     * Receives the menu, the item's index in addItem order, and the item's own id.
     */
    interface OnItemSelectedListener
    {
        void onItemSelected(ExposureMenu menu, int position, int id);
    }

    private final LinearLayout root;
    private final TextView titleView;
    private final GridLayout grid;
    private final List<MenuItem> items = new ArrayList<MenuItem>();
    private final List<LinearLayout> itemLayouts = new ArrayList<LinearLayout>();
    private final List<RadioButton> radioButtons = new ArrayList<RadioButton>();
    /**
     * Null until set; select then only closes the popup.
     */
    private OnItemSelectedListener listener;

    public ExposureMenu(Context context)
    {
        super(context);
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // Nearly opaque black, alpha 220 of 255.
        root.setBackgroundColor(Color.argb(220, 0, 0, 0));
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setGravity(Gravity.CENTER);
        root.addView(titleView);
        grid = new GridLayout(context);
        root.addView(grid);
        // Hands the root to PopupBase as the popup's content.
        setContentView(root);
    }

    public void setTitle(String title)
    {
        titleView.setText(title);
    }

    public void setColumnCount(int columns)
    {
        // With GridLayout's default orientation, cells fill each row across this many columns
        // before starting the next.
        grid.setColumnCount(columns);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener)
    {
        this.listener = listener;
    }

    public void addItem(MenuItem item)
    {
        // Taken before the add, so the first item gets 0 and each click handler keeps its own
        // index.
        final int position = items.size();
        items.add(item);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        ImageView icon = new ImageView(context);
        icon.setImageDrawable(item.getIcon());
        layout.addView(icon);
        TextView label = new TextView(context);
        label.setText(item.getLabel());
        label.setTextColor(Color.WHITE);
        layout.addView(label);
        RadioButton radio = new RadioButton(context);
        // Reflects the item's selected state only as of this call; nothing here updates the radio
        // later.
        radio.setChecked(item.isSelected());
        layout.addView(radio);

        // One handler serves both the cell and its radio, so a tap on either selects the same
        // position.
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select(position);
            }
        };
        layout.setOnClickListener(click);
        radio.setOnClickListener(click);

        itemLayouts.add(layout);
        radioButtons.add(radio);
        grid.addView(layout);
    }

    /**
     * Clears all three lists and the grid together so their indexes stay shared.
     */
    public void clearItems()
    {
        items.clear();
        itemLayouts.clear();
        radioButtons.clear();
        grid.removeAllViews();
    }

    public List<MenuItem> getItems()
    {
        // The live list, not a copy; changes made through it bypass the views and break the shared
        // indexes.
        return items;
    }

    public MenuItem getItem(int position)
    {
        // Throws IndexOutOfBoundsException for a position outside 0 to size minus 1.
        return items.get(position);
    }

    public List<LinearLayout> getItemLayouts()
    {
        return itemLayouts;
    }

    public List<RadioButton> getRadioButtons()
    {
        return radioButtons;
    }

    /**
     * Opens the menu under the icon that was tapped.
     */
    public void onIconClicked(View anchor)
    {
        show();
        // PopupBase's show runs first, then the window is placed below the anchor.
        popupWindow.showAsDropDown(anchor);
    }

    private void select(int position)
    {
        // Dismissed before notifying, so the listener runs with the menu already closed.
        dismiss();
        if (listener != null) {
            // The position is the index in addItem order; the id comes from the item itself.
            listener.onItemSelected(this, position, items.get(position).getId());
        }
    }
}
