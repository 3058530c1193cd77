/*
 * Stand-in for Play services' Scope: the name of an access scope that a sign-in may ask for.
 */
package com.google.android.gms.common.api;

public final class Scope {

    private final String scopeUri;

    public Scope(String scopeUri) {
        this.scopeUri = scopeUri;
    }
}
