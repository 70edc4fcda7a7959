/*
 * Prepares the state behind the "more" filter panel. moreTitle builds one Entry per group, in the
 * fixed order tags, areas, years, then each attribute, and stores the group index as a string in
 * content. initSelect and reInitMoreFlag fill or reset selection flag maps in place and return the
 * same objects. HousesListDataManager.aboutFourMenu reads its flag list in the same group order.
 */
package com.fenremex.broker.rong.function.business.house.addition;

import com.fenremex.broker.rong.function.business.house.addition.titlelist.Entry;
import com.fenremex.broker.rong.request.bean.PurchaseAttributesInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MenuPreProccess {

    //初始化更多菜单标题
    public List<Entry> moreTitle(PurchaseAttributesInfo.data data){
        List<Entry> entry = new ArrayList<>();
        //标题的个数 = 属性个数 + 标签 + 面积 + 年限
        for (int i = 0; i < data.getAttributes().size() + 3; i++) {

            Entry e = new Entry();
            e.setContent(i+"");
            if(i == 0){
                e.setTitle(data.getTags().getName());
            }else if(i == 1){
                e.setTitle(data.getAreas().getName());
            }else if(i == 2){
                e.setTitle(data.getYears().getName());
            }else{
                e.setTitle(data.getAttributes().get(i-3).getName());
            }
            entry.add(e);
        }
        return entry;
    }

    //初始化选择状态
    public Map<Integer,Boolean> initSelect(Map<Integer,Boolean> currentSelect,int tempSize){
        // Adds or overwrites keys 0 to tempSize-1 with false; a tempSize of 0 leaves the map
        // unchanged.
        for (int i = 0; i < tempSize; i++) {
            currentSelect.put(i,false);
        }
        return currentSelect;
    }

    //重置标记数据
    public ArrayList<Map<Integer,Boolean>> reInitMoreFlag(ArrayList<Map<Integer,Boolean>> selectMoreFlagArr){
        Iterator<Map<Integer, Boolean>> flagIterator = selectMoreFlagArr.iterator();
        while(flagIterator.hasNext()){
            Map<Integer,Boolean> fTemp = flagIterator.next();
            // Resets keys 0 to size-1, which are exactly the keys of maps built by initSelect.
            for (int i = 0; i < fTemp.size(); i++) {
                fTemp.put(i,false);
            }
        }
        return selectMoreFlagArr;
    }
}
