/*
 * Part of the camera device stand-in (see CameraHost): an android.media.Image that carries the
 * JPEG bytes of one still in its single plane, as a camera's JPEG ImageReader image does.
 */
package com.welletor.host;

import android.graphics.ImageFormat;
import android.media.Image;

import java.nio.ByteBuffer;

final class JpegImage extends Image
{
    private final byte[] jpeg;
    private final int width;
    private final int height;
    private final long timestamp;
    private boolean closed;

    JpegImage(byte[] jpeg, int width, int height, long timestamp)
    {
        this.jpeg = jpeg;
        this.width = width;
        this.height = height;
        this.timestamp = timestamp;
        mIsImageValid = true;
    }

    @Override
    public int getFormat()
    {
        return ImageFormat.JPEG;
    }

    @Override
    public int getWidth()
    {
        return width;
    }

    @Override
    public int getHeight()
    {
        return height;
    }

    @Override
    public long getTimestamp()
    {
        return timestamp;
    }

    @Override
    public int getTransform()
    {
        return 0;
    }

    @Override
    public int getScalingMode()
    {
        return 0;
    }

    @Override
    public Plane[] getPlanes()
    {
        if (closed) {
            throw new IllegalStateException("Image is already closed");
        }
        // Each call makes new planes and a new buffer over the same bytes, so buffer positions
        // aren't shared; the platform image returns the same planes and buffer every time.
        return new Plane[] { new Plane() {
            @Override
            public int getRowStride()
            {
                return 0;
            }

            @Override
            public int getPixelStride()
            {
                return 0;
            }

            @Override
            public ByteBuffer getBuffer()
            {
                return ByteBuffer.wrap(jpeg).asReadOnlyBuffer();
            }
        } };
    }

    @Override
    public void close()
    {
        closed = true;
        mIsImageValid = false;
    }
}
