// Stand-in for the Baidu Map SDK's CityInfo: a city suggested for an ambiguous search.
package com.baidu.mapapi.search.core;

public class CityInfo {
    public String city;
}
