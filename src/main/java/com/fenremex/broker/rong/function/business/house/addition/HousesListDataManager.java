/*
 * Turns house list menu selections into query values collected in one ObtainValue object. After
 * pendingCommonBusiness supplies the label and bean holder, each aboutXxxMenu call translates one
 * dropdown's choice: the store bean, a price range chosen by sale or rent type, a comma list of
 * rooms, and the four-slot more array filled from the "more" panel. pendingRentData fills the same
 * more array, plus the sort order, from a ParamRentPendTo instead. State is shared through
 * obtainValue and through the HouseResouceTypeParameters singleton, which ObtainValue.setHouseType
 * keeps in step.
 */
package com.fenremex.broker.rong.function.business.house.addition;

import android.util.Log;

import com.fenremex.broker.rong.request.bean.PurchaseAttributesInfo;
import com.fenremex.broker.rong.request.bean.StoresInfo;
import com.fenremex.broker.rong.utils.StringConductUtil;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

//菜单业务处理
public class HousesListDataManager {

    private StringConductUtil stringConductUtil = new StringConductUtil();
    /**
     * Must be supplied through pendingCommonBusiness before aboutOneMenu, aboutTwoMenu or
     * aboutFourMenu runs, since those methods read labels and beans from it.
     */
    private HousesListCommonBusiness housesListCommonBusiness;
    /**
     * The menu methods write their query values here, so callers read the accumulated filter
     * through getObtainValue.
     */
    private ObtainValue obtainValue = new ObtainValue();
    private ParamRentPendTo paramRentPendTo;

    public ObtainValue getObtainValue() {
        return obtainValue;
    }

    public void setObtainValue(ObtainValue obtainValue) {
        this.obtainValue = obtainValue;
    }

    public void pendingCommonBusiness(HousesListCommonBusiness housesListCommonBusiness) {
        this.housesListCommonBusiness = housesListCommonBusiness;
    }

    //获取门店数据
    public StoresInfo aboutOneMenu() {
        //1.取出门店数据
        StoresInfo storesInfo = housesListCommonBusiness.getStoresInfo();
        return storesInfo;
    }

    //获取indexTitle
    public String aboutTwoMenu(int indexTitle) {

        //1.判断是「出租」「出售」
        String indexTitleStr = "0";
        // Type 0 selects the sale price list and type 1 the rent list; any other type leaves price
        // untouched and the method returns "0".
        if (HouseResouceTypeParameters.getInstance().getType() == 0) {
            String[] costArr = housesListCommonBusiness.getCost();
            //2.说明是出售
            if (costArr[indexTitle].equals("不限")) {
                // Choosing "不限" clears the price to an empty string.
                obtainValue.setPrice("");
            } else if (indexTitle == 1) {
                // Index 1 is the "below" bucket: "200万以下" splits to "200" and becomes "0-200".
                obtainValue.setPrice("0-" + costArr[indexTitle].split("万")[0]);
            } else {
                // The last label is the "above" bucket and gets a fixed upper bound of 999999;
                // middle labels already hold "low-high", so "300-400万" becomes "300-400".
                int length = costArr.length - 1;
                if (indexTitle == length) {
                    obtainValue.setPrice(costArr[indexTitle].split("万")[0] + "-999999");
                } else {
                    obtainValue.setPrice(costArr[indexTitle].split("万")[0]);
                }
            }
            // Returns the chosen label rather than the price string, so the caller gets text it
            // can show.
            indexTitleStr = costArr[indexTitle];

        } else if (HouseResouceTypeParameters.getInstance().getType() == 1) {
            //3.说明是出租
            String[] rentCostArr = housesListCommonBusiness.getRentCost();
            // Uses the same three cases as the sale branch, cut on "元": "500-1000元" becomes
            // "500-1000" and "500元以下" becomes "0-500".
            if (rentCostArr[indexTitle].equals("不限")) {
                obtainValue.setPrice("");
            } else if (indexTitle == 1) {
                obtainValue.setPrice("0-" + rentCostArr[indexTitle].split("元")[0]);
            } else {
                int lengthRent = rentCostArr.length - 1;
                if (indexTitle == lengthRent) {
                    obtainValue.setPrice(rentCostArr[indexTitle].split("元")[0] + "-999999");
                } else {
                    obtainValue.setPrice(rentCostArr[indexTitle].split("元")[0]);
                }
            }
            indexTitleStr = rentCostArr[indexTitle];
        }
        return indexTitleStr;
    }

