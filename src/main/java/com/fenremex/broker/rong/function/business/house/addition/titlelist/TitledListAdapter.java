/*
 * Backs a list in which each row pairs a title with a grid of selectable options from a
 * PurchaseAttributesInfo. Row 0 shows its tags, row 1 its areas and row 2 its years, and each
 * later row shows the attribute at index row minus 3. The three-argument constructor builds
 * mapLists, one flag map per row. getView hands each row's map to a fresh HouseMoreRecyclerAdapter
 * along with a type number from 1 to 4. The maps live in this adapter rather than in row views, so
 * they outlast each rebuilt row, and getMapLists exposes them to callers.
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
import com.fenremex.broker.rong.function.business.house.adapter.HouseMoreRecyclerAdapter;
import com.fenremex.broker.rong.request.bean.PurchaseAttributesInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TitledListAdapter extends BaseAdapter{
    private Context context;
    private List<Entry> datas;
    private PurchaseAttributesInfo purchaseAttributesInfo;
    /**
     * Overwritten on every getView call, so it holds only the adapter of the row built most
     * recently.
     */
    private HouseMoreRecyclerAdapter adapter;
    /**
     * One map per row, indexed by row position; each maps an option's index within that row to a
     * flag, all false at first.
     */
    private ArrayList<Map<Integer,Boolean>> mapLists;

    public TitledListAdapter(Context context, List<Entry> datas) {
        this.context = context;
        this.datas = datas;
    }

    /**
     * Only this constructor fills purchaseAttributesInfo and mapLists, and getView reads both for
     * every row.
     */
    public TitledListAdapter(Context context, List<Entry> datas, PurchaseAttributesInfo purchaseAttributesInfo) {
        this.context = context;
        this.datas = datas;
        this.purchaseAttributesInfo = purchaseAttributesInfo;
        generateFlag(datas, purchaseAttributesInfo);
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_titlelist, null);
        GridView content = (GridView) view.findViewById(R.id.content);
        final TextView title = (TextView) view.findViewById(R.id.title);
        View vTitleDivider = view.findViewById(R.id.v_title_divider);
        Entry entry = datas.get(position);
        title.setText(entry.getTitle());
        adapter = new HouseMoreRecyclerAdapter(context);
        // Picks the data source by row position in the same order generateFlag used, so
        // mapLists.get(position) has one key per option in that source.
        if (position == 0) {
            adapter = new HouseMoreRecyclerAdapter(context, mapLists.get(position), 1
                    , this.purchaseAttributesInfo.getData().getTags());
        } else if (position == 1) {
            adapter = new HouseMoreRecyclerAdapter(context, mapLists.get(position), 2
                    , this.purchaseAttributesInfo.getData().getAreas());
        } else if (position == 2) {
            adapter = new HouseMoreRecyclerAdapter(context, mapLists.get(position), 3
                    , this.purchaseAttributesInfo.getData().getYears());
        } else if (position >= 3) {
            adapter = new HouseMoreRecyclerAdapter(context, mapLists.get(position), 4
                    , this.purchaseAttributesInfo.getData().getAttributes().get(position - 3).getAttrValues(),null);
        }
        content.setAdapter(adapter);
        //如果position 0,1,2的值是空 或者=0 那么则隐藏对应的title
        if(position==0&&purchaseAttributesInfo.getData().getTags().getTags().size()==0||(position==1&&purchaseAttributesInfo.getData().getAreas().getScopes().size()==0)||(position==2&&purchaseAttributesInfo.getData().getYears().getScopes().size()==0)){
            title.setVisibility(View.GONE);
            vTitleDivider.setVisibility(View.GONE);
        } else {
            if (position == 0) {
                title.setVisibility(View.VISIBLE);
                vTitleDivider.setVisibility(View.VISIBLE);
            } else if (position < getCount() && !entry.getTitle().equals(datas.get(position - 1).getTitle())) {
                title.setVisibility(View.VISIBLE);
                vTitleDivider.setVisibility(View.VISIBLE);
            } else {
                title.setVisibility(View.GONE);
                vTitleDivider.setVisibility(View.GONE);
            }
        }
        return view;
    }

    private void generateFlag(List<Entry> datas, PurchaseAttributesInfo purchaseAttributesInfo) {
        mapLists = new ArrayList<>();
        // datas may have no more rows than 3 plus the number of attributes, since row i from 3 on
        // reads attribute i minus 3.
        for (int i = 0; i < datas.size(); i++){
            Map<Integer, Boolean> map = new HashMap<>();
            if (i == 0) {
                allocationFlag(map, purchaseAttributesInfo.getData().getTags().getTags().size());
            }
            if (i == 1) {
                allocationFlag(map, purchaseAttributesInfo.getData().getAreas().getScopes().size());
            }
            if (i == 2) {
                allocationFlag(map, purchaseAttributesInfo.getData().getYears().getScopes().size());
            }
            if (i >= 3) {
                allocationFlag(map, purchaseAttributesInfo.getData().getAttributes().get(i - 3).getAttrValues().size());
            }
            mapLists.add(map);
        }
    }

    /**
     * Puts keys 0 through size minus 1, all false: a size of 3 gives {0=false, 1=false, 2=false},
     * and a size of 0 leaves the map unchanged. Existing keys in that range are reset to false.
     */
    public void allocationFlag(Map<Integer, Boolean> map, int size){
        for (int j = 0; j < size; j++){
            map.put(j, false);
        }
    }


    /**
     * @return the mapLists
     */
    public ArrayList<Map<Integer, Boolean>> getMapLists() {
        // Returns the same list the row adapters were given, not a copy.
        return mapLists;
    }

    /**
     * @param mapLists the mapLists to set
     */
    public void setMapLists(ArrayList<Map<Integer, Boolean>> mapLists) {
        // Does not redraw; rows take the new maps only the next time getView builds them.
        this.mapLists = mapLists;
    }
}
