/*
 * Stand-in for Play services' obfuscated signin.internal.d (not served under this name): the
 * callbacks a sign-in client is given.
 */
package com.google.android.gms.signin.internal;

public interface d {
}
