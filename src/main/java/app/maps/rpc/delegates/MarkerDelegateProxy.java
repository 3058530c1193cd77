/*
 * Forwards each MarkerDelegate call over the binder. Each method builds a request with
 * newRequestParcel, sends it with a fixed code, reads the single result from the reply and
 * recycles the reply. The codes must match the numbering the receiving side dispatches on.
 */
package app.maps.rpc.delegates;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Marker proxy implementation
 */
public final class MarkerDelegateProxy extends DelegateProxyBase implements MarkerDelegate {

    MarkerDelegateProxy(IBinder binder) {
        super(binder, "com.google.android.gms.maps.model.internal.IMarkerDelegate");
    }

    @Override
    public final int getZIndex() throws RemoteException {
        Parcel parcel = this.transact(17, this.newRequestParcel());
        int ret = parcel.readInt();
        parcel.recycle();
        return ret;
    }

    @Override
    public final boolean equalsMarker(MarkerDelegate markerDelegate) throws RemoteException {
        Parcel parcel = this.newRequestParcel();
        ParcelCodec.writeStrongInterface(parcel, markerDelegate);
        // The variable now holds the reply, because the request was already recycled inside
        // transact.
        parcel = this.transact(16, parcel);
        boolean ret = ParcelCodec.readBoolean(parcel);
        parcel.recycle();
        return ret;
    }


    @Override
    public final String getTitle() throws RemoteException {
        Parcel parcel = this.transact(6, this.newRequestParcel());
        String ret = parcel.readString();
        parcel.recycle();
        return ret;
    }

    @Override
    public final String getSnippet() throws RemoteException {
        Parcel parcel = this.transact(8, this.newRequestParcel());
        String ret = parcel.readString();
        parcel.recycle();
        return ret;
    }

    @Override
    public final void remove() throws RemoteException {
        // transactVoid recycles the reply as well, since nothing is read from it.
        transactVoid(1, this.newRequestParcel());
    }
}
