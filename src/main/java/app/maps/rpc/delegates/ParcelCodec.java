/*
 * Helpers for the values that the delegate proxies write to and read from a Parcel. An interface
 * travels as its binder (null for null), and a boolean as an int where any non-zero value is true.
 */
package app.maps.rpc.delegates;

import android.os.IInterface;
import android.os.Parcel;

/**
 * Parcel helpers for delegate proxies
 */
public final class ParcelCodec {

    public static void writeStrongInterface(Parcel parcel, IInterface iInterface) {
        parcel.writeStrongBinder(iInterface == null ? null : iInterface.asBinder());
    }

    public static boolean readBoolean(Parcel parcel) {
        return parcel.readInt() != 0;
    }
}
