// Stand-in for the Baidu Location SDK's LocationClientOption: only the scan span matters to the stand-in client.
package com.baidu.location;

public class LocationClientOption {
    int scanSpan;

    public enum LocationMode { Hight_Accuracy }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    /**
     * Each setter below stores nothing, so address, POI, GPS and coordinate-type requests have no
     * effect here.
     */
    public void setIsNeedLocationPoiList(boolean value) {
    }

    public void setIsNeedAddress(boolean value) {
    }

    public void setOpenGps(boolean value) {
    }

    public void setCoorType(String coorType) {
    }

    public void setAddrType(String addrType) {
    }

    public void setProdName(String prodName) {
    }

    public void disableCache(boolean value) {
    }

    public void setPriority(int priority) {
    }

    public void setLocationMode(LocationMode mode) {
    }

    public void setLocationNotify(boolean value) {
    }

    public void setIgnoreKillProcess(boolean value) {
    }

    public void SetIgnoreCacheException(boolean value) {
    }

    public void setWifiCacheTimeOut(int millis) {
    }

    public void setEnableSimulateGps(boolean value) {
    }
}
