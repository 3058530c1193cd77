/*
 * Shows gallery items in a RecyclerView. Each row has a thumbnail decoded from the item's file
 * path, a date from the media store, and share, delete, open and location controls. Each item
 * carries a content Uri and a file Uri: share and open pass the content Uri to the
 * GalleryActionListener, while delete and location report the row position. A delete click only
 * reports the position; removeItem does the work, removing the media store entry, then the file,
 * and only then the list entry.
 */
package com.welletor.thevrkit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ImageViewHolder>
{
    /**
     * Callbacks for row actions: onShare and onOpen receive the item's content Uri, while onDelete
     * and onLocationClicked receive the position captured when the row was bound.
     */
    public static interface GalleryActionListener
    {
        public void onShare(Uri fileUri);
        public void onDelete(int index);
        public void onLocationClicked(int index);
        public void onOpen(Uri fileUri);
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder
    {
        public ImageView thumbnail = null;
        public ViewGroup shareButton = null;
        public ViewGroup deleteButton = null;
        public ViewGroup pinButton = null;
        public TextView dateText = null;


        /**
         * Only the thumbnail is looked up here; onCreateViewHolder fills the button and date
         * fields, which onBindViewHolder needs to be non-null.
         */
        public ImageViewHolder(View v)
        {
            super(v);
            thumbnail = (ImageView) v.findViewById(R.id.img);
        }
    }

    private Context context = null;
    private ArrayList<Gallery.GalleryItem> items = null;
    private GalleryActionListener listener = null;
    /**
     * The list is stored by reference, so changes the caller makes to it appear here after a
     * notify call.
     */
    public GalleryAdapter(ArrayList<Gallery.GalleryItem> items, GalleryActionListener listener, Context context)
    {
        this.items = items;
        this.listener = listener;
        this.context = context;
    }

    // returns true whenever the file existed, regardless of the delete result
    private boolean deleteFile(String path)
    {
        File file = new File(path);

        boolean deleted = false;
        if (file.exists())
        {
            file.delete();
            deleted = true;
        }

        return deleted;
    }

    @Override
    public int getItemCount()
    {
        return this.items.size();
    }

    void removeItem(int position)
    {
        Uri itemUri = getItemUri(position);
        Uri itemFileUri = getItemFileUri(position);

        // The media store entry is deleted first, and if that fails the file and the list entry
        // stay. The row is dropped only when both steps report true, so a failure leaves it in the
        // list.
        boolean removed = MediaStoreHelper.deleteImage(context, itemUri);

        if (removed)
        {
            removed = deleteFile(itemFileUri.getPath());

            if (removed)
            {
                items.remove(position);
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position)
    {
        // The whole file is decoded with no sampling; if decodeFile cannot decode it, it returns
        // null and the ImageView is left empty.
        Bitmap thumbnail = BitmapFactory.decodeFile(items.get(position).fileUri.getPath());

        holder.shareButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                listener.onShare(getItemUri(position));
            }
        });

        holder.deleteButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                listener.onDelete(position);
            }
        });

        Uri itemUri = getItemUri(position);

        boolean exists = false;
        float lat_lon[] = new float[] { 0.0f, 0.0f };

        try
        {
            // Above API 23 the EXIF data is read through a file descriptor from the content
            // resolver; older versions resolve a filesystem path for the content Uri instead.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M)
            {
                try (ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(itemUri, "r")) {
                    ExifInterface exif = new ExifInterface(pfd.getFileDescriptor());

                    exists = exif.getLatLong(lat_lon);
                }
            }
            else
            {
                String filePath = MediaStoreHelper.getDataPath(context, itemUri);
                ExifInterface exifInterface = new ExifInterface(filePath);
                exists = exifInterface.getLatLong(lat_lon);
            }
        }
        catch (IOException e)
        {
            // On failure exists stays false, so the pin is hidden.
            e.printStackTrace();
        }

        // The pin shows only when EXIF has a location and both coordinates are nonzero; for
        // example, lat 0.0 with lon 12.5 hides it.
        if (exists && lat_lon[0] != 0.0f && lat_lon[1] != 0.0f)
        {
            holder.pinButton.setVisibility(View.VISIBLE);
            holder.pinButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    listener.onLocationClicked(position);
                }
            });
        }
        else
            holder.pinButton.setVisibility(View.INVISIBLE);

        // The value from MediaStoreHelper is passed straight to the Date constructor, which takes
        // milliseconds since the epoch.
        Date date = new Date(MediaStoreHelper.getDateAdded(context, getItemUri(position)));

        // Locale.ENGLISH keeps the yyyy-MM-dd text the same whatever the device locale is.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        holder.dateText.setText(sdf.format(date));

        holder.dateText.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                listener.onOpen(getItemUri(position));
            }
        });

        // set image bitmap
        holder.thumbnail.setImageBitmap(thumbnail);

        holder.thumbnail.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                listener.onOpen(getItemUri(position));
            }
        });
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // create a new view
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_img_view, parent, false);

        ImageViewHolder vh = new ImageViewHolder(v);
        vh.shareButton = (ViewGroup) v.findViewById(R.id.btnShare);
        vh.deleteButton = (ViewGroup) v.findViewById(R.id.btnDelete);
        vh.pinButton = (ViewGroup) v.findViewById(R.id.btnPin);
        vh.dateText = (TextView) v.findViewById(R.id.tvDate);

        return vh;
    }

    /**
     * The content Uri, used for sharing, opening, EXIF and date lookups; getItemFileUri gives the
     * Uri whose path is decoded and deleted.
     */
    public Uri getItemUri(int index)
    {
        return this.items.get(index).uri;
    }

    public Uri getItemFileUri(int index)
    {
        return this.items.get(index).fileUri;
    }
}
