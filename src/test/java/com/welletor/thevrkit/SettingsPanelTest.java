/*
 * Robolectric tests that open the shooter's settings panel and drive each of its items, found by
 * view tag. Each test checks what the item changed: the item's control text or Switch state, the
 * values SettingsMenu reads back, the shooter's status label and on-screen messages, or the
 * activity started. Every test must call openPanel first. It builds a ShooterRun over a
 * red-above-blue camera picture and stores it in run, and the menu and shows helpers and all
 * run.activity checks depend on that field.
 */
package com.welletor.thevrkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;

import com.ixrarel.Core;
import com.welletor.host.CameraHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;

/** Each item of the settings panel that the shooter's bottom-right button opens. */
@RunWith(RobolectricTestRunner.class)
public class SettingsPanelTest {
    /**
     * Set by openPanel; JUnit makes a new instance for each test, so no run is carried from one
     * test to the next.
     */
    private ShooterRun run;

    /**
     * Opens the shooter screen, whose camera sees red above blue, and, with a press and release of the settings
     * button, its settings panel.
     */
    private View openPanel() {
        // The picture starts all red and only its lower half is painted blue, so a saved
        // original's orientation can be read from its top and bottom pixels.
        Bitmap redOverBlue = ShooterRun.solid(Color.RED);
        Paint blue = new Paint();
        blue.setColor(Color.BLUE);
        // Fills from half the height to the bottom: for a bitmap of height h, rows h/2 to h-1 turn
        // blue.
        new Canvas(redOverBlue).drawRect(0, redOverBlue.getHeight() / 2, redOverBlue.getWidth(), redOverBlue.getHeight(), blue);
        run = new ShooterRun(redOverBlue);
        View button = run.activity.settingsButton;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point, sent straight to the button, make one whole press;
        // the up is stamped 50 ms after the down.
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        // Runs the main-thread work the press posted, so the popup is showing before it is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric keeps the last PopupWindow the application showed; if the press showed none,
        // panel is null and the next line fails.
        PopupWindow panel = shadowOf(run.activity.getApplication()).getLatestPopupWindow();
        assertTrue(panel.isShowing());
        return panel.getContentView();
    }

    /**
     * Returns null when no view in the panel carries the tag.
     */
    private static View item(View panel, String key) {
        return panel.findViewWithTag(key);
    }

    /** The item's control (its last child): a Switch or a Button. */
    private static Button control(View item) {
        // Throws ClassCastException unless the item is a ViewGroup whose last child is a Button;
        // Switch extends Button, so both kinds of control pass.
        ViewGroup group = (ViewGroup) item;
        return (Button) group.getChildAt(group.getChildCount() - 1);
    }

    /** The stored settings, as the shooter's SettingsMenu reads them. */
    private SettingsMenu menu() {
        // A new SettingsMenu over the activity, so assertions on it check what was stored, not
        // what the panel's views show.
        return new SettingsMenu(run.activity, null);
    }

    /** Whether a text on the shooter screen says this. */
    private boolean shows(String text) {
        // Searches only under the shooter's root layout, so text inside the popup is not counted.
        return shows(run.activity.findViewById(R.id.relativeLayout), text);
    }

    private static boolean shows(View view, String text) {
        // Needs the whole text to be equal; Buttons and Switches are TextViews, so their labels
        // count too.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()))
            return true;
        // Depth-first over all children, stopping at the first match.
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                if (shows(((ViewGroup) view).getChildAt(i), text))
                    return true;
        return false;
    }

