/*
 * Backs a filter popup list whose rows show either store names or plain strings, with an optional
 * CheckBox per row. The int type picks the source: STORE reads names from the StoresInfo data,
 * while every other type reads the string list. Only HOUSETYPE shows check boxes, from position 1
 * on. Their states go into the isSelect map, which getPosition later scans to report the chosen
 * position.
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
import com.fenremex.broker.rong.request.bean.PurchaseAttributesInfo;
import com.fenremex.broker.rong.request.bean.StoresInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *顾客筛选 通用 ListView 筛选方法适配器 
 */
public class MenuListAdapter extends BaseAdapter {
	
	/**
	 * Starts empty for constructors that take no map; the four-argument constructor replaces it
	 * with the caller's map, so ticks land there.
	 */
	private Map<Integer, Boolean> isSelect = new HashMap<Integer, Boolean>();
	private Context context;
	private ViewHolder viewHolder;
	private int type;
	
	private ArrayList<StoresInfo.data> dataOne;
	private PurchaseAttributesInfo.data dataFour;
	
	private List<String> list;
	public static final int STORE = 1;
	public static final int VALUE = 2;
	public static final int HOUSETYPE = 3;//户型
	
	
	public MenuListAdapter(Context context,int type,
							PurchaseAttributesInfo purchaseAttributesInfo) {
		super();
		this.context = context;
		this.type = type;
		dataFour = purchaseAttributesInfo.getData();
	}

	public MenuListAdapter(Context context,int type,
							StoresInfo storesInfo) {
		super();
		this.context = context;
		this.type = type;
		dataOne = storesInfo.getData();
	}

	public MenuListAdapter(Context context, List<String> list) {
		super();
		this.context = context;
		this.list  = list;
	}

	public MenuListAdapter(Context context, List<String> list,int type, Map<Integer, Boolean> isSelect) {
		super();
		this.context = context;
		this.list  = list;
		this.type = type;
		this.isSelect = isSelect;
	}
	
	@Override
	public int getCount(){
		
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
		// A new holder and fresh findViewById lookups happen on every call; nothing is cached in
		// the view's tag.
		viewHolder = new ViewHolder();
		if(null == convertView){
			convertView = LayoutInflater.from(context).inflate(R.layout.act_item_popu_list, null);
		}
		viewHolder.text1 = (TextView) convertView.findViewById(R.id.textname);
		viewHolder.check = (CheckBox) convertView.findViewById(R.id.check);
		//checkbox的点击事件,用map来存储每个position状态
		viewHolder.check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Also fires when setChecked below restores a state, writing the same value back
				// under this position.
				isSelect.put(position, isChecked);
			}
		});
		viewHolder.text1.setText(getViewInto(position));
		if(HOUSETYPE  == type){//判断是否是户型，户型有checkbox
			// In house-type mode position 0 never gets a check box; it is hidden with GONE.
			if(position > 0){
				viewHolder.check.setVisibility(View.VISIBLE);
				// Reads the stored state for this position, so isSelect needs an entry for it; a
				// missing entry cannot be unboxed to boolean.
				viewHolder.check.setChecked(isSelect.get(position));	
			}else{
				viewHolder.check.setVisibility(View.GONE);
			}
			
		}
		
		return convertView;
	}

	private class ViewHolder{
		private TextView text1;
		private CheckBox check;
	}
	
	private int getCountInto(){
		// VALUE, HOUSETYPE and every other type all resolve to the string list; only STORE reads
		// dataOne.
		return STORE == type ? dataOne.size() : 
			(VALUE == type ? list.size() : (HOUSETYPE == type ? list.size() : list.size()));
			
	}
	
	private Object getItemInto(int position){
		return STORE == type ? dataOne.get(position) :
			(VALUE == type ? list.get(position) : (HOUSETYPE == type ? list.get(position) : list.get(position)));
			
	}
	
	private String getViewInto(int position){
		return STORE == type ? dataOne.get(position).getName() : 
			(VALUE == type ? list.get(position) : (HOUSETYPE == type ? list.get(position) : list.get(position)));
	}
	
	/** 仅一项选中时返回其位置，无选中返回-1，多项选中返回-2 */
	public int getPosition(){
		int position = -0, count = 0;
		// Scans keys 0 to size-1, so the map is expected to hold the consecutive positions from 0.
		// Example: {0:false, 1:true, 2:false} gives 1, {0:true, 1:true} gives -2, and all false
		// gives -1.
		for(int i = 0; i < isSelect.size(); i++){
			if(isSelect.get(i)){
				position = i;
				count++;
			}
		}
		if(count == 0){
			position = -1;
		}else if(count != 1){
			position = -2;
		}
		return position;
	}


}
