/*
 * Drives a handheld capture through ShooterRun, which is built from two solid-colour inputs, red
 * and blue. It starts the capture and sends a shot at 0° and then one at 60°, waiting after each
 * until the hint shows the next prompt, and then taps the camera view to finish. The test then
 * checks four results: the intent that opens the panorama viewer, the single image saved in the
 * panorama album with its EXIF tags and 2:1 size, a 512-wide thumbnail, and an empty cache
 * directory.
 */
package com.welletor.thevrkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentUris;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.ExifInterface;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;

/** The handheld capture job: a tap on the shooter screen, a turn, a tap, and the viewer on the saved panorama. */
@RunWith(RobolectricTestRunner.class)
public class HandheldCaptureTest {
    @Test
    public void tapTurnTapSavesThePanoramaAndOpensTheViewer() throws Exception {
        ShooterRun run = new ShooterRun(ShooterRun.solid(Color.RED), ShooterRun.solid(Color.BLUE));
        ShooterActivity shooter = run.activity;

        run.startCapture();
        run.shootAt(0.0);
        // The hint changing to the rotate-or-restart prompt is the only sign checked that the
        // first shot was taken, so the second shot waits for it.
        ShooterRun.waitUntil("first shot", () -> run.hint().equals(shooter.getString(R.string.rotate_left_or_right_or_tap_to_restart)));
        run.shootAt(60.0);
        ShooterRun.waitUntil("second shot", () -> run.hint().equals(shooter.getString(R.string.tap_to_finish_when_ready_or_continue_rotating)));
        // With the tap-to-finish hint showing, this tap ends the capture rather than restarting
        // it.
        shooter.cameraView.performClick();
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity below still
        // receives it.
        ShooterRun.waitUntil("viewer opened", () -> shadowOf(shooter).peekNextStartedActivity() != null);

        Intent viewer = shadowOf(shooter).getNextStartedActivity();
        assertEquals(SimpleVrPanoramaActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals("shooter", viewer.getStringExtra("CALLER"));
        assertTrue(shooter.isFinishing());

        // saved in the panorama album, through the media provider
        Uri saved = Uri.parse(viewer.getStringExtra("EQUI_PATH"));
        Uri[] album = MediaStoreHelper.queryImageUris(shooter, shooter.folderName, true);
        assertEquals(1, album.length);
        // Only the row ids are compared, so the two URIs need not match in form.
        assertEquals(ContentUris.parseId(saved), ContentUris.parseId(album[0]));
        try (InputStream in = shooter.getContentResolver().openInputStream(saved)) {
            ExifInterface exif = new ExifInterface(in);
            String comment = exif.getAttribute(ExifInterface.TAG_USER_COMMENT);
            // fovx may be any run of digits; every other field must match exactly, in this order
            // and spacing.
            assertTrue(comment, comment.matches("\\{\"software\":\"TheVRKit\", \"rotator\":0, \"lens\":\"SphereCam 180S/T\", "
                    + "\"originals_exported\":0, \"fovx\":\\d+, \"app_version\":\"1.0\"}"));
            // the engine's location tag: the altitude as an EXIF rational
            assertEquals("0/1", exif.getAttribute(ExifInterface.TAG_GPS_ALTITUDE));
        }
        // A fresh stream is opened because ExifInterface has already read the first one.
        try (InputStream in = shooter.getContentResolver().openInputStream(saved)) {
            Bitmap panorama = BitmapFactory.decodeStream(in);
            // Width is twice the height, 8192 by 4096, the equirectangular shape.
            assertEquals(2 * 4096, panorama.getWidth());
            assertEquals(4096, panorama.getHeight());
        }

        // its thumbnail in the gallery folder, and the staging copy gone
        File[] thumbnails = new File(Gallery.getGalleryDir(shooter)).listFiles();
        assertEquals(1, thumbnails.length);
        assertEquals(512, BitmapFactory.decodeFile(thumbnails[0].getPath()).getWidth());
        // An empty cache directory shows the staging copy was deleted after the save.
        assertEquals(0, new File(shooter.cacheDir).listFiles().length);
    }
}
