// Stand-in for the Baidu Location SDK's BDLocation: a fix read from the system property "baidu.location".
package com.baidu.location;

import java.util.ArrayList;
import java.util.List;

public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeOffLineLocation = 66;

    private double latitude;
    private double longitude;
    private String city;
    private String cityCode;
    private String addrStr;
    private int locType = 62;
    private String locTypeDescription = "no fix: system property baidu.location is not set";

    /** "lat,lng[,city[,cityCode[,address]]]", e.g. "31.2304,121.4737,上海市,289,上海市黄浦区人民大道". */
    static BDLocation fromSetting() {
        BDLocation location = new BDLocation();
        String setting = System.getProperty("baidu.location");
        if (setting == null || setting.trim().isEmpty()) {
            return location;
        }
        String[] parts = setting.split(",", 5);
        location.latitude = Double.parseDouble(parts[0].trim());
        location.longitude = Double.parseDouble(parts[1].trim());
        location.city = parts.length > 2 ? parts[2] : null;
        location.cityCode = parts.length > 3 ? parts[3] : null;
        location.addrStr = parts.length > 4 ? parts[4] : null;
        location.locType = TypeNetWorkLocation;
        location.locTypeDescription = "fix from system property baidu.location";
        return location;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        // A fixed 30 m, where the real SDK gives each fix's accuracy radius.
        return 30f;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public String getCoorType() {
        // Always bd09ll, even if another type was set with setCoorType.
        return "bd09ll";
    }

    public int getLocType() {
        return locType;
    }

    public String getLocTypeDescription() {
        return locTypeDescription;
    }

    public List<Poi> getPoiList() {
        // Always empty, even when the POI list was requested.
        return new ArrayList<>();
    }
}
