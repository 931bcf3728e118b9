// Stand-in for the AMap 3D map SDK (the served jar needs its Android-only native renderer): only the members the app calls.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

/** A camera change: a new zoom level, same target. */
public class CameraUpdate {
    private final float zoom;

    CameraUpdate(float zoom) {
        this.zoom = zoom;
    }

    CameraPosition applyTo(CameraPosition old) {
        return new CameraPosition(old.target, zoom);
    }
}
