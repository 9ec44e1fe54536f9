// Stand-in for Google Maps Android API v1 (com.google.android.maps; no registry serves it): keeps what the app hands it; draws no map.
package com.google.android.maps;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

/** Keeps the items read by populate(); draws nothing. */
public abstract class ItemizedOverlay<Item extends OverlayItem> {

    private final Drawable defaultMarker;
    private final List<Item> items = new ArrayList<Item>();

    public ItemizedOverlay(Drawable defaultMarker) {
        this.defaultMarker = defaultMarker;
    }

    /** Sets the bounds so the drawable's bottom centre sits on the point; returns it (null stays null). */
    protected static Drawable boundCenterBottom(Drawable balloon) {
        if (balloon != null) {
            int width = balloon.getIntrinsicWidth();
            int height = balloon.getIntrinsicHeight();
            balloon.setBounds(-width / 2, -height, width - width / 2, 0);
        }
        return balloon;
    }

    /** Reads createItem(i) for every i below size() and keeps the items. */
    protected final void populate() {
        items.clear();
        int count = size();
        for (int i = 0; i < count; i++) {
            items.add(createItem(i));
        }
    }

    protected abstract Item createItem(int i);

    public abstract int size();

    protected boolean onTap(int index) {
        return false;
    }

    // ---- read-back for tests ----

    /** The item kept by the last populate() at this position. */
    public final Item getItem(int position) {
        return items.get(position);
    }

    /** How many items the last populate() kept. */
    public final int getPopulatedCount() {
        return items.size();
    }

    public final Drawable getDefaultMarker() {
        return defaultMarker;
    }
}
