/*
 * Base for binder client proxies. newRequestParcel opens a request with the descriptor as
 * interface token, and subclasses write their arguments and then pass the parcel on. transact
 * returns the reply for the caller to read and recycle, while transactVoid recycles both parcels
 * itself. In both cases the request is recycled by the send, so it must not be reused.
 */
package app.maps.rpc.delegates;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Root proxy implementation for Google Play Services remote interface
 */
public class DelegateProxyBase implements IInterface {
    private final IBinder binder;
    private final String descriptor;

    protected DelegateProxyBase(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }

    protected final Parcel newRequestParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(this.descriptor);
        return parcel;
    }

    protected final Parcel transact(int code, Parcel parcel) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.binder.transact(code, parcel, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            // The reply is only recycled here on failure; on success the caller recycles it
            reply.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }

    protected final void transactVoid(int transactionCode, Parcel parcel) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            binder.transact(transactionCode, parcel, reply, 0);
            // readException throws when the remote side reported an exception, so getting past it
            // means the call succeeded.
            reply.readException();
            // No value is expected in reply
        } finally {
            parcel.recycle();
            reply.recycle();
        }
    }
}
