/*
 * Part of the camera device stand-in (see CameraHost): Robolectric's ImageReader never yields an
 * image whose planes can be read, so this shadow keeps the images the stand-in camera writes into
 * a reader and hands them out through acquireNextImage. It also remembers which Surface belongs to
 * which reader, so that the camera knows where a request's output goes.
 * Registered for every test and the start in src/test/resources/robolectric.properties.
 */
package com.welletor.host;

import android.media.Image;
import android.media.ImageReader;
import android.view.Surface;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowNativeImageReader;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Map;
import java.util.Queue;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

@Implements(value = ImageReader.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowJpegImageReader extends ShadowNativeImageReader
{
    private static final Map<Surface, WeakReference<ImageReader>> READERS =
        Collections.synchronizedMap(new WeakHashMap<Surface, WeakReference<ImageReader>>());

    @RealObject
    private ImageReader reader;

    private final Queue<Image> written = new ConcurrentLinkedQueue<Image>();

    @Override
    @Implementation
    protected Surface getSurface()
    {
        Surface surface = super.getSurface();
        READERS.put(surface, new WeakReference<ImageReader>(reader));
        return surface;
    }

    @Implementation
    protected Image acquireNextImage()
    {
        return written.poll();
    }

    /** The reader whose surface this is, or null. */
    static ImageReader readerOf(Surface surface)
    {
        WeakReference<ImageReader> ref = READERS.get(surface);
        return ref != null ? ref.get() : null;
    }

    /**
     * Puts an image into the reader, as the camera writing a buffer into its surface, and tells
     * the reader's listener (on the listener's handler or executor).
     */
    static void write(ImageReader reader, Image image)
    {
        ShadowJpegImageReader shadow = Shadow.extract(reader);
        shadow.written.add(image);
        try {
            Method post = ImageReader.class.getDeclaredMethod("postEventFromNative", Object.class);
            post.setAccessible(true);
            post.invoke(null, new WeakReference<ImageReader>(reader));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot notify the image reader", e);
        }
    }
}
