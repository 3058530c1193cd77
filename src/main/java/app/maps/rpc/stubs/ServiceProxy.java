/*
 * Client side of a binder interface. newRequestParcel starts a request with the interface token,
 * callers append arguments, and transact sends it and returns the reply. The request is always
 * recycled inside transact, and the caller owns the returned reply and must recycle it.
 */
package app.maps.rpc.stubs;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base proxy for remote interface
 */
public class ServiceProxy implements IInterface {

    private final IBinder binder;
    private final String descriptor;

    protected ServiceProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }

    protected final Parcel newRequestParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    protected final Parcel transact(int code, Parcel parcel) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            // Flag 0 makes this a blocking call, so the reply is complete before readException
            // runs.
            binder.transact(code, parcel, reply, 0);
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
}
