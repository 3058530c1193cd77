/*
 * Stand-in for the native stitching library "corenew" (not available here): the natives of
 * com.ixrarel.DMDHDR that the engine calls. It answers as a phone whose library supports HDR on the
 * rotator (the HDR stills come from the camera's HDR scene mode) but not by hand: isHDRSupported is
 * true, handheldHDR false. The stitcher itself (com.ixrarel.Core) is the Java stand-in in
 * stubs/java.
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
    return JNI_TRUE;
}
