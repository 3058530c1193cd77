/*
 * Tests the advanced settings screen, whose values live in the "advanced_settings_pref"
 * preferences. It has six switches and two spinners. Each change is saved at once and shown again
 * when the screen reopens. A ShooterActivity started afterwards turns the saved values into static
 * FeatureFlags fields, its engine's rotation speed, and Core's density. The four arrays are
 * parallel, so one index picks a switch, its row, its key and its flag together. setUp clears the
 * preferences, so an unsaved switch takes the default chosen from the manufacturer and model set
 * through ShadowBuild.
 */
package com.welletor.thevrkit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.widget.SwitchCompat;

import com.ixrarel.Core;
import com.welletor.dmd_lib.FeatureFlags;
import com.welletor.dmd_lib.rotator.ReductionMode;
import com.welletor.dmd_lib.rotator.RotationSpeed;
import com.welletor.host.PhoneHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    /** The six switches, their rows, their preference keys and the engine flags they end in, in the same order. */
    private static final int[] SWITCHES = { R.id.swApplyDefaultFocalLengthMode, R.id.swCapture16to9AlwaysMode,
            R.id.swGyroReduceFilteringMode, R.id.swHDRLegacyMode, R.id.swHDRProgressiveMode, R.id.swRotatorTimeoutMode };
    /**
     * Tapping a row is expected to toggle the switch at the same index.
     */
    private static final int[] ROWS = { R.id.llApplyDefaultFocalLengthMode, R.id.llCapture16to9AlwaysMode,
            R.id.llGyroReduceFilteringMode, R.id.llHDRLegacyMode, R.id.llHDRProgressiveMode, R.id.llRotatorTimeoutMode };
    /**
     * Preference names in the same index order; the switches are stored as booleans.
     */
    private static final String[] KEYS = { "thevrkit_default_fl", "thevrkit_capture_16_9", "thevrkit_reduce_filtering",
            "thevrkit_hdr_Legacy", "thevrkit_hdr_progressive", "thevrkit_rotator_timeout" };
    /**
     * Names of static boolean fields of FeatureFlags, read and written by reflection.
     */
    private static final String[] FLAGS = { "forceStandardLens", "captureOption", "sensorOption",
            "outputOption", "stitchOption", "rotatorOption" };

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the screen built next sees no saved values.
        prefs().edit().clear().commit();
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("advanced_settings_pref", Context.MODE_PRIVATE);
    }

    private static void idle() {
        // Runs posted main-looper work, such as the spinners' selection handling, before the
        // preferences are read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static SettingsActivity open() {
        // setup() takes the activity through create, start and resume, so its views and listeners
        // exist.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        idle();
        return settings;
    }

    /**
     * Returns the checked states in SWITCHES order, the form the expected arrays use.
     */
    private static boolean[] switches(SettingsActivity settings) {
        boolean[] checked = new boolean[SWITCHES.length];
        for (int i = 0; i < SWITCHES.length; i++) {
            checked[i] = ((SwitchCompat) settings.findViewById(SWITCHES[i])).isChecked();
        }
        return checked;
    }

    private static Intent assertOpensTheShooter(SettingsActivity settings) {
        // getNextStartedActivity removes the intent from the queue, so each screen's start can be
        // checked only once.
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(ShooterActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(settings.isFinishing());
        return next;
    }

    @Test
    public void eachSettingIsSavedShownAgainAndReachesTheEngineOfTheNextShooter() {
        // Every flag starts false, so the checks after the shooter opens prove the shooter set
        // them.
        for (String flag : FLAGS) {
            ReflectionHelpers.setStaticField(FeatureFlags.class, flag, false);
        }
        // Density starts at Normal_0_40, so reading Extended_0_80 later shows the tap passed on
        // the saved choice.
        Core.setReducedShots(ReductionMode.Normal_0_40.ordinal(), 0);
        SettingsActivity settings = open();
        for (int i = 0; i < SWITCHES.length; i++) {
            settings.findViewById(SWITCHES[i]).performClick();
            // A click saves at once; no save button is needed for the preference to hold true.
            assertTrue(KEYS[i], prefs().getBoolean(KEYS[i], false));
        }
        ((Spinner) settings.findViewById(R.id.lstReduced)).setSelection(6);
        ((Spinner) settings.findViewById(R.id.lstSpeed)).setSelection(3);
        idle();
        // A default of -1 fails the check if the spinner wrote nothing, as well as on a wrong
        // position.
        assertEquals(6, prefs().getInt("thevrkit_reduced_shots", -1));
        assertEquals(3, prefs().getInt("thevrkit_rotator_speed", -1));

        // A second screen reads the same preferences, so all switches and both positions come
        // back.
        SettingsActivity again = open();
        for (boolean checked : switches(again)) {
            assertTrue(checked);
        }
        assertEquals(6, ((Spinner) again.findViewById(R.id.lstReduced)).getSelectedItemPosition());
        assertEquals(3, ((Spinner) again.findViewById(R.id.lstSpeed)).getSelectedItemPosition());
        again.findViewById(R.id.btnSaveAndReturn).performClick();
        // The returned intent is used to build the shooter, as the app would.
        Intent toShooter = assertOpensTheShooter(again);

        PhoneHost.setUp(context);
        ActivityController<ShooterActivity> controller = Robolectric.buildActivity(ShooterActivity.class, toShooter).setup();
        idle();
        ShooterActivity shooter = controller.get();
        for (String flag : FLAGS) {
            assertTrue(flag, (Boolean) ReflectionHelpers.getStaticField(FeatureFlags.class, flag));
        }
        Object engine = ReflectionHelpers.getField(shooter, "dmdCamera");
        // Speed spinner position 3 ends as VRkitSpeed60s in the engine.
        assertEquals(RotationSpeed.VRkitSpeed60s, ReflectionHelpers.getField(engine, "rotationSpeed"));
        // the shot density goes to the stitcher when a capture is started with a tap
        ((View) ReflectionHelpers.getField(shooter, "cameraView")).performClick();
        idle();
        // Reduced-shots position 6 ends as Extended_0_80 once the tap has started a capture.
        assertEquals(ReductionMode.Extended_0_80.ordinal(), (int) ReflectionHelpers.getStaticField(Core.class, "density"));
        // The shooter is destroyed before a third settings screen opens.
        controller.pause().stop().destroy();

        SettingsActivity third = open();
        // A Back press, down then up, must also open the shooter and finish the screen.
        third.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        third.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertOpensTheShooter(third);
    }

    @Test
    public void eachDefaultComesFromTheDeviceChecksUntilAValueIsSaved() {
        // manufacturer, model, then the six switches as the screen first shows them (order of SWITCHES)
        Object[][] devices = {
            { "unknown", "robolectric", new boolean[] { false, false, false, false, false, false } },
            { "HUAWEI", "ELE-L29", new boolean[] { true, false, true, false, false, false } },
            { "vivo", "V2027", new boolean[] { false, false, true, false, false, false } },
            { "samsung", "SM-J327P", new boolean[] { true, false, false, false, false, false } },
            { "LGE", "LG-H815", new boolean[] { true, false, false, false, false, false } },
            { "samsung", "SM-A505F", new boolean[] { false, false, false, true, false, false } },
            { "Xiaomi", "M2101K6G", new boolean[] { false, false, false, false, true, false } },
        };
        for (Object[] device : devices) {
            ShadowBuild.setManufacturer((String) device[0]);
            ShadowBuild.setModel((String) device[1]);
            // Preferences are empty in each round, so every switch shows the device default.
            assertArrayEquals(device[0] + " " + device[1], (boolean[]) device[2], switches(open()));
        }
        // a saved choice wins over the device's default
        ShadowBuild.setManufacturer("HUAWEI");
        prefs().edit().putBoolean("thevrkit_default_fl", false).putBoolean("thevrkit_capture_16_9", true).commit();
        // The two saved keys override the device; the third switch, which is unsaved, still comes
        // from the HUAWEI default, and it is on.
        assertArrayEquals(new boolean[] { false, true, true, false, false, false }, switches(open()));
    }

    @Test
    public void aTapOnTheRowTogglesAndSavesLikeATapOnTheSwitch() {
        SettingsActivity settings = open();
        for (int i = 0; i < ROWS.length; i++) {
            SwitchCompat sw = settings.findViewById(SWITCHES[i]);
            // One tap turns the switch on and saves it; a second tap turns it off again.
            settings.findViewById(ROWS[i]).performClick();
            assertTrue(KEYS[i], sw.isChecked() && prefs().getBoolean(KEYS[i], false));
            settings.findViewById(ROWS[i]).performClick();
            // Reading with a default of true makes a missing key fail as well as a wrong value.
            assertFalse(KEYS[i], sw.isChecked() || prefs().getBoolean(KEYS[i], true));
        }
    }

    @Test
    public void eachSpinnerEntryGivesTheModeItsLabelNames() {
        SettingsActivity settings = open();
        Spinner speed = settings.findViewById(R.id.lstSpeed);
        for (int i = 0; i < speed.getCount(); i++) {
            speed.setSelection(i);
            idle();
            // A label such as "60 s" becomes "60", so the expected mode is VRkitSpeed60s.
            String seconds = speed.getItemAtPosition(i).toString().replace(" s", "");
            assertEquals("VRkitSpeed" + seconds + "s", SettingsActivity.getRotatorSpeedMode(context).name());
        }
        Spinner reduced = settings.findViewById(R.id.lstReduced);
        assertEquals(7, reduced.getCount());
        for (int i = 0; i < reduced.getCount(); i++) {
            reduced.setSelection(i);
            idle();
            // "Extended (0.65)" names Extended_0_65
            String label = reduced.getItemAtPosition(i).toString();
            // Each run of spaces, brackets and dots becomes one underscore, and a trailing
            // underscore is dropped: "Extended (0.65)" becomes "Extended_0_65_" and then
            // "Extended_0_65".
            assertEquals(label.replaceAll("[ (.)]+", "_").replaceAll("_$", ""), SettingsActivity.getReducedShotsMode(context).name());
        }
    }
}
