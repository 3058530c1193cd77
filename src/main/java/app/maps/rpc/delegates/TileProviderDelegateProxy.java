/*
 * TileProviderDelegate proxy that only fixes the descriptor written as the interface token, adding
 * no calls of its own.
 */
package app.maps.rpc.delegates;

import android.os.IBinder;

/**
 * Proxy implementation for tile provider
 */
public final class TileProviderDelegateProxy extends DelegateProxyBase implements TileProviderDelegate {

    TileProviderDelegateProxy(IBinder binder) {
        super(binder, "com.google.android.gms.maps.model.internal.ITileProviderDelegate");
    }
}
