// Stand-in for Google VR's panorama widget event listener (com.google.vr.sdk.widgets.pano, not served by any registry
// here): the callbacks that VrPanoramaView reports, each doing nothing until a subclass overrides it.
package com.google.vr.sdk.widgets.pano;

public class VrPanoramaEventListener {
    public void onClick() {
    }

    public void onDisplayModeChanged(int newDisplayMode) {
    }

    public void onLoadError(String errorMessage) {
    }

    public void onLoadSuccess() {
    }
}
