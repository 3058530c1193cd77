package com.welletor.dmd_lib;

/**
 * One captured frame on its way from the camera thread to the stitcher: its bytes, their format
 * (256 = JPEG, 17 = NV21), the frame size for raw formats, and the pose Core recorded for it.
 */
class PhotoData
{
    private final byte[] data;
    private final int format;
    private final int width;
    private final int height;
    private final double roll;
    private final double pitch;
    private final double yaw1;
    private final double yaw2;

    PhotoData(byte[] data, int format, int width, int height, double roll, double pitch, double yaw1, double yaw2)
    {
        this.data = data;
        this.format = format;
        this.width = width;
        this.height = height;
        this.roll = roll;
        this.pitch = pitch;
        this.yaw1 = yaw1;
        this.yaw2 = yaw2;
    }

    byte[] getData() { return data; }

    int getFormat() { return format; }

    int getWidth() { return width; }

    int getHeight() { return height; }

    double getRoll() { return roll; }

    double getPitch() { return pitch; }

    double getYaw1() { return yaw1; }

    double getYaw2() { return yaw2; }
}
