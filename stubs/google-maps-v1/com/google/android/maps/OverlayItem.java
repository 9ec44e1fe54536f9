// Stand-in for Google Maps Android API v1 (com.google.android.maps; no registry serves it): keeps what the app hands it; draws no map.
package com.google.android.maps;

import android.graphics.drawable.Drawable;

public class OverlayItem {

    private final GeoPoint point;
    private final String title;
    private final String snippet;
    private Drawable marker;

    public OverlayItem(GeoPoint point, String title, String snippet) {
        this.point = point;
        this.title = title;
        this.snippet = snippet;
    }

    public void setMarker(Drawable marker) {
        this.marker = marker;
    }

    /** The marker given to setMarker, or null (the state bits are ignored). */
    public Drawable getMarker(int stateBitset) {
        return marker;
    }

    public GeoPoint getPoint() {
        return point;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }
}
