// Stand-in for the Baidu Map SDK's ReverseGeoCodeResult: offline, nothing is found (error RESULT_NOT_FOUND, no address).
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class ReverseGeoCodeResult extends SearchResult {
    public String getAddress() {
        return null;
    }

    public List<PoiInfo> getPoiList() {
        return new ArrayList<>();
    }
}
