package com.welletor.dmd_lib;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The exposure modes the engine offers, in menu order: auto (0), locked (1), locked at start (2)
 * and HDR (3). Labels and icons are the resources named exp_auto, exp_locked, exp_locked_start and
 * exp_hdr (strings and drawables), the selected icons the same names with "_selected".
 */
class ModeProvider
{
    private static final String[] NAMES = { "exp_auto", "exp_locked", "exp_locked_start", "exp_hdr" };

    private final Context context;

    ModeProvider(Context context)
    {
        this.context = context;
    }

    List<MenuItem2> getModes()
    {
        List<MenuItem2> modes = new ArrayList<MenuItem2>();
        for (int id = 0; id < NAMES.length; id++) {
            String name = NAMES[id];
            modes.add(new MenuItem2(id,
                context.getString(FeatureFlags.getResourceId(context, "string", name)),
                name,
                FeatureFlags.getResourceId(context, "drawable", name),
                FeatureFlags.getResourceId(context, "drawable", name + "_selected"),
                id));
        }
        return modes;
    }
}
