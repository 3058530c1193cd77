package com.welletor.thevrkit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.ExifInterface;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/** Saves test panoramas the way the shooter does: a tagged JPEG file handed to MediaStoreHelper.insertImage. */
final class SavedPanoramas {
    static final String PANORAMA_ALBUM = "SphereCam-360"; // ShooterActivity.folderName
    static final String ORIGINALS_ALBUM = "SphereCam"; // ShooterActivity.albumName

    private SavedPanoramas() {
    }

    /** A 64x32 panorama of one colour, last modified at noon (UTC) of the given day; gps is null or {lat, lon} rationals. */
    static Uri save(Context context, String album, int color, String day, String[] gps) throws IOException, ParseException {
        Bitmap bitmap = Bitmap.createBitmap(64, 32, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(context.getCacheDir(), "shot-" + day + ".jpeg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        if (gps != null) {
            ExifInterface exif = new ExifInterface(file.getPath());
            exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE, gps[0]);
            exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, "N");
            exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, gps[1]);
            exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, "E");
            exif.saveAttributes();
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        file.setLastModified(format.parse(day + " 12:00").getTime());
        Uri uri = MediaStoreHelper.insertImage(context, file, album);
        file.delete();
        return uri;
    }

    /** Whether a colour is close to the expected one (JPEG is lossy). */
    static boolean near(int expected, int actual) {
        return Math.abs(Color.red(expected) - Color.red(actual)) < 16
                && Math.abs(Color.green(expected) - Color.green(actual)) < 16
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < 16;
    }
}
