/*
 * Stores the app's advanced options in the private preferences file advanced_settings_pref and
 * lets the user edit them. The static getters read each option, falling back to a fixed default or
 * to a DeviceQuirks check when the key has never been written. They also turn the two stored list
 * indexes into ReductionMode and RotationSpeed values. onCreate shows the current values on
 * switches and spinners and saves every change at once with apply(), so both the back key and the
 * save button only return to ShooterActivity.
 */
package com.welletor.thevrkit;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.welletor.dmd_lib.rotator.ReductionMode;
import com.welletor.dmd_lib.rotator.RotationSpeed;

public class SettingsActivity extends AppCompatActivity

{

    /**
     * False until the user turns the option on.
     */
    public static boolean isCapture16to9Enabled(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("advanced_settings_pref", MODE_PRIVATE);
        return prefs.getBoolean("thevrkit_capture_16_9", false);
    }

    public static boolean isRotatorTimeoutEnabled(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("advanced_settings_pref", MODE_PRIVATE);
        return prefs.getBoolean("thevrkit_rotator_timeout", false);
    }

    public static boolean isReduceFilteringEnabled(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("advanced_settings_pref", MODE_PRIVATE);
        // The DeviceQuirks result is only a default: it applies while the key is absent. Once the
        // switch has been changed, the stored value wins, even where the check would give the
        // other answer.
        return prefs.getBoolean("thevrkit_reduce_filtering", DeviceQuirks.needsWorkaround());
    }

    public static boolean isHdrLegacyEnabled(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("advanced_settings_pref", MODE_PRIVATE);
        return prefs.getBoolean("thevrkit_hdr_Legacy", DeviceQuirks.isSamsungGalaxyA());
    }

    public static boolean isHdrProgressiveEnabled(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("advanced_settings_pref", MODE_PRIVATE);
        return prefs.getBoolean("thevrkit_hdr_progressive", DeviceQuirks.isXiaomi());
    }

    /**
     * Maps the stored reduced-shots index, which is the spinner position in reduced_shots_array,
     * so the array's item order must follow this chain. 0 gives Normal_0_40, 1 gives Reduced_0_20,
     * and 2 to 6 give Extended_0_60, 0_65, 0_70, 0_75 and 0_80. Any other index, such as 7 or -1,
     * also falls back to Normal_0_40.
     */
    public static ReductionMode getReducedShotsMode(Context context) {
        ReductionMode ReductionMode_v;
        int reduce_shots_index = getReducedShotsIndex(context);

        ReductionMode_v = ReductionMode.Normal_0_40;
        if (reduce_shots_index==1) { ReductionMode_v =  ReductionMode.Reduced_0_20; }
        else if (reduce_shots_index==2) { ReductionMode_v =  ReductionMode.Extended_0_60; }
        else if (reduce_shots_index==3) { ReductionMode_v =  ReductionMode.Extended_0_65; }
        else if (reduce_shots_index==4) { ReductionMode_v =  ReductionMode.Extended_0_70; }
        else if (reduce_shots_index==5) { ReductionMode_v =  ReductionMode.Extended_0_75; }
        else if (reduce_shots_index==6) { ReductionMode_v =  ReductionMode.Extended_0_80; }

        return ReductionMode_v;
    }
    private static int getReducedShotsIndex(Context context)
    {
        SharedPreferences prefs = context.getSharedPreferences("advanced_settings_pref", MODE_PRIVATE);
        // Default 0 selects Normal_0_40.
        return prefs.getInt("thevrkit_reduced_shots", 0);
    }

