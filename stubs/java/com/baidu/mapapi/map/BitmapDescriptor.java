// Stand-in for the Baidu Map SDK's BitmapDescriptor: a marker image (not drawn by the stand-in map).
package com.baidu.mapapi.map;

public class BitmapDescriptor {
    BitmapDescriptor() {
    }
}
