// Stand-in for the Baidu Map SDK's BaiduMap: the state of the stand-in map (centre and zoom).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class BaiduMap {
    private MapStatus status = new MapStatus.Builder().build();
    private OnMapStatusChangeListener listener;

    BaiduMap() {
    }

    public MapStatus getMapStatus() {
        return status;
    }

    /** Overlays and the own-position layer are not drawn by the stand-in. */
    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setMyLocationData(MyLocationData data) {
    }

    public void clear() {
    }

    public void addOverlay(OverlayOptions options) {
    }

    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public void setMapStatus(MapStatusUpdate update) {
        status = new MapStatus(update.target != null ? update.target : status.target,
                Float.isNaN(update.zoom) ? status.zoom : update.zoom);
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        this.listener = listener;
    }

    /** A drag on the MapView: the centre moves with the finger; listeners hear start, change and finish. */
    void drag(int phase, float dx, float dy) {
        if (phase == 1) {
            double degreesPerPixel = 360.0 / (256 * Math.pow(2, status.zoom));
            status = new MapStatus(new LatLng(status.target.latitude + dy * degreesPerPixel,
                    status.target.longitude - dx * degreesPerPixel), status.zoom);
        }
        if (listener == null) {
            return;
        }
        if (phase == 0) {
            listener.onMapStatusChangeStart(status);
            listener.onMapStatusChangeStart(status, 1);
        } else if (phase == 1) {
            listener.onMapStatusChange(status);
        } else {
            listener.onMapStatusChangeFinish(status);
        }
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }
}
