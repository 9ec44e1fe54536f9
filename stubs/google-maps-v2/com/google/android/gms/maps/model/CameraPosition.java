// Stand-in for Google Play services Maps v2 (no registry serves it): keeps what the app hands it; draws no map.
package com.google.android.gms.maps.model;

/** Passed to OnCameraChangeListener; a test may build one (or pass null). */
public final class CameraPosition {

    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
