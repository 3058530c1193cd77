/*
 * Stand-in for the device's dup(2) (libcore.io.Linux.dup behind android.system.Os.dup), which Robolectric leaves
 * native and so answers null. ExifInterface(FileDescriptor) dups the descriptor it is given: the gallery reads a
 * photo's EXIF position that way from the media provider's descriptor. Host side only: registered for every test and
 * the start in robolectric.properties (it keeps Robolectric's own ShadowLinux members). The JVM cannot duplicate a
 * descriptor, so the same one is handed back: closing either closes both, as ExifInterface does only when it is done.
 */
package com.welletor.host;

import java.io.FileDescriptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLinux;

@Implements(className = "libcore.io.Linux", minSdk = 26, isInAndroidSdk = false)
public class ShadowLinuxDup extends ShadowLinux {

    @Implementation
    protected FileDescriptor dup(FileDescriptor fd) {
        return fd;
    }
}