    public void aboutThreeMenu(Map<Integer, Boolean> currentSelect) {
        obtainValue.setRooms(stringConductUtil.commaDiv(currentSelect));
    }

    /**
     * selectMoreFlagArr must follow the title order built by MenuPreProccess.moreTitle: slot 0 is
     * tags, 1 areas, 2 years, then one map per attribute group. Each map is keyed by the option's
     * index in the matching bean list.
     */
    public void aboutFourMenu(ArrayList<Map<Integer,Boolean>> selectMoreFlagArr) {
        PurchaseAttributesInfo purchaseAttributesInfo = housesListCommonBusiness.getPurchaseAttributesInfo();
        // more is read before initMore, which only blanks elements, so it is the same array as
        // obtainValue.more and writes through either name land together.
        String[] more = obtainValue.more;
        // Clears all four slots before filling them, so selections from an earlier call do not
        // pile up.
        initMore();
        //更多：第1菜单
        Map<Integer, Boolean> flag = selectMoreFlagArr.get(0);
        Set<Map.Entry<Integer, Boolean>> entries = flag.entrySet();
        for (Map.Entry<Integer, Boolean> entry : entries) {
            if (true == entry.getValue()) {
                //规格：3,5,6
                int indexFlat = entry.getKey();
                // Commas go only between ids: with options 2 and 4 selected, more[0] becomes the
                // id of tag 2, a comma, then the id of tag 4.
                if (obtainValue.more[0].length() > 0) {
                    obtainValue.more[0] += ",";
                }
                obtainValue.more[0] += purchaseAttributesInfo.getData().getTags().getTags().get(indexFlat).getTagId();
            }
        }
        //更多：第2菜单 面积
        Map<Integer, Boolean> flag2 = selectMoreFlagArr.get(1);
        Set<Map.Entry<Integer, Boolean>> entries2 = flag2.entrySet();
        for (Map.Entry<Integer, Boolean> entry : entries2) {
            if (true == entry.getValue()) {
                //规格：3,5,6
                int indexFlat = entry.getKey();
                if (obtainValue.more[1].length() > 0) {
                    obtainValue.more[1] += ",";
                }
                // Open-ended area labels are turned into ranges, so "40以下" becomes "0-40" and
                // "144以上" becomes "144-200"; any other label is copied as is.
                if (purchaseAttributesInfo.getData().getAreas().getScopes().get(indexFlat).getValue().toString().equals("40以下")) {
                    more[1] += "0-40";
                } else if (purchaseAttributesInfo.getData().getAreas().getScopes().get(indexFlat).getValue().toString().equals("144以上")) {
                    more[1] += "144-200";
                } else {
                    more[1] += purchaseAttributesInfo.getData().getAreas().getScopes().get(indexFlat).getValue().toString();
                }
            }
        }
        //更多：第三菜单 年限
        Map<Integer, Boolean> flag3 = selectMoreFlagArr.get(2);
        Set<Map.Entry<Integer, Boolean>> entries3 = flag3.entrySet();
        for (Map.Entry<Integer, Boolean> entry : entries3) {
            if (true == entry.getValue()) {
                //规格：3,5,6
                int indexFlat = entry.getKey();
                // Each year label is cut at "年" and given a lower bound of 0, so a "5年" option
                // adds "0-5,"; the trailing comma is removed below.
                more[2] += "0-" + purchaseAttributesInfo.getData().getYears().getScopes().get(indexFlat).getValue().split("年")[0] + ",";
            }
        }
        // This is skipped when nothing was selected, so an empty string is never cut.
        if (!more[2].equals("")) {
            more[2] = more[2].substring(0, more[2].length() - 1);
        }

        //更多：第四菜单 -------------------------------
        for (int i = 0; i < purchaseAttributesInfo.getData().getAttributes().size(); i++) {
            Map<Integer, Boolean> flag4 = selectMoreFlagArr.get(3 + i);
            Set<Map.Entry<Integer, Boolean>> entries4 = flag4.entrySet();
            for (Map.Entry<Integer, Boolean> entry : entries4) {
                if (true == entry.getValue()) {
                    int indexFlat = entry.getKey();
                    // Selected value ids are appended to more[3] group by group, in the map's
                    // iteration order.
                    more[3] += purchaseAttributesInfo.getData().getAttributes().get(i).getAttrValues().get(indexFlat).getAttrValId();

                }
            }
        }
    }


