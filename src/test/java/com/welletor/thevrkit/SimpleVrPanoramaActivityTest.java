/*
 * Robolectric tests of SimpleVrPanoramaActivity opened with an image URI in the EQUI_PATH extra
 * and, optionally, a CALLER extra. The open helper builds the activity and waits for its
 * background image task through the AsyncTask serial executor. It then idles the main looper, so
 * the VrPanoramaView holds whatever the load produced before a test looks at it. Panoramas come
 * from SavedPanoramas.save into the media provider registered in setUp. The tests cover the shown
 * bitmap, where Back leads, the display-mode changes, and images that cannot be read.
 */
package com.welletor.thevrkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;

import com.google.vr.sdk.widgets.pano.VrPanoramaView;
import com.welletor.host.MediaProviderStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SimpleVrPanoramaActivityTest {
    private Context context;

    @Before
    public void setUp() {
        // Registered before each test so that inserts and reads through content URIs have a
        // provider.
        MediaProviderStandIn.register();
        context = RuntimeEnvironment.getApplication();
    }

    /** Opens the viewer as its callers do and waits until its image task has handed its result to the main thread. */
    private SimpleVrPanoramaActivity open(Uri uri, String caller) throws InterruptedException {
        Intent intent = new Intent(context, SimpleVrPanoramaActivity.class);
        intent.putExtra("EQUI_PATH", uri.toString());
        // Without a caller no CALLER extra is set, the case the Back test opens from elsewhere
        // than the shooter.
        if (caller != null)
            intent.putExtra("CALLER", caller);
        SimpleVrPanoramaActivity activity = Robolectric.buildActivity(SimpleVrPanoramaActivity.class, intent).setup().get();
        // the serial executor runs this after the load task has finished
        CountDownLatch loaded = new CountDownLatch(1);
        // This task is queued behind the load task; the 20-second await bounds the wait if the
        // load never ends.
        AsyncTask.SERIAL_EXECUTOR.execute(loaded::countDown);
        assertTrue(loaded.await(20, TimeUnit.SECONDS));
        // The task's result is posted to the main thread, so the looper is run to apply it.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static VrPanoramaView panoView(SimpleVrPanoramaActivity activity) {
        return activity.findViewById(R.id.pano_view);
    }

    @Test
    public void showsTheSavedPanorama() throws Exception {
        // Stores a red panorama in the panorama album and returns its content URI.
        Uri saved = SavedPanoramas.save(context, SavedPanoramas.PANORAMA_ALBUM, Color.RED, "2024-05-01", null);

        SimpleVrPanoramaActivity activity = open(saved, "shooter");

        Bitmap shown = ((BitmapDrawable) panoView(activity).getDrawable()).getBitmap();
        // The shown bitmap is 64 by 32, and its centre pixel (32, 16) must be near red; near
        // allows small colour differences.
        assertEquals(64, shown.getWidth());
        assertEquals(32, shown.getHeight());
        assertTrue(SavedPanoramas.near(Color.RED, shown.getPixel(32, 16)));
    }

    @Test
    public void backOpensTheShooterOnlyWhenItCameFromThere() throws Exception {
        Uri saved = SavedPanoramas.save(context, SavedPanoramas.PANORAMA_ALBUM, Color.RED, "2024-05-01", null);

        SimpleVrPanoramaActivity fromShooter = open(saved, "shooter");
        fromShooter.onBackPressed();
        // Opened from the shooter, Back finishes the viewer and starts ShooterActivity.
        assertTrue(fromShooter.isFinishing());
        Intent next = shadowOf(fromShooter).getNextStartedActivity();
        assertEquals(ShooterActivity.class.getName(), next.getComponent().getClassName());

        SimpleVrPanoramaActivity fromGallery = open(saved, null);
        fromGallery.onBackPressed();
        assertTrue(fromGallery.isFinishing());
        // Opened without a caller, Back only finishes the viewer.
        assertNull(shadowOf(fromGallery).getNextStartedActivity());
    }

    @Test
    public void leavingStereoReturnsToMonoAndEmbeddedClosesTheViewer() throws Exception {
        Uri saved = SavedPanoramas.save(context, SavedPanoramas.PANORAMA_ALBUM, Color.RED, "2024-05-01", null);
        SimpleVrPanoramaActivity activity = open(saved, null);
        VrPanoramaView view = panoView(activity);

        // Enters stereo first, so the next embedded change counts as leaving stereo.
        view.setDisplayMode(VrPanoramaView.DisplayMode.FULLSCREEN_STEREO);
        // leaving stereo (to the embedded mode) goes back to full-screen mono instead of closing
        view.setDisplayMode(VrPanoramaView.DisplayMode.EMBEDDED);
        assertFalse(activity.isFinishing());

        // from full-screen mono, the embedded mode closes the viewer
        view.setDisplayMode(VrPanoramaView.DisplayMode.EMBEDDED);
        assertTrue(activity.isFinishing());
        // Closing from mono starts no other activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void anImageThatCannotBeReadShowsNothing() throws Exception {
        // A .jpeg file holding plain text, inserted into the album, so its URI resolves but
        // decoding fails.
        File text = new File(context.getCacheDir(), "notes.jpeg");
        try (FileOutputStream out = new FileOutputStream(text)) {
            out.write("not a picture".getBytes());
        }
        Uri notAnImage = MediaStoreHelper.insertImage(context, text, SavedPanoramas.PANORAMA_ALBUM);
        // The second case is a media URI with an id this test never inserted.
        Uri missing = Uri.parse("content://media/external/images/media/999");

        for (Uri uri : new Uri[] { notAnImage, missing }) {
            SimpleVrPanoramaActivity activity = open(uri, null);
            // In both cases the view gets no drawable, and the viewer stays open rather than
            // closing.
            assertNull(panoView(activity).getDrawable());
            assertFalse(activity.isFinishing());
        }
    }
}
