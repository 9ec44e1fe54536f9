// Stand-in for Google Play services Maps v2 (no registry serves it): keeps what the app hands it; draws no map.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Records markers, polylines, camera updates, the my-location flag and the camera listener. */
public final class GoogleMap {

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);
    }

    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<Marker>();
    private final List<Polyline> polylines = new ArrayList<Polyline>();
    private final List<CameraUpdate> cameraUpdates = new ArrayList<CameraUpdate>();
    private CameraUpdate movedCamera;
    private CameraUpdate animatedCamera;
    private boolean myLocationEnabled;
    private OnCameraChangeListener onCameraChangeListener;

    /** Public so a test can build a map without a fragment. */
    public GoogleMap() {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        onCameraChangeListener = listener;
    }

    public void moveCamera(CameraUpdate update) {
        movedCamera = update;
        cameraUpdates.add(update);
    }

    public void animateCamera(CameraUpdate update) {
        animatedCamera = update;
        cameraUpdates.add(update);
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options);
        polylines.add(polyline);
        return polyline;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    // ---- read-back for tests ----

    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(markers);
    }

    public List<Polyline> getPolylines() {
        return Collections.unmodifiableList(polylines);
    }

    /** Last update given to moveCamera, or null. */
    public CameraUpdate getMovedCamera() {
        return movedCamera;
    }

    /** Last update given to animateCamera, or null. */
    public CameraUpdate getAnimatedCamera() {
        return animatedCamera;
    }

    /** Every update given to moveCamera or animateCamera, in call order. */
    public List<CameraUpdate> getCameraUpdates() {
        return Collections.unmodifiableList(cameraUpdates);
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public OnCameraChangeListener getOnCameraChangeListener() {
        return onCameraChangeListener;
    }
}