    /**
     * Rebuilds the query from a ParamRentPendTo instead of the menus. It blanks more, then fills
     * slot 0 with tags, slot 1 with area, the order fields, slot 2 with the house code and slot 3
     * with attributes. A null input field leaves its slot as "".
     */
    public void pendingRentData(ParamRentPendTo paramPendTo) {
        paramRentPendTo = paramPendTo;
        initMore();
        //1.解析标签
        aboutTags();
        //2.解析面积
        aboutArea();
        //3.解析排序
        aboutOrder();
        //4.解析房屋编码
        aboutHouseCode();
        //5.解析其他
        aboutAttributesArr();
    }

    /**
     * Writes slots 0 to 3 only; obtainValue.more must already be a non-null array of at least four
     * entries, set through setMore.
     */
    private void initMore(){
        obtainValue.more[0] = "";
        obtainValue.more[1] = "";
        obtainValue.more[2] = "";
        obtainValue.more[3] = "";
    }

    private void aboutOrder() {
        // The values are copied as is; ParamRentPendTo defaults both of them to "1" when its
        // setters were never called.
        obtainValue.setOrderType(paramRentPendTo.getOrderBy());
        obtainValue.setSequenceType(paramRentPendTo.getSequenceType());
    }

    private void aboutTags() {
        String[] tagArr = paramRentPendTo.tagArr;
        if (tagArr != null) {
            for (int j = 0; j < tagArr.length; j++) {
                // Empty entries are skipped and each kept tag gets a trailing comma that is
                // trimmed afterwards, so {"3","","5"} yields "3,5".
                if (!tagArr[j].equals("")) {
                    obtainValue.more[0] += (tagArr[j] + ",");
                }
            }
            if (!obtainValue.more[0].equals("")) {
                obtainValue.more[0] = obtainValue.more[0].substring(0, obtainValue.more[0].length() - 1);
            }
            Log.d("TAG456", "more[0]" + obtainValue.more[0]);
        }else{
            obtainValue.more[0] = "";
        }
    }

    private void aboutArea() {
        String area = paramRentPendTo.area;
        if (area != null) {
            // Keeps the text before "平", so "50-70平米" becomes "50-70"; text without "平" is kept
            // whole.
            obtainValue.more[1] = area.split("平")[0];
            Log.d("TAG456", "more[1]" + obtainValue.more[1]);
        }
    }

    private void aboutHouseCode() {
        String houseCode = paramRentPendTo.houseCode;
        if (houseCode != null) {
            // In this path more[2] carries the house code, while aboutFourMenu uses the same slot
            // for year ranges.
            obtainValue.more[2] = houseCode;

            Log.d("TAG456", "more[2]" + obtainValue.more[2]);
        }
    }

