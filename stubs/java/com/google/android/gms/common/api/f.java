/*
 * Stand-in for Play services' obfuscated f (not served under this name): the listener a client
 * builder is given to hear of the connection.
 */
package com.google.android.gms.common.api;

public interface f {
}
