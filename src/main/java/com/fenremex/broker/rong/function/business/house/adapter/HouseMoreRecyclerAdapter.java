/*
 * Binds a list of selectable labels (tags, area ranges, year ranges or attribute values) to
 * CheckBox rows for a filter screen. Each constructor stores one source list and a caller-owned
 * position-to-Boolean map, and records the row count. The int type tells getCount, getItem and
 * getView which source to read. Ticking a row writes the new state into that shared map and
 * redraws the list, so the caller reads the selection back from the same map it passed in. The map
 * needs an entry for every position before rows are drawn.
 */
package com.fenremex.broker.rong.function.business.house.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.request.bean.PurchaseAttributesInfo;

import java.util.ArrayList;
import java.util.Map;

/**
 * 房源首页 更多适配器
 * 房源列表四个功能 条件适配器
 */
public class HouseMoreRecyclerAdapter extends BaseAdapter {

	
	private Context mContext;
	private int type;
	
	/**
	 * Only the field matching the constructor used is set; the other sources stay null.
	 */
	private PurchaseAttributesInfo.data.tag tags;
	private PurchaseAttributesInfo.data.areas areas;
	private PurchaseAttributesInfo.data.years years;
	private ArrayList<PurchaseAttributesInfo.data.attributes.attrValues> attrValues;

	
	public static final int TYPE_1 = 1;
	public static final int TYPE_2 = 2;
	public static final int TYPE_3 = 3;
	public static final int TYPE_4 = 4;
	/** 每个位置的勾选状态 */
	private Map<Integer, Boolean> map;
	

	/**
	 * Row count taken from the source list at construction, so later changes to that list's length
	 * are not reflected.
	 */
	private int size;
	
	
	public HouseMoreRecyclerAdapter(Context mContext) {
		this.mContext = mContext;
	}
	
	/**
	 * 标签构造器
	 */
	public HouseMoreRecyclerAdapter(Context mContext, Map<Integer, Boolean> map , int type, PurchaseAttributesInfo.data.tag mTag) {
		this.mContext = mContext;
		this.type = type;
		this.tags = mTag;
		this.map = map;
		this.size = tags.getTags().size();
	}
	/**
	 * 面积构造器
	 */
	public HouseMoreRecyclerAdapter(Context mContext, Map<Integer, Boolean> map , int type, PurchaseAttributesInfo.data.areas mArea) {
		this.mContext = mContext;
		this.type = type;
		this.areas = mArea;
		this.map = map;
		this.size = areas.getScopes().size();
	}
	/**
	 * 年代构造器
	 */
	public HouseMoreRecyclerAdapter(Context mContext, Map<Integer, Boolean> map , int type, PurchaseAttributesInfo.data.years mYear) {
		this.mContext = mContext;
		this.type = type;
		this.years = mYear;
		this.map = map;
		this.size = years.getScopes().size();
	}
	
	public HouseMoreRecyclerAdapter(Context mContext, Map<Integer, Boolean> map , int type, ArrayList<PurchaseAttributesInfo.data.attributes.attrValues> attrValues, Object object) {
		this.mContext = mContext;
		this.type = type;
		this.attrValues = attrValues;
		this.map = map;
		this.size = attrValues.size();
	}

	@Override
	public int getCount() {
		
		// Types 1 to 4 each return the stored size; any other type falls back to 7.
		int i = 7;
		//无细粒化data
		if (TYPE_1 == type) {
			i = size;
		}if (TYPE_2 == type) {
			i = size;
		}if (TYPE_3== type) {
			i = size;
		}if (TYPE_4 == type) {
			i = size;
		}
		return i;
	}
	
	@Override
	public Object getItem (int position) {
		Object object = "123";
		//无细粒化data
		if (TYPE_1 == type) {
			object = tags.getTags();
		}if (TYPE_2 == type) {
			object = areas.getScopes();
		}if (TYPE_3== type) {
			object = years.getScopes();
		}if (TYPE_4 == type) {
			object = attrValues;
		}
		return object;
	}

	@Override
	public long getItemId (int position) {
		return position;
	}

	@Override
	public View getView (final int position, View convertView, ViewGroup parent) {
		final ViewHold vh;
		if (convertView == null){
			vh = new ViewHold();
			// Inflated without a parent; the holder is stored as the view's tag so a recycled row
			// skips the findViewById lookup.
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_housemore_recyclerview, null);
			vh.cb = (CheckBox) convertView.findViewById(R.id.cb);
			convertView.setTag(vh);
		}else {
			vh = (ViewHold) convertView.getTag();
		}
	    
        // Each type branch replaces this text with the name of the item at position, read from the
        // matching list.
        String strName = "123";
        //无细粒化data
		if (TYPE_1 == type) {
			strName = tags.getTags().get(position).getName();
		}if (TYPE_2 == type) {
			strName = areas.getScopes().get(position).getName();
		}if (TYPE_3== type) {
			strName = years.getScopes().get(position).getName();
		}if (TYPE_4 == type) {
			strName = attrValues.get(position).getName();
		}
		vh.cb.setText(strName);
        // Detaching the old listener first stops setChecked from firing a listener captured for
        // the row this recycled view showed before, which would write this row's state under that
        // old position.
        vh.cb.setOnCheckedChangeListener(null);
        vh.cb.setChecked(map.get(position));

        vh.cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Stores the new state under this row's position in the shared map;
				// notifyDataSetChanged then redraws every row from the map.
				map.put(position, isChecked);
				notifyDataSetChanged();
			}
		});
		return convertView;
	}

	private class ViewHold {
		private CheckBox cb;
	}

}
