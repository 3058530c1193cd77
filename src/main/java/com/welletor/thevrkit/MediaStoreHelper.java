/*
 * Moves JPEG images into and out of the device's shared picture collection through the
 * ContentResolver, with separate code for Android Q (API 29) and later versus earlier releases.
 * insertImage picks the scoped path, which writes under a relative Pictures/album path behind an
 * IS_PENDING flag, or the legacy path, which writes to an absolute file path and then asks the
 * media scanner to index it. queryImageUris lists an album's JPEGs newest first, and cacheJpegCopy
 * keeps downscaled copies in a private directory keyed by a SHA-256 of the uri path. The remaining
 * methods read or delete single entries, and all methods are static and share no state.
 */
package com.welletor.thevrkit;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.RecoverableSecurityException;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MediaStoreHelper {

    /**
     * Returns true only when the resolver reports exactly one deleted row. On Q and later a
     * SecurityException is cast to RecoverableSecurityException, and its permission prompt is
     * launched from the context as an Activity with request code 339353. This call still returns
     * false, and the user's answer arrives as that activity's result. A failed cast or launch is
     * printed and also yields false, and before Q the exception just leads to false.
     */
    public static boolean deleteImage(Context context, Uri imageUri) {
        int deleteResult = 0;
        try {
            deleteResult = context.getContentResolver().delete(imageUri, null, null);
        } catch (SecurityException e) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                try {
                    RecoverableSecurityException recoverableSecurityException;
                    recoverableSecurityException = (RecoverableSecurityException) e;

                    IntentSender intentSender = recoverableSecurityException.
                            getUserAction().getActionIntent().getIntentSender();

                    ((Activity) context).startIntentSenderForResult(intentSender, 339353,
                            null, 0, 0, 0, null);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }

        return deleteResult == 1;
    }

    /**
     * Hashes the string's bytes in the platform default charset and renders the 32-byte digest as
     * 64 upper-case hex digits; masking with 0xff turns a signed byte such as -1 into 255, printed
     * as ff and then upper-cased to FF.
     */
    private static String sha256Hex(String str) {
        MessageDigest md = null;
        try {
            md = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        md.reset();
        byte[] buffer = str.getBytes();
        md.update(buffer);
        byte[] digest = md.digest();
        String hexStr = "";

        StringBuilder builder = new StringBuilder(2 * digest.length);

        for (byte aDigest : digest) {
            builder.append(String.format("%02x", 0xff & aDigest));
        }

        hexStr = builder.toString().toUpperCase();

        return hexStr;
    }

    /**
     * Returns one content uri per JPEG row in the album, ordered by DATE_ADDED newest first, or
     * null when the query yields no cursor or no rows. The API check (greater than P, so Q and
     * later) selects on RELATIVE_PATH; older versions select on the absolute DATA path under the
     * public Pictures directory.
     */
    public static Uri[] queryImageUris(Context ctx, String albumName, boolean insideThisAlbumOnly) {

        String[] projection;
        String selection;
        String[] selectionArgs;

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            projection = new String[]{
                    MediaStore.Images.Media.DATE_ADDED,
                    MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.MIME_TYPE,
                    MediaStore.Images.Media.RELATIVE_PATH
            };

            String dirPath = Environment.DIRECTORY_PICTURES + File.separator + albumName;
            // For albumName Trips, dirPath is Pictures/Trips: LIKE Pictures/Trips/% matches both
            // Pictures/Trips/ and Pictures/Trips/Day1/, and the optional NOT LIKE
            // Pictures/Trips/%/% then removes the second, leaving only the album's own folder.
            selection =
                    /* Don't return images not under dirPath */
                    MediaStore.Images.Media.RELATIVE_PATH + " LIKE ? AND " +

                    /* Don't return images under subdirectories of dirPath */
                    (!insideThisAlbumOnly ? "" : (MediaStore.Images.Media.RELATIVE_PATH +
                            " NOT LIKE ? AND ")) +
                    MediaStore.Images.Media.MIME_TYPE + "=" +
                    "'" + "image/jpeg" + "'";

            // Arguments fill the placeholders in order; without the NOT LIKE clause the selection
            // has only one placeholder, so the array is cut to the single LIKE argument below.
            selectionArgs = new String[]{
                    dirPath + "/%",
                    dirPath + "/%/%"
            };

            if (!insideThisAlbumOnly) {
                selectionArgs = new String[]{dirPath + "/%"};
            }
        } else {
            projection = new String[]{
                    MediaStore.Images.Media.DATE_ADDED,
                    MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.MIME_TYPE,
                    MediaStore.Images.Media.DATA
            };

            String dirPath = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES) + File.separator + albumName;
            // Same clauses over the absolute file path: a file directly in the album, name.jpg,
            // matches LIKE dir/% but not dir/%/%, while one in a subfolder, sub/name.jpg, matches
            // both and is excluded when insideThisAlbumOnly is set.
            selection =
                    /* Don't return images not under dirPath */
                    MediaStore.Images.Media.DATA + " LIKE ? AND " +

                    /* Don't return images under subdirectories of dirPath */
                    (!insideThisAlbumOnly ? "" : (MediaStore.Images.Media.DATA +
                            " NOT LIKE ? AND ")) +
                    MediaStore.Images.Media.MIME_TYPE + "=" +
                    "'" + "image/jpeg" + "'";

            selectionArgs = new String[]{
                    dirPath + "/%",
                    dirPath + "/%/%"
            };

            if (!insideThisAlbumOnly) {
                selectionArgs = new String[]{dirPath + "/%"};
            }
        }

        Cursor cursor = ctx.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, /* columns */
                selection, /* selection */
                selectionArgs, /* args */
                MediaStore.Images.Media.DATE_ADDED + " DESC" /* sort order */
        );

        if (cursor == null) {
            return null;
        }

        cursor.moveToFirst();
        boolean next = cursor.getCount() > 0;

        if (next) {
            // The array is sized to the full row count and indexed by cursor position, so entries
            // keep the query's sort order even where some stay null.
            Uri[] extUris = new Uri[cursor.getCount()];
            do {
                // before Q (API 29), leave a null entry for rows whose file no longer exists
                boolean createUri = true;
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    int DATA = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    String dataPath = cursor.getString(DATA);
                    File file = new File(dataPath);
                    if (!file.exists()) {
                        createUri = false;
                        extUris[cursor.getPosition()] = null;
                        // Each branch advances the cursor itself; createUri is false here so the
                        // branch below does not advance it a second time and skip a row.
                        next = cursor.moveToNext();
                    }
                }

                if (createUri) {
                    int ID = cursor.getColumnIndex(MediaStore.Images.Media._ID);
                    int intId = cursor.getInt(ID);
                    extUris[cursor.getPosition()] = ContentUris.withAppendedId(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, intId);
                    next = cursor.moveToNext();
                }
            } while (next);

            cursor.close();
            return extUris;
        }

        // Zero rows give null rather than an empty array.
        cursor.close();
        return null;
    }

    /**
     * Chooses the legacy or scoped insert by API level; any exception thrown by either is printed
     * and null is returned.
     */
    public static Uri insertImage(Context ctx, File jpegFile, String albumName) {
        Uri uri = null;

        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q /* API 29 */) {
                uri = insertImageLegacy(ctx, jpegFile, albumName);
            } else {
                uri = insertImageScoped(ctx, jpegFile, albumName);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return uri;
    }

    /**
     * Q-and-later insert. The display name comes from the source file's lastModified formatted as
     * Image-yyyyMMdd-HHmmss.SSS.jpeg, so two sources modified in the same millisecond get the same
     * name. DATE_ADDED stores that time in whole seconds, so 1500 ms becomes 1.
     */
    @SuppressLint("InlinedApi")
    private static Uri insertImageScoped(Context ctx, File jpegFile, String albumName) {
        Uri uri;
        Uri collection = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
        String path = Environment.DIRECTORY_PICTURES + File.separator + albumName;
        ContentValues values = new ContentValues();
        String file_name = "Image-" + new SimpleDateFormat("yyyyMMdd-HHmmss.SSS", Locale.ENGLISH)
                .format(new Date(jpegFile.lastModified())) + ".jpeg";
        values.put(MediaStore.Images.Media.TITLE, file_name);
        values.put(MediaStore.Images.Media.DISPLAY_NAME, file_name);
        values.put(MediaStore.Images.Media.DATE_ADDED, jpegFile.lastModified() / 1000);
        values.put(MediaStore.Images.Media.RELATIVE_PATH, path);
        // IS_PENDING 1 keeps the new entry hidden from other apps until the bytes are written; it
        // is reset to 0 only after a successful copy.
        values.put(MediaStore.Images.Media.IS_PENDING, 1);

        uri = ctx.getContentResolver().insert(collection, values);

        if (uri != null) {
            try (ParcelFileDescriptor.AutoCloseOutputStream autoCloseOutputStream =
                        new ParcelFileDescriptor.AutoCloseOutputStream(ctx.getContentResolver().openFileDescriptor(uri, "w"));
                FileInputStream fileInputStream = new FileInputStream(jpegFile)) {
                // The whole file is copied through one array sized by its length, so the image
                // must fit in memory and in an int-sized buffer.
                int size = (int) jpegFile.length();
                byte[] bytes = new byte[size];
                fileInputStream.read(bytes, 0, size);
                autoCloseOutputStream.write(bytes, 0, size);
                values.clear();
                values.put(MediaStore.Images.Media.IS_PENDING, 0);
                ctx.getContentResolver().update(uri, values, null, null);
            } catch (Exception ex) {
                ex.printStackTrace();
                // no file behind the entry: it is dropped and the insert fails
                ctx.getContentResolver().delete(uri, null, null);
                uri = null;
            }
        }

        return uri;
    }

    /**
     * Pre-Q insert. It creates the public Pictures folder and the album folder, one level each, if
     * they are absent, then inserts a row whose DATA is the target path in that folder. It streams
     * the source into the row's output stream and finally broadcasts a media scan of the target
     * file. A failed copy returns null before the broadcast; a failure in the insert itself is
     * printed, and the method still broadcasts and returns the uri it holds, which is then null.
     */
    private static Uri insertImageLegacy(Context ctx, File jpegFile, String albumName) {
        Uri uri;
        ContentResolver resolver = ctx.getContentResolver();
        String dir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES) + File.separator + albumName;

        File ExternalStorage = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES).getPath());
        if(!ExternalStorage.exists())
            ExternalStorage.mkdir();
        File imagesDir = new File(ExternalStorage.getPath(), albumName);
        if(!imagesDir.exists())
            imagesDir.mkdir();

        ContentValues values = new ContentValues();
        String file_name = "Image-" + new SimpleDateFormat("yyyyMMdd-HHmmss.SSS", Locale.ENGLISH)
                .format(new Date(jpegFile.lastModified())) + ".jpeg";
        String file_path = dir + File.separator + file_name;

        values.put(MediaStore.Images.Media.TITLE, file_name);
        values.put(MediaStore.Images.Media.DISPLAY_NAME, file_name);
        values.put(MediaStore.Images.Media.DATE_ADDED, jpegFile.lastModified() / 1000);
        values.put(MediaStore.Images.Media.DATA, file_path);
        uri = null;
        try {
            uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

            try (InputStream input = new FileInputStream(jpegFile);
                 OutputStream output = resolver.openOutputStream(uri)) {
                int len;
                final byte[] buf = new byte[1024];
                // Copies in 1 KB chunks; the loop ends when read returns -1 at end of file.
                while ((len = input.read(buf)) > 0) {
                    output.write(buf, 0, len);
                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File fl = new File(file_path);
        Uri contentUri = Uri.fromFile(fl);
        mediaScanIntent.setData(contentUri);
        ctx.sendBroadcast(mediaScanIntent);

        return uri;
    }

    /*
    * Returns a downscaled JPEG copy of the image, cached in the given directory under a name
    * derived from the hash of the uri path, so an already cached copy is reused.
    * */
    public static Uri cacheJpegCopy(Context ctx, Uri originalUri, int maxWidthPx, String privateCacheAppPath) {

        @SuppressLint("Recycle")
        ParcelFileDescriptor pfd = null;
        Uri jpegUri = null;

        // The cache name is the SHA-256 hex of the uri path plus .jpeg, so the same uri always
        // maps to the same file; an existing file is returned at once, whatever maxWidthPx is
        // asked for now.
        File uriCacheFile = new File(privateCacheAppPath + File.separator + sha256Hex(originalUri.getPath()) + ".jpeg");

        if (uriCacheFile.exists())
            return Uri.fromFile(uriCacheFile);

        try {
            pfd = ctx.getContentResolver().openFileDescriptor(originalUri, "r");

            if (pfd == null) {
                return null;
            }

            FileDescriptor fd = pfd.getFileDescriptor();

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true; // read the image bounds only
            // The bounds-only decode fills outWidth without allocating pixels; only the width is
            // compared with maxWidthPx, and the height is ignored.
            BitmapFactory.decodeFileDescriptor(fd, new Rect(0, 0, 0, 0), options);

            int originalSize = options.outWidth;
            int inSampleSize = 1;

            if (originalSize > maxWidthPx) {
                /*
                 * If the image width is greater than the given width, it is scaled to 1/2;
                 * if the result is still larger than the given width,
                 * the original image is scaled to 1/4, and so on.
                 */
                for (inSampleSize = 2; inSampleSize <= 64; inSampleSize *= 2) {
                    // For width 4000 and limit 1080: 4000/2 = 2000 is too wide and 4000/4 = 1000
                    // fits, so inSampleSize is 4. If even 1/64 is too wide, the loop exits with
                    // inSampleSize 128.
                    if (originalSize / inSampleSize <= maxWidthPx) {
                        break;
                    }
                }
            }

            /* resizing image */
            options = new BitmapFactory.Options();
            options.inSampleSize = inSampleSize;
            Bitmap resizedImage = BitmapFactory.decodeFileDescriptor(fd, new Rect(0, 0, 0, 0), options);

            FileOutputStream fos = null;

            try {
                /*
                 * Cache the file with constant name tied to the path
                 * */
                fos = new FileOutputStream(new File(privateCacheAppPath + File.separator + sha256Hex(originalUri.getPath()) + ".jpeg"));
                // Writes JPEG at quality 90; a null bitmap from a failed decode throws here, is
                // printed, and leaves jpegUri null.
                resizedImage.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                jpegUri = Uri.fromFile(new File(privateCacheAppPath + File.separator + sha256Hex(originalUri.getPath()) + ".jpeg"));
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (fos != null) fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // Runs on every exit, including the early return when no descriptor was opened.
                if (pfd != null) pfd.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return jpegUri;
    }

    /**
     * Reads the first row's DATE_ADDED, stored in seconds, and returns it in milliseconds, so 1700
     * becomes 1700000; a missing cursor or an empty result gives 0.
     */
    public static long getDateAdded(Context context, Uri uri) {

        String[] projection = {
                MediaStore.Images.Media.DATE_ADDED
        };

        Cursor cursor = context.getContentResolver().query(
                uri,
                projection, /* columns */
                null, /* selection */
                null, /* args */
                null /* sort order */
        );

        if (cursor == null) return 0;

        cursor.moveToFirst();
        boolean exists = (cursor.getCount() > 0);

        long dateAdded = exists ? 1000 * cursor.getLong(
                cursor.getColumnIndex(MediaStore.Images.Media.DATE_ADDED)) : 0;
        cursor.close();
        return dateAdded;
    }

    /**
     * Returns the first row's DATA file path, or null when there is no cursor or no row.
     */
    public static String getDataPath(Context context, Uri uri) {

        String[] projection = {
                MediaStore.Images.Media.DATA
        };

        Cursor cursor = context.getContentResolver().query(
                uri,
                projection, /* columns */
                null, /* selection */
                null, /* args */
                null /* sort order */
        );

        if (cursor == null) return null;

        cursor.moveToFirst();
        boolean exists = (cursor.getCount() > 0);

        String dataPath = exists ? cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA)) : null;
        cursor.close();
        return dataPath;
    }


}
