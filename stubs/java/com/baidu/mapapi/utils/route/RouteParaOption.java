// Stand-in for the Baidu Map SDK's RouteParaOption: the start and end of a route.
package com.baidu.mapapi.utils.route;

import com.baidu.mapapi.model.LatLng;

public class RouteParaOption {
    LatLng endPoint;
    String endName;

    public RouteParaOption startPoint(LatLng startPoint) {
        return this;
    }

    public RouteParaOption startName(String startName) {
        return this;
    }

    public RouteParaOption endPoint(LatLng endPoint) {
        this.endPoint = endPoint;
        return this;
    }

    public RouteParaOption endName(String endName) {
        this.endName = endName;
        return this;
    }
}