    @Test
    public void faqOpensTheFaqPage() {
        View panel = openPanel();
        item(panel, "FAQ").performClick();

        // Takes the oldest intent the activity started; if none was started it is null and the
        // next line throws.
        Intent browser = shadowOf(run.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // Uri.equals compares the string forms, so the address must match exactly.
        assertEquals(Uri.parse("https://www.spherecam.example/faq.html"), browser.getData());
    }

    @Test
    public void lensSwitchesBetween180STAnd160M() {
        View panel = openPanel();
        View lens = item(panel, "LENS");
        // The lens item starts at 180S/T.
        assertEquals("180S/T", control(lens).getText().toString());

        // A click on the whole row, not on its control, switches the lens.
        lens.performClick();
        assertEquals("160M", control(lens).getText().toString());
        // statusLabel turns non-breaking and repeated spaces into single spaces, so the expected
        // text uses plain spaces.
        assertEquals("Rotator OFF Lens 160M", run.statusLabel());
        assertEquals(SettingsMenu.FisheyeLens.FISHEYE_160M, menu().getFisheyeLens());
        // The shot count Core reports while the 160M lens is set, kept for the comparison after
        // switching back.
        int shots160 = Core.getNBShots();

        lens.performClick();
        assertEquals("180S/T", control(lens).getText().toString());
        assertEquals("Rotator OFF Lens 180S/T", run.statusLabel());
        assertEquals(SettingsMenu.FisheyeLens.FISHEYE_180ST, menu().getFisheyeLens());
        // the engine has the lens: a 180° lens needs fewer shots per turn than a 160° one
        assertTrue(Core.getNBShots() < shots160);
    }

    @Test
    public void rotatorSwitchTurnsRotatorModeOnAndOff() {
        View panel = openPanel();
        View rotator = item(panel, "ROTATOR");
        Switch toggle = (Switch) control(rotator);
        // Rotator mode starts off.
        assertFalse(toggle.isChecked());

        rotator.performClick();
        assertTrue(toggle.isChecked());
        assertEquals("Rotator ON Lens 180S/T", run.statusLabel());
        assertTrue(menu().isRotatorMode());
        // The scanning message is searched for by its text on the shooter screen.
        assertTrue(shows(run.activity.getString(R.string.scanning)));
        // The mode is also stored under modePrefKey in MyPref; the null default makes the check
        // fail if the key was never written.
        assertEquals("rotator", run.activity.getSharedPreferences("MyPref", 0).getString(run.activity.modePrefKey, null));
        // The row is disabled straight after the switch; the second click only counts once it is
        // enabled again, so the test waits for that or fails at the bound.
        assertFalse(rotator.isEnabled());
        ShooterRun.waitUntil("rotator item enabled again", rotator::isEnabled);

        rotator.performClick();
        assertFalse(toggle.isChecked());
        assertEquals("Rotator OFF Lens 180S/T", run.statusLabel());
        assertFalse(menu().isRotatorMode());
        assertTrue(shows(run.activity.getString(R.string.disconnecting)));
        assertEquals("hand", run.activity.getSharedPreferences("MyPref", 0).getString(run.activity.modePrefKey, null));
    }

    @Test
    public void saveOriginalsSendsEachShotToTheOriginalsAlbum() throws Exception {
        View panel = openPanel();
        View originals = item(panel, "SAVEORI");
        // Turns save-originals on; the two checks below confirm the Switch state and the stored
        // value.
        originals.performClick();
        assertTrue(((Switch) control(originals)).isChecked());
        assertTrue(menu().isSaveOriginals());

        // One capture with shots at azimuths 0 and 60; each shootAt waits until the shooter's
        // photo count grows.
        run.startCapture();
        run.shootAt(0.0);
        run.shootAt(60.0);
        // Saving does not finish with the shot, so the test waits until the album holds both
        // images.
        ShooterRun.waitUntil("both originals saved", () -> run.saved(run.activity.albumName) == 2);
        // Exactly two stills were delivered, and the album named folderName received none.
        assertEquals(2, CameraHost.stillsDelivered());
        assertEquals(0, run.saved(run.activity.folderName));

        // an original, shown turned as its EXIF orientation says, stands upright: red above blue
        Uri original = MediaStoreHelper.queryImageUris(run.activity, run.activity.albumName, true)[0];
        int orientation;
        try (InputStream in = run.activity.getContentResolver().openInputStream(original)) {
            // ORIENTATION_NORMAL is the default when the tag is absent; a second stream is opened
            // below because this one has been read.
            orientation = new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        }
        Bitmap shown;
        try (InputStream in = run.activity.getContentResolver().openInputStream(original)) {
            Bitmap stored = BitmapFactory.decodeStream(in);
            Matrix turn = new Matrix();
            // Maps the EXIF value to a clockwise angle: ROTATE_90 to 90, ROTATE_180 to 180,
            // ROTATE_270 to 270, any other value, flips included, to 0.
            turn.setRotate(orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90 : orientation == ExifInterface.ORIENTATION_ROTATE_180
                    ? 180 : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0);
            // With filter on, the rotated copy is smoothed; at 90 or 270 degrees width and height
            // swap.
            shown = Bitmap.createBitmap(stored, 0, 0, stored.getWidth(), stored.getHeight(), turn, true);
        }
        // Once turned the picture must be portrait, as the scene was when the phone was held
        // upright.
        assertTrue(shown.getHeight() > shown.getWidth());
        // Samples the centre column at one eighth and seven eighths of the height, deep inside
        // each half and away from the red/blue edge.
        int top = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 8);
        int bottom = shown.getPixel(shown.getWidth() / 2, shown.getHeight() * 7 / 8);
        // The 200 and 60 bounds leave room for JPEG colour loss but still tell red from blue.
        assertTrue(Color.red(top) > 200 && Color.blue(top) < 60 && Color.blue(bottom) > 200 && Color.red(bottom) < 60);
    }

    @Test
    public void advancedSettingsOpensTheSettingsScreen() {
        View panel = openPanel();
        item(panel, "ADVANCED").performClick();

        Intent settings = shadowOf(run.activity).getNextStartedActivity();
        // The started intent targets SettingsActivity, and the shooter finishes.
        assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());
        assertTrue(run.activity.isFinishing());
    }

    @Test
    public void versionShowsTheAppVersionAndOpensNothing() {
        View panel = openPanel();
        View version = item(panel, "VERSION");
        // The version text is the row's second child (index 1).
        TextView label = (TextView) ((ViewGroup) version).getChildAt(1);
        assertEquals("TheVRKit v1.0", label.getText().toString());

        version.performClick();
        // Clicking the version row starts nothing and leaves the shooter open.
        assertNull(shadowOf(run.activity).getNextStartedActivity());
        assertFalse(run.activity.isFinishing());
    }
}
