/*
 * Stand-in for Play services' ClientSettings: the settings a client builder hands on to the
 * client unchanged.
 */
package com.google.android.gms.common.internal;

public class ClientSettings {
}
