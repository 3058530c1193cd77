/*
 * Stand-in for Play services' ClientSettings (not served under this name): the settings a client
 * builder hands on to the client unchanged.
 */
package com.google.android.gms.common.internal;

public class ClientSettings {
}
