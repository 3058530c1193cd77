package com.welletor.thevrkit;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

public class Gallery extends Activity implements GalleryAdapter.GalleryActionListener
{
    public static class GalleryItem
    {
        public Uri uri = null;
        public Uri fileUri = null;

        public GalleryItem(Uri uri, Uri fileUri)
        {
            this.uri = uri;
            this.fileUri = fileUri;
        }
    }

    // the album that the shooter saves its panoramas to (ShooterActivity.folderName)
    private static final String PANORAMA_ALBUM = "SphereCam-360";
    private static final int THUMBNAIL_WIDTH = 512;
    private static final int DELETE_REQUEST_CODE = 339353;

    private ArrayList<GalleryItem> items = new ArrayList<GalleryItem>();
    private GalleryAdapter adapter = null;
    private int pendingDelete = -1;

    // where the shooter and the gallery cache the thumbnails of the saved panoramas
    public static String getGalleryDir(Context context)
    {
        return context.getCacheDir() + File.separator + "gallery";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gallery);

        String galleryDir = getGalleryDir(this);
        File galleryFolder = new File(galleryDir);
        if (!galleryFolder.exists())
            galleryFolder.mkdirs();

        Uri[] uris = MediaStoreHelper.queryImageUris(this, PANORAMA_ALBUM, true);
        if (uris != null)
        {
            for (Uri uri : uris)
            {
                if (uri == null)
                    continue;

                Uri fileUri = MediaStoreHelper.cacheJpegCopy(this, uri, THUMBNAIL_WIDTH, galleryDir);
                if (fileUri != null)
                    items.add(new GalleryItem(uri, fileUri));
            }
        }

        adapter = new GalleryAdapter(items, this, this);
        RecyclerView list = (RecyclerView) findViewById(R.id.gallery_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        startActivity(new Intent(Gallery.this, ShooterActivity.class));
    }

    @Override
    public void onOpen(Uri fileUri)
    {
        Intent intent = new Intent(Gallery.this, SimpleVrPanoramaActivity.class);
        intent.putExtra("EQUI_PATH", fileUri.toString());
        startActivity(intent);
    }

    @Override
    public void onShare(Uri fileUri)
    {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/jpeg");
        share.putExtra(Intent.EXTRA_STREAM, fileUri);
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(share, getString(R.string.gallery_share_title)));
    }

    @Override
    public void onDelete(final int index)
    {
        new AlertDialog.Builder(this)
                .setMessage(R.string.gallery_delete_question)
                .setPositiveButton(R.string.gallery_delete, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        // kept for a retry when the media store first asks the user for leave (Android 10+)
                        pendingDelete = index;
                        adapter.removeItem(index);
                    }
                })
                .setNegativeButton(R.string.gallery_cancel, null)
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == DELETE_REQUEST_CODE && resultCode == RESULT_OK && pendingDelete >= 0)
            adapter.removeItem(pendingDelete);
        pendingDelete = -1;
    }

    @Override
    public void onLocationClicked(int index)
    {
        float lat_lon[] = new float[] { 0.0f, 0.0f };

        try
        {
            ParcelFileDescriptor fd = getContentResolver().openFileDescriptor(adapter.getItemUri(index), "r");
            ExifInterface exif = new ExifInterface(fd.getFileDescriptor());
            boolean exists = exif.getLatLong(lat_lon);
            fd.close();

            if (!exists)
                return;
        }
        catch (IOException e)
        {
            e.printStackTrace();
            return;
        }

        String position = String.format(Locale.US, "%f,%f", lat_lon[0], lat_lon[1]);
        Intent map = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + position + "?q=" + position));

        try
        {
            startActivity(map);
        }
        catch (ActivityNotFoundException e)
        {
            Toast.makeText(this, R.string.gallery_no_map_app, Toast.LENGTH_SHORT).show();
        }
    }
}
