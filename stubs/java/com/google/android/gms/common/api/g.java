/*
 * Stand-in for Play services' obfuscated g (not served under this name): the listener a client
 * builder is given to hear of a failed connection.
 */
package com.google.android.gms.common.api;

public interface g {
}