    /**
     * Index 1 has no branch of its own and is covered by the VRkitSpeed20s fallback, as is any
     * index outside 0 to 3. 0 gives VRkitSpeed10s, 2 gives VRkitSpeed40s and 3 gives
     * VRkitSpeed60s; the index is the position in rotator_speed_array.
     */
    public static RotationSpeed getRotatorSpeedMode(Context context) {
        RotationSpeed RotationSpeed_v;
        int rotator_speed_index = getRotatorSpeedIndex(context);

        RotationSpeed_v = RotationSpeed.VRkitSpeed20s;
        if (rotator_speed_index==0) { RotationSpeed_v =  RotationSpeed.VRkitSpeed10s; }
        else if (rotator_speed_index==2) { RotationSpeed_v =  RotationSpeed.VRkitSpeed40s; }
        else if (rotator_speed_index==3) { RotationSpeed_v =  RotationSpeed.VRkitSpeed60s; }

        return RotationSpeed_v;
    }
    private static int getRotatorSpeedIndex(Context context)
    {
        SharedPreferences prefs = context.getSharedPreferences("advanced_settings_pref", MODE_PRIVATE);
        // Default 1 is the 20s fallback and also the spinner's initial position on first use.
        return prefs.getInt("thevrkit_rotator_speed", 1);
    }

