/*
 * Shows rental filter options as rows of label plus CheckBox, backed by one of four lists chosen
 * by type: tags, area ranges, sort orders or attribute values. Tick state lives in a
 * position-to-Boolean map shared with the caller. Tags allow several ticks at once, while every
 * other type acts as single choice, where a tick clears all other entries. Each change redraws the
 * list so every row re-reads its state from the map.
 */
package com.fenremex.broker.rong.function.business.house.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.request.bean.RentAttributesInfo;

import java.util.List;
import java.util.Map;

public class RentMoreAdapter extends BaseAdapter{
	
	private ViewHolder viewHolder;
	private Map<Integer, Boolean> map;
	private Context mContext;
	private int type;
	private LayoutInflater inflater;
	private List<RentAttributesInfo.data.tags.tag> tags;
	private List<RentAttributesInfo.data.areas.scopes> scopes;
	private List<RentAttributesInfo.data.orders.order> orders;
	private List<RentAttributesInfo.data.attributes.attrValues> attrValues;
	public static final int TAG = 1;
	public static final int AREA = 2;
	public static final int ORDER = 3;
	public static final int ATTRIBUTES = 4;
	
	
	public RentMoreAdapter(Context mContext) {
		this.mContext = mContext;
	}
	/**
	 * The trailing float, int and long parameters are never read; they give each constructor a
	 * distinct signature, since the List parameters alone erase to the same type.
	 */
	public RentMoreAdapter(Context mContext, List<RentAttributesInfo.data.tags.tag> tags, int type , Map map, float o) {
		this.mContext = mContext;
		this.tags = tags;
		this.type = type;//传入标记 下面标记
		this.map = map;
	   //加载Infalte布局
		getInfater(mContext);
	}
	
	public RentMoreAdapter(Context mContext, List<RentAttributesInfo.data.areas.scopes> scopes, int type, Map map, int o) {
		this.mContext = mContext;
		this.scopes = scopes;
		this.type = type;
		this.map = map;
		//加载Infalte布局
		getInfater(mContext);
	}
	public RentMoreAdapter(Context mContext, List<RentAttributesInfo.data.orders.order> orders, int type, Map map, long o) {
		this.mContext = mContext;
		this.orders = orders;
		this.type = type;
		this.map = map;
	   //加载Infalte布局
		getInfater(mContext);
	}
	public RentMoreAdapter(Context mContext, List<RentAttributesInfo.data.attributes.attrValues> attrValues, int type, Map map) {
		this.mContext = mContext;
		this.attrValues = attrValues;
		this.type = type;
		this.map = map;
	   //加载Infalte布局
		getInfater(mContext);
	}
    

	/**
	 * Every data constructor calls this; only the bare constructor leaves inflater null.
	 */
	private void getInfater(Context mContext) {
		inflater=LayoutInflater.from(mContext);
	}
	
	@Override
	public int getCount() {
		return getCountInto();
	}

	@Override
	public Object getItem(int position) {
		return getItemInto(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// The holder is rebuilt and the views looked up on every call rather than cached in the
		// tag.
		viewHolder = new ViewHolder();
		if (null == convertView) {
			convertView = this.inflater.inflate(R.layout.item_rent_more_list, null);
		}
		viewHolder.text = (TextView) convertView.findViewById(R.id.textname);
		viewHolder.check = (CheckBox) convertView.findViewById(R.id.check);
		viewHolder.check.setVisibility(View.VISIBLE);
		// Clearing the listener before setChecked keeps a recycled view's old listener, bound to
		// another position, from rewriting the map.
		viewHolder.check.setOnCheckedChangeListener(null);
		viewHolder.check.setChecked(map.get(position));
		viewHolder.check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				
				// TAG rows toggle independently; for any other type the loop sets every key from 0
				// to size-1 to false and then stores isChecked for the touched row. Example:
				// {0:true, 1:false, 2:false} and ticking row 2 gives {0:false, 1:false, 2:true};
				// unticking row 2 leaves all false.
				if (type == TAG) {
					//若为标签 复选框 对号全集
					map.put(position, isChecked);
				}else {
					//唯一单选按钮 大于0 清空老戳
					for (int i = 0; i < map.size(); i++) {
						map.put(i, false);
						if (position == i) {
							map.put(position, isChecked);
						}
					}
				}
				
				// Redrawing lets the rows cleared by the loop show their new unticked state.
				notifyDataSetChanged();
			}
		});
		
		viewHolder.text.setText(getViewInto(position));
		return convertView;
	}
	
    private class ViewHolder {
		private TextView text;
    	private CheckBox check;
	}
    
	private int getCountInto(){
		// ATTRIBUTES and any type other than TAG, AREA or ORDER read attrValues.
		return TAG == type ? tags.size() : (AREA == type ? scopes.size() : (ORDER == type ? orders.size() : attrValues.size()));
	}
	
	private Object getItemInto(int position){
		return TAG == type ? tags.get(position) : (AREA == type ? scopes.get(position) : (ORDER == type ? orders.get(position) : attrValues.get(position)));
	}
	
	private String getViewInto(int position){
		return TAG == type ? tags.get(position).getName() : (AREA == type ? scopes.get(position).getName() : (ORDER == type ? orders.get(position).getName() : attrValues.get(position).getName()));
	}

}
