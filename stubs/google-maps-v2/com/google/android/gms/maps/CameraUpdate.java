// Stand-in for Google Play services Maps v2 (no registry serves it): keeps what the app hands it; draws no map.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/** Holds what CameraUpdateFactory was given; unset parts are null (padding 0). */
public final class CameraUpdate {

    private final LatLngBounds bounds;
    private final int padding;
    private final LatLng latLng;
    private final Float zoom;

    CameraUpdate(LatLngBounds bounds, int padding, LatLng latLng, Float zoom) {
        this.bounds = bounds;
        this.padding = padding;
        this.latLng = latLng;
        this.zoom = zoom;
    }

    /** Set by newLatLngBounds, else null. */
    public LatLngBounds getBounds() {
        return bounds;
    }

    /** Set by newLatLngBounds, else 0. */
    public int getPadding() {
        return padding;
    }

    /** Set by newLatLngZoom, else null. */
    public LatLng getLatLng() {
        return latLng;
    }

    /** Set by zoomTo and newLatLngZoom, else null. */
    public Float getZoom() {
        return zoom;
    }

    @Override
    public String toString() {
        return "CameraUpdate{bounds=" + bounds + ", padding=" + padding + ", latLng=" + latLng + ", zoom=" + zoom + "}";
    }
}