    public static boolean isDefaultFocalLengthEnabled(Context context){
        SharedPreferences prefs = context.getSharedPreferences("advanced_settings_pref", MODE_PRIVATE);
        return prefs.getBoolean("thevrkit_default_fl", DeviceQuirks.isSamsungLegacy());
    }
    /**
     * Does not call super, so instead of returning to whatever activity lies below, back opens a
     * new ShooterActivity and closes this one. Nothing is saved here because each control has
     * already written its value.
     */
    public void onBackPressed() {

        Intent intent = new Intent(SettingsActivity.this, ShooterActivity.class);
        startActivity(intent);
        finish();
    }
    protected void onCreate(Bundle state) {

        super.onCreate(state);
        setContentView(R.layout.activity_settings);
        // One instance, shared by every listener below; all edits go through it.
        SharedPreferences prefs = getSharedPreferences("advanced_settings_pref", MODE_PRIVATE);

        SwitchCompat swApplyDefaultFocalLengthMode = (SwitchCompat) findViewById(R.id.swApplyDefaultFocalLengthMode);
        // The initial state is set before the listener is attached. If the order were swapped, a
        // device-dependent default that differs from the switch's current state would fire the
        // listener and be stored, and the setting would then no longer follow DeviceQuirks.
        swApplyDefaultFocalLengthMode.setChecked(isDefaultFocalLengthEnabled(this));
        swApplyDefaultFocalLengthMode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                // isChecked() of the switch equals the isChecked argument here. apply() updates
                // the in-memory preferences at once and writes to disk in the background.
                prefs.edit().putBoolean("thevrkit_default_fl", swApplyDefaultFocalLengthMode.isChecked()).apply();
            }
        });
        // Tapping anywhere on the row flips the switch, which fires the change listener above, so
        // the row needs no write of its own.
        findViewById(R.id.llApplyDefaultFocalLengthMode).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                swApplyDefaultFocalLengthMode.setChecked(!swApplyDefaultFocalLengthMode.isChecked());
            }
        });

        // The same order holds for each remaining switch: set from its getter, then attach the
        // listener, then add the row toggle.
        SwitchCompat swCapture16to9AlwaysMode = (SwitchCompat) findViewById(R.id.swCapture16to9AlwaysMode);
        swCapture16to9AlwaysMode.setChecked(isCapture16to9Enabled(this));
        swCapture16to9AlwaysMode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                prefs.edit().putBoolean("thevrkit_capture_16_9", swCapture16to9AlwaysMode.isChecked()).apply();
            }
        });
        findViewById(R.id.llCapture16to9AlwaysMode).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                swCapture16to9AlwaysMode.setChecked(!swCapture16to9AlwaysMode.isChecked());
            }
        });
            
        // The default comes from DeviceQuirks.needsWorkaround(), so this switch starts on wherever
        // that check is true and the key is unset.
        SwitchCompat swGyroReduceFilteringMode = (SwitchCompat) findViewById(R.id.swGyroReduceFilteringMode);
        swGyroReduceFilteringMode.setChecked(isReduceFilteringEnabled(this));
        swGyroReduceFilteringMode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                prefs.edit().putBoolean("thevrkit_reduce_filtering", swGyroReduceFilteringMode.isChecked()).apply();
            }
        });
        findViewById(R.id.llGyroReduceFilteringMode).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                swGyroReduceFilteringMode.setChecked(!swGyroReduceFilteringMode.isChecked());
            }
        });

        SwitchCompat swHDRLegacyMode = (SwitchCompat) findViewById(R.id.swHDRLegacyMode);
        swHDRLegacyMode.setChecked(isHdrLegacyEnabled(this));
        swHDRLegacyMode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                prefs.edit().putBoolean("thevrkit_hdr_Legacy", swHDRLegacyMode.isChecked()).apply();
            }
        });
        findViewById(R.id.llHDRLegacyMode).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                swHDRLegacyMode.setChecked(!swHDRLegacyMode.isChecked());
            }
        });

        SwitchCompat swHDRProgressiveMode = (SwitchCompat) findViewById(R.id.swHDRProgressiveMode);
        swHDRProgressiveMode.setChecked(isHdrProgressiveEnabled(this));
        swHDRProgressiveMode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                prefs.edit().putBoolean("thevrkit_hdr_progressive", swHDRProgressiveMode.isChecked()).apply();
            }
        });
        findViewById(R.id.llHDRProgressiveMode).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                swHDRProgressiveMode.setChecked(!swHDRProgressiveMode.isChecked());
            }
        });

        SwitchCompat swRotatorTimeoutMode = (SwitchCompat) findViewById(R.id.swRotatorTimeoutMode);
        swRotatorTimeoutMode.setChecked(isRotatorTimeoutEnabled(this));
        swRotatorTimeoutMode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                prefs.edit().putBoolean("thevrkit_rotator_timeout", swRotatorTimeoutMode.isChecked()).apply();
            }
        });
        findViewById(R.id.llRotatorTimeoutMode).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                swRotatorTimeoutMode.setChecked(!swRotatorTimeoutMode.isChecked());
            }
        });
        // Despite its variable name, this spinner shows reduced_shots_array and stores
        // thevrkit_reduced_shots; the speed list is lstSpeed below.
        Spinner rotatorSpeedDropDownList = (Spinner) findViewById(R.id.lstReduced);
        ArrayAdapter<CharSequence> rotatorSpeedAdapter = ArrayAdapter.createFromResource(this, R.array.reduced_shots_array, android.R.layout.simple_spinner_item);
        rotatorSpeedAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        rotatorSpeedDropDownList.setAdapter(rotatorSpeedAdapter);
        int pos = getReducedShotsIndex(this);
        // The selection is set before the listener is attached. If the spinner still reports this
        // first selection, the listener writes back the same index, which changes nothing.
        rotatorSpeedDropDownList.setSelection(pos);
        rotatorSpeedDropDownList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {

                // Stores the raw position; getReducedShotsMode turns it into a ReductionMode.
                prefs.edit().putInt("thevrkit_reduced_shots", position).apply();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        Spinner lstSpeed = (Spinner) findViewById(R.id.lstSpeed);

        ArrayAdapter<CharSequence> speedAdapter = ArrayAdapter.createFromResource(this, R.array.rotator_speed_array, android.R.layout.simple_spinner_item);
        speedAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        lstSpeed.setAdapter(speedAdapter);
        // pos is reused for the speed list's stored index.
        pos = getRotatorSpeedIndex(this);
        lstSpeed.setSelection(pos);
        lstSpeed.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {

                // Stores the raw position, which is read back through getRotatorSpeedMode.
                prefs.edit().putInt("thevrkit_rotator_speed", position).apply();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Works like the back key: values are already saved, so this only reopens ShooterActivity
        // and finishes.
        findViewById(R.id.btnSaveAndReturn).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {

                Intent intent = new Intent(SettingsActivity.this, ShooterActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }
}
