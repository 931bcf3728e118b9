// Stand-in for the AMap 3D map SDK (the served jar needs its Android-only native renderer): only the members the app calls.
package com.amap.api.maps;

public class CameraUpdateFactory {
    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate();
    }
}
