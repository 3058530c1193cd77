/*
 * Declares static native methods with no Java bodies, all bound to the 'corenew' library loaded by
 * the static initializer, so that library must load before any of them can run; the class keeps no
 * Java-side state.
 */
package com.ixrarel;

public class DMDHDR
{

    public static native boolean	handheldHDR();
    public static native boolean	isHDRSupported();
    
    public static native int	init();
    public static native int	uninit();
    public static native void	createOpenGLContexts(int num);
    public static native void	clearOpenGLContexts(int num);
    
    public static native void	processInput(byte[] data, int sensitivity, float[] out_r, float[] out_w, int texno);
    
    public static native long[] getExposureAndISO(long prv_exp, long prv_min, long prv_max, int prv_iso, int exposureScale, int isoScale, int ratioScale);
    
    public static native int	getBracketedCount();
    
    public static native void	HDR(String input, String output, int orientation, int mirror, long sensitivity, int previewOnScreen);

    public static native void	setDebugPath(String path);

    /* Loads the 'corenew' library when this class is loaded. */
    static 
    {
        // If the library cannot be found, loadLibrary throws UnsatisfiedLinkError, class
        // initialization fails, and none of the native methods can be called.
        System.loadLibrary("corenew");
    }

}
