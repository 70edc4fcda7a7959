package com.fenremex.broker.rong.function.business.common.city;

/**
 * 城市选中时的回调接口
 */
public interface OnCitySelectListener {

    /**
     * 定位时点击事件
     */
    void onLocateCitySelected(String name);

    /**
     * 重新定位
     */
    void onReLocate();

    /**
     * 定位成功
     */
    void onLocateSuccess();

    /**
     * 热门城市点击事件
     */
    void onHotCitySelected(City city);

    /**
     * 最近访问城市点击事件
     */
    void onRecentCitySelected(String name);

    /**
     * 城市列表点击事件
     */
    void onCitySelected(int position, City city);

}
