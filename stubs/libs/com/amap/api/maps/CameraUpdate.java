// Stand-in for the AMap 3D map SDK (the served jar needs its Android-only native renderer): only the members the app calls.
package com.amap.api.maps;

/** A camera change; no map is drawn, so it changes nothing. */
public class CameraUpdate {
}
