package com.ixrarel;

public class DMDXMP
{

    public static native boolean writeXMPHeader(String fn, 
            int width, int height,
            boolean enableGPS, double latitude, String dateTime, double longitude);
    
    /* Loads the 'DMD_XMP' library when this class is loaded. */
    static 
    {
        System.loadLibrary("DMD_XMP");
    }

}
