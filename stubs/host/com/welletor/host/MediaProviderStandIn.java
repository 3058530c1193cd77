/*
 * Stand-in for the device's media provider (authority "media"), which Robolectric does not have.
 * Host side only: registered by the app's start and the tests with register(). It keeps the images that the
 * app saves through MediaStore (rows in an in-memory SQLite table, bytes in files under the external storage
 * folder that RELATIVE_PATH names), answers queries with the caller's selection and order, and serves the
 * files through openFile, as the real provider does for content://media/<volume>/images/media[/<id>].
 */
package com.welletor.host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.TextUtils;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

public class MediaProviderStandIn extends ContentProvider {

    private static final String TABLE = "images";
    private SQLiteDatabase db;

    public static MediaProviderStandIn register() {
        return Robolectric.setupContentProvider(MediaProviderStandIn.class, MediaStore.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE " + TABLE + " ("
                + MediaStore.Images.Media._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + MediaStore.Images.Media.TITLE + " TEXT, "
                + MediaStore.Images.Media.DISPLAY_NAME + " TEXT, "
                + MediaStore.Images.Media.DATE_ADDED + " INTEGER, "
                + MediaStore.Images.Media.RELATIVE_PATH + " TEXT, "
                + MediaStore.Images.Media.IS_PENDING + " INTEGER DEFAULT 0, "
                + MediaStore.Images.Media.MIME_TYPE + " TEXT, "
                + MediaStore.Images.Media.DATA + " TEXT)");
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues initial) {
        ContentValues values = new ContentValues(initial);
        String name = values.getAsString(MediaStore.Images.Media.DISPLAY_NAME);
        if (!values.containsKey(MediaStore.Images.Media.MIME_TYPE)) {
            values.put(MediaStore.Images.Media.MIME_TYPE, mimeTypeOf(name));
        }
        if (!values.containsKey(MediaStore.Images.Media.DATE_ADDED)) {
            values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
        }
        String relative = values.getAsString(MediaStore.Images.Media.RELATIVE_PATH);
        // A missing RELATIVE_PATH is not defaulted here, while the platform provider files images
        // given without one under Pictures/.
        if (!relative.endsWith("/")) {
            relative += "/";
        }
        values.put(MediaStore.Images.Media.RELATIVE_PATH, relative);
        // Rows with the same name and path share one file here, while the platform provider makes
        // the name unique instead.
        File file = new File(new File(Environment.getExternalStorageDirectory(), relative), name);
        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        file.getParentFile().mkdirs();
        long id = db.insert(TABLE, null, values);
        return id < 0 ? null : ContentUris.withAppendedId(collectionOf(uri), id);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return db.query(TABLE, projection, where(uri, selection), args(uri, selectionArgs), null, null, sortOrder);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db.update(TABLE, values, where(uri, selection), args(uri, selectionArgs));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        String where = where(uri, selection);
        String[] args = args(uri, selectionArgs);
        try (Cursor cursor = db.query(TABLE, new String[]{MediaStore.Images.Media.DATA}, where, args,
                null, null, null)) {
            while (cursor.moveToNext()) {
                new File(cursor.getString(0)).delete();
            }
        }
        return db.delete(TABLE, where, args);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        try (Cursor cursor = query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (idOf(uri) == null || !cursor.moveToFirst()) {
                throw new FileNotFoundException(uri.toString());
            }
            return ParcelFileDescriptor.open(new File(cursor.getString(0)), ParcelFileDescriptor.parseMode(mode));
        }
    }

    @Override
    public String getType(Uri uri) {
        try (Cursor cursor = query(uri, new String[]{MediaStore.Images.Media.MIME_TYPE}, null, null, null)) {
            // A collection URI gives null here, while the platform provider reports the
            // collection's directory type for it.
            return idOf(uri) != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    private static String mimeTypeOf(String name) {
        // Only jpg, jpeg and png are recognised here; the platform provider knows the types of
        // many more extensions.
        String lower = name == null ? "" : name.toLowerCase();
        if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        return lower.endsWith(".png") ? "image/png" : "application/octet-stream";
    }

    /** content://media/<volume>/images/media[/<id>]: the id segment, or null for the collection. */
    private static String idOf(Uri uri) {
        List<String> segments = uri.getPathSegments();
        return segments.size() > 3 ? segments.get(3) : null;
    }

    private static Uri collectionOf(Uri uri) {
        List<String> segments = uri.getPathSegments();
        return new Uri.Builder().scheme(uri.getScheme()).authority(uri.getAuthority())
                .appendPath(segments.get(0)).appendPath(segments.get(1)).appendPath(segments.get(2)).build();
    }

    private static String where(Uri uri, String selection) {
        if (idOf(uri) == null) {
            return selection;
        }
        String byId = MediaStore.Images.Media._ID + "=?";
        return TextUtils.isEmpty(selection) ? byId : "(" + selection + ") AND " + byId;
    }

    private static String[] args(Uri uri, String[] selectionArgs) {
        String id = idOf(uri);
        if (id == null) {
            return selectionArgs;
        }
        int n = selectionArgs == null ? 0 : selectionArgs.length;
        String[] all = new String[n + 1];
        if (n > 0) {
            System.arraycopy(selectionArgs, 0, all, 0, n);
        }
        all[n] = id;
        return all;
    }
}
