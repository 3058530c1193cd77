package com.welletor.dmd_lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The handheld capture job: sensor events and camera pictures in, a tagged equirectangular JPEG
 * out, with the listener told each step.
 */
@RunWith(RobolectricTestRunner.class)
public class CaptureJobTest
{
    @Test
    public void handheldCaptureEndsInPanoramaWithShotsAtTheirYaws() throws Exception
    {
        EngineRun run = new EngineRun(EngineRun.solid(Color.RED), EngineRun.solid(Color.GREEN), EngineRun.solid(Color.BLUE));
        // 180S/T lens on a 4:3 still: 108° per shot, 40 % overlap → 6 shots, one per 60°
        assertEquals(60.0F, FeatureFlags.shotAngleStep, 0.01F);

        run.holdUpright(0.0);
        assertTrue(run.engine.startShot(run.savePath));
        run.shootAt(0.0);
        run.shootAt(60.0);
        run.shootAt(120.0);

        assertTrue(run.engine.finishShooting());
        EngineRun.waitUntil("stitching finished", () -> run.sessionData != null);
        assertEquals(Boolean.TRUE, run.stitching);
        assertEquals(228, ((Integer) run.sessionData.get("fovx")).intValue());

        File pano = new File(run.activity.getExternalCacheDir(), "pano.jpeg");
        run.engine.generateEquirectangular(pano.getPath(), 256, 0, 0, false, false, false);
        EngineRun.waitUntil("panorama saved", () -> run.panoramaSaved);

        Bitmap image = BitmapFactory.decodeFile(pano.getPath());
        assertEquals(512, image.getWidth());
        assertEquals(256, image.getHeight());
        // the first shot is the centre; 512 px span 360°, so each 60° step is 85.3 px to the right
        assertColor(Color.RED, image.getPixel(256, 128));
        assertColor(Color.GREEN, image.getPixel(341, 128));
        assertColor(Color.BLUE, image.getPixel(427, 128));
        assertColor(Color.BLACK, image.getPixel(100, 128));

        String text = new String(Files.readAllBytes(pano.toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(text.contains("http://ns.adobe.com/xap/1.0/"));
        assertTrue(text.contains("GPano:ProjectionType=\"equirectangular\""));
        assertTrue(text.contains("GPano:FullPanoWidthPixels=\"512\""));
        assertTrue(text.contains("GPano:FullPanoHeightPixels=\"256\""));

        run.engine.stop();
        EngineRun.waitUntil("stopped", () -> run.stopped);
    }

    static void assertColor(int expected, int actual)
    {
        assertTrue(String.format("expected #%08X, got #%08X", expected, actual),
            Math.abs(Color.red(expected) - Color.red(actual)) < 40
                && Math.abs(Color.green(expected) - Color.green(actual)) < 40
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < 40);
    }
}
