/*
 * Stand-in for the native stitching library "corenew" (not available here): the natives of
 * com.ixrarel.DMDHDR that the engine calls. The stand-in has no bracketed-HDR merge (DMDHDR.HDR is
 * not built), so it reports HDR as unsupported, handheld or not; the engine then keeps HDR off.
 * The stitcher itself (com.ixrarel.Core) is the Java stand-in in stubs/java.
 */
#include <jni.h>

JNIEXPORT jboolean JNICALL Java_com_ixrarel_DMDHDR_handheldHDR(JNIEnv *env, jclass cls)
{
    (void) env;
    (void) cls;
    return JNI_FALSE;
}

JNIEXPORT jboolean JNICALL Java_com_ixrarel_DMDHDR_isHDRSupported(JNIEnv *env, jclass cls)
{
    (void) env;
    (void) cls;
    return JNI_FALSE;
}
