/*
 * Holds the fixed Chinese label lists for the house list filter menus, together with three server
 * beans that callers set after loading: stores, purchase attributes and agent houses. The label
 * lists are the column headers, the sale and rent price ranges, the room counts, and the sort
 * options with their id codes. HousesListDataManager reads these through the getters to turn a
 * chosen menu index into a query value, so the order of entries in each array matters. The getters
 * return the stored arrays themselves, so a change a caller makes to one is seen by every later
 * reader.
 */
package com.fenremex.broker.rong.function.business.house.addition;

import com.fenremex.broker.rong.request.bean.AgentHousesInfo;
import com.fenremex.broker.rong.request.bean.PurchaseAttributesInfo;
import com.fenremex.broker.rong.request.bean.StoresInfo;

//数据的初始化
public class HousesListCommonBusiness {


    private final String[] headers = {
            "房源", "门店", "价格", "房型", "更多",
    };

    private final String[] housesResourceScope = {
            "全部房源", "我的房源"
    };

    private final String[] housesResourceType = {
            "出租", "出售"
    };

    /**
     * Index 0 must stay "不限", index 1 the open-low bucket and the last index the open-high bucket:
     * aboutTwoMenu turns "200万以下" into "0-200", "1000万以上" into "1000-999999" and a middle label
     * such as "200-300万" into "200-300".
     */
    private final String[] cost = {
            "不限", "200万以下", "200-300万", "300-400万",
            "400-500万", "500-1000万", "1000万以上"
    };

    /**
     * Follows the same layout as cost but is cut on "元", so "500元以下" becomes "0-500" and
     * "10000元以上" becomes "10000-999999".
     */
    private final String[] rentCost = {
            "不限", "500元以下", "500-1000元", "1000-2000元",
            "2000-3000元", "3000-5000元",
            "5000-8000元", "8000-10000元", "10000元以上"
    };

    private final String[] houseType = {
            "不限", "一室", "二室", "三室", "四室", "五室", "五室以上"
    };

    private final String[] popupText = {
            "默认排序", "最新发布", "最近热门", "总价从低到高",
            "总价从高到低", "单价从低到高", "单价从高到低", "面积从大到小",
            "面积从小到大"
    };

    private final String[] popupOrderTypeId = {
            "0", "1", "2", "3", "4"
    };

    private final String[] popupSequenceTypeId = {
            "0", "1"
    };
    /**
     * Stays null until setStoresInfo is called; aboutOneMenu hands it back as is.
     */
    private StoresInfo storesInfo;

    /**
     * Must be set before aboutFourMenu runs, because that method reads the tags, areas, years and
     * attributes lists from it.
     */
    private PurchaseAttributesInfo purchaseAttributesInfo;
    private AgentHousesInfo agentHousesInfo;

    public String[] getHeaders() {
        return headers;
    }

    public StoresInfo getStoresInfo() {
        return storesInfo;
    }

    public void setStoresInfo(StoresInfo storesInfo) {
        this.storesInfo = storesInfo;
    }

    public String[] getCost() {
        return cost;
    }

    public String[] getRentCost() {
        return rentCost;
    }

    public String[] getHouseType() {
        return houseType;
    }

    public PurchaseAttributesInfo getPurchaseAttributesInfo() {
        return purchaseAttributesInfo;
    }

    public void setPurchaseAttributesInfo(PurchaseAttributesInfo purchaseAttributesInfo) {
        this.purchaseAttributesInfo = purchaseAttributesInfo;
    }

    public AgentHousesInfo getAgentHousesInfo() {
        return agentHousesInfo;
    }

    public void setAgentHousesInfo(AgentHousesInfo agentHousesInfo) {
        this.agentHousesInfo = agentHousesInfo;
    }

    public String[] getPopupText() {
        return popupText;
    }

    public String[] getPopupOrderTypeId() {
        return popupOrderTypeId;
    }

    public String[] getPopupSequenceTypeId() {
        return popupSequenceTypeId;
    }


}
