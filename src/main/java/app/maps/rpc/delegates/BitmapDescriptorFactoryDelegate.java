package app.maps.rpc.delegates;

import android.os.IInterface;

/**
 * Remote delegate interface for Bitmap descriptor factory
 */
public interface BitmapDescriptorFactoryDelegate extends IInterface {
}
