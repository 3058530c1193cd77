package com.ixrarel;

public class YinYangLib
{
    public static native void init(int orientation, int mirror, boolean preview);
    public static native void step();
    public static native void release();
    
    /* Loads the 'corenew' library when this class is loaded. */
    static 
    {
        System.loadLibrary("corenew");
    }

}
