// Stand-in for Google Play services Maps v2 (no registry serves it): keeps what the app hands it; draws no map.
package com.google.android.gms.maps.model;

/** Holds the drawable resource id given to BitmapDescriptorFactory.fromResource. */
public final class BitmapDescriptor {

    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getResourceId() {
        return resourceId;
    }
}
