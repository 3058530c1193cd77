/*
 * Proxy for a remote BitmapDescriptorFactoryDelegate that only sets the descriptor
 * DelegateProxyBase writes as each request's interface token.
 */
package app.maps.rpc.delegates;

import android.os.IBinder;

/**
 * Proxy for the bitmap descriptor factory delegate
 */
public final class BitmapDescriptorFactoryDelegateProxy extends DelegateProxyBase implements BitmapDescriptorFactoryDelegate {

    BitmapDescriptorFactoryDelegateProxy(IBinder binder) {
        super(binder, "com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
    }
}
