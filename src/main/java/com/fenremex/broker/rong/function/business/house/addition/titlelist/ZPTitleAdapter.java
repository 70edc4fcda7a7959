/*
 * Shows each ZPTitle as a row holding its name and a grid of its tags, with selection flags kept
 * in statusList. statusList holds one map per row, from tag index to a flag that starts false.
 * getView passes a row's map to a new ZPGridAdapter each time the row is built. clearSelected
 * resets every flag and redraws, and getSelectedMap turns the true flags into tag ids.
 */
package com.fenremex.broker.rong.function.business.house.addition.titlelist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.fenremex.broker.rong.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZPTitleAdapter extends BaseAdapter{
    private Context mContext;
    private List<ZPTitle> mTitleList;
    private ZPGridAdapter itemAdapter;
    private ArrayList<Map<Integer, Boolean>> statusList;

    public ZPTitleAdapter(Context context, List<ZPTitle> list) {
        this.mContext = context;
        this.mTitleList = list;
        initStatusMap(mTitleList);
    }

    @Override
    public int getCount() {
        return mTitleList !=null ? mTitleList.size():0;
    }

    @Override
    public ZPTitle getItem(int position) {
        return mTitleList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_titlelist, null);
        TextView tvTitle  = (TextView) view.findViewById(R.id.title);
        GridView gvContent = (GridView) view.findViewById(R.id.content);
        tvTitle.setText(mTitleList.get(position).getName());
        // The same map object is passed each time this row is rebuilt, so flags kept in it outlive
        // the row view.
        itemAdapter = new ZPGridAdapter(mContext,mTitleList.get(position).getTags(),statusList.get(position));
        gvContent.setAdapter(itemAdapter);
        return view;
    }


    private void initStatusMap(List<ZPTitle> mTitleList) {
        statusList = new ArrayList<>();
        for(int i=0;i<mTitleList.size();i++){
            ZPTitle zpTitle = mTitleList.get(i);
            Map<Integer, Boolean> map = new HashMap<Integer, Boolean>();
            for(int j=0;j<zpTitle.getTags().size();j++){
                map.put(j, false);  // 初始化全部未选中
            }
            statusList.add(map);
        }
    }

    public void clearSelected(){
        for(int i=0;i<statusList.size();i++){
            for(Map.Entry<Integer,Boolean> entry : statusList.get(i).entrySet()){
                // Only values of existing keys change inside the entrySet loop, which is not a
                // structural change to the HashMap, so the iteration does not throw
                // ConcurrentModificationException.
                statusList.get(i).put(entry.getKey(),false);
            }
        }
        // Redraws every row so each grid picks up the cleared flags.
        notifyDataSetChanged();
    }

    public ArrayList<Map<Integer, Boolean>> getStatusList() {
        return statusList;
    }

    /**
     * Each map's keys must stay within its row's tag list, since getSelectedMap uses them as tag
     * indices.
     */
    public void setStatusList(ArrayList<Map<Integer, Boolean>> statusList) {
        this.statusList = statusList;
    }

    /**
     * Keys of the result are tag ids and values are always true: if row 0's tag at index 2 has id
     * 17 and is flagged, the result holds 17=true. Equal ids from two rows collapse into one
     * entry.
     */
    public Map<Integer,Boolean> getSelectedMap(){
        Map<Integer,Boolean> map = new HashMap<>();
        for(int position=0;position<statusList.size();position++){
            for(Map.Entry<Integer,Boolean> entry : statusList.get(position).entrySet()){
                int itemPosition = entry.getKey();
                //遍历map
                if(entry.getValue()&&itemPosition>=0){
                    //找到选中的就取出这一项的tagId
                    int key = mTitleList.get(position).getTags().get(itemPosition).getId();
                    //加入到所有选中的结果集合中
                    map.put(key,entry.getValue());
                }
            }
        }
        return map;
    }

}