    private void aboutAttributesArr() {
        String[] attributesArr = paramRentPendTo.attributesArr;

        if (attributesArr != null) {
            for (int k = 0; k < attributesArr.length; k++) {
                // Uses the same join as aboutTags: empty entries are dropped and commas go between
                // the rest.
                if (!attributesArr[k].equals("")) {
                    obtainValue.more[3] += (attributesArr[k] + ",");
                }
            }
            if (!obtainValue.more[3].equals("")) {
                obtainValue.more[3] = obtainValue.more[3].substring(0, obtainValue.more[3].length() - 1);
            }
            Log.d("TAG456", "more[3]" + obtainValue.more[3]);
        }else{
            obtainValue.more[3] = "";
        }
    }


    //传递过来的值
    public class ObtainValue {
        private String orderType;   //排序类型
        private String sequenceType;  //顺序类型
        private String storeId;     //门店ID
        private String price;
        private String rooms;
        /**
         * Holds four slots filled by the manager: 0 is tags, 1 area, 2 years or house code, 3
         * attribute values. It stays null until setMore supplies an array.
         */
        private String more[];
        private  String rental;
        private int houseType;
        private int owner;  //房源权限
        private int start;
        /**
         * Defaults to 10 unless setPageSize changes it.
         */
        private int pageSize = 10;
        private String uptownName;
        private String uptownId;

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public String getUptownId() {
            return uptownId;
        }

        public void setUptownId(String uptownId) {
            this.uptownId = uptownId;
        }

        public String getUptownName() {
            return uptownName;
        }

        public void setUptownName(String uptownName) {
            this.uptownName = uptownName;
        }

        public int getStart() {
            return start;
        }

        public void setStart(int start) {
            this.start = start;
        }

        public int getOwner() {
            return owner;
        }

        public void setOwner(int owner) {
            this.owner = owner;
        }

        public int getHouseType() {
            return houseType;
        }

        /**
         * This setter also pushes the value into the HouseResouceTypeParameters singleton, which
         * aboutTwoMenu reads to choose sale (0) or rent (1) prices. The type must therefore be set
         * here before a price is chosen.
         */
        public void setHouseType(int houseType) {
            this.houseType = houseType;
            HouseResouceTypeParameters.getInstance().setType(houseType);

        }

        public String getRental() {
            return rental;
        }

        public void setRental(String rental) {
            this.rental = rental;
        }

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getRooms() {
            return rooms;
        }

        public void setRooms(String rooms) {
            this.rooms = rooms;
        }

        public String[] getMore() {
            return more;
        }

        public void setMore(String[] more) {
            this.more = more;
        }

        public String getOrderType() {
            return orderType;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public String getSequenceType() {
            return sequenceType;
        }

        public void setSequenceType(String sequenceType) {
            this.sequenceType = sequenceType;

        }
    }


    /**
     * Holds the incoming rent filter values; its fields are package-private, so the manager's
     * private parsers read them directly rather than through the getters.
     */
    public static class ParamRentPendTo {
        String area;
        String[] attributesArr;
        String houseCode;
        String[] tagArr;

        String orderBy = "1";   //默认最新发布
        String sequenceType = "1";

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getOrderBy() {
            return orderBy;
        }

        public void setOrderBy(String orderBy) {
            this.orderBy = orderBy;
        }

        public String getSequenceType() {
            return sequenceType;
        }

        public void setSequenceType(String sequenceType) {
            this.sequenceType = sequenceType;

        }

        public String getHouseCode() {
            return houseCode;
        }

        public void setHouseCode(String houseCode) {
            this.houseCode = houseCode;
        }

        public String[] getTagArr() {
            return tagArr;
        }

        public void setTagArr(String[] tagArr) {
            this.tagArr = tagArr;
        }

        public String[] getAttributesArr() {
            return attributesArr;
        }

        public void setAttributesArr(String[] attributesArr) {
            this.attributesArr = attributesArr;
        }
    }


}
