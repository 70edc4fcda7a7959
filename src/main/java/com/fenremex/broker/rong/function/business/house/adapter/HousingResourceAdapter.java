/*
 * Fills each house-listing row with a cover thumbnail, up to four coloured tag labels and a text
 * summary whose layout depends on rent or buy mode. The mode is read from the
 * HouseResouceTypeParameters singleton each time a row is drawn, not from the listing data, so a
 * mode change alters how rows render on the next redraw. Rows reuse a ViewHold kept in the view
 * tag.
 */
package com.fenremex.broker.rong.function.business.house.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.house.addition.HouseResouceTypeParameters;
import com.fenremex.broker.rong.request.bean.PurchaseHouseDatasInfo;

import java.util.ArrayList;

/**
 * 房源的ListView的数据适配器
 */
@SuppressWarnings("deprecation")
public class HousingResourceAdapter extends BaseAdapter {

	private Context mContext;
	private LayoutInflater layoutInflater;
	private ArrayList<PurchaseHouseDatasInfo> purchaseHouseDatasInfo;
	
	/**
	 * Leaves the data list null, so addData must be called before the list asks for getCount.
	 */
	public HousingResourceAdapter(Context mContext) {
		this.mContext = mContext;
		layoutInflater = LayoutInflater.from(mContext);		
	}

	public HousingResourceAdapter(Context mContext, ArrayList<PurchaseHouseDatasInfo> purchaseHouseDatasInfo) {
		this.mContext = mContext;
		layoutInflater = LayoutInflater.from(mContext);
		this.purchaseHouseDatasInfo = purchaseHouseDatasInfo;
	}

	/**
	 * Swaps in the new list reference without notifying; the caller has to call
	 * notifyDataSetChanged for rows to refresh.
	 */
	public void addData(ArrayList<PurchaseHouseDatasInfo> purchaseHouseDatasInfo) {
		this.purchaseHouseDatasInfo = purchaseHouseDatasInfo;
	}

	@Override
	public int getCount() {
		return purchaseHouseDatasInfo.size();
	}

	@Override
	public Object getItem(int position) {
		return purchaseHouseDatasInfo.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position,View convertView, ViewGroup parent) {
		ViewHold vh;
		if (convertView == null) {
			vh = new ViewHold();
			convertView = layoutInflater.inflate(R.layout.item_lv_weeklyreport, null);
			vh.img = (ImageView) convertView.findViewById(R.id.img);
			vh.named = (TextView) convertView.findViewById(R.id.named);
			vh.content = (TextView) convertView.findViewById(R.id.content);
			vh.amount = (TextView) convertView.findViewById(R.id.amount);
			vh.condition = (LinearLayout) convertView
					.findViewById(R.id.condition);
			convertView.setTag(vh);
		} else {
			vh = (ViewHold) convertView.getTag();
		}

		// The cover URL gets an image-processing query asking the server for a 200-pixel-wide
		// copy; on load failure the house_item_error drawable is shown.
		final PurchaseHouseDatasInfo data = purchaseHouseDatasInfo.get(position);
		//加载图片
		Glide.with(mContext).load(data.getCover() + "?x-oss-process=image/resize,w_200").error(R.mipmap.house_item_error).into(vh.img);
		// Needed because a recycled row still holds the tag views of the listing it showed before.
		vh.condition.removeAllViews();
		//最多显示前四个标签
		int size = data.getTags().size();
		if (size == 0) {

		}else {
			for (int i = 0; i < size; i++) {
				// Only indices 0 to 3 get a view, so six tags yield four labels.
				if (i <= 3) {
					TextView tv = new TextView(mContext);
					tv.setText(data.getTags().get(i).getName());
					tv.setPadding(10, 0, 10, 0);
					tv.setGravity(Gravity.CENTER);	
					tv.setHeight(60);
					// Both colours come from the tag data as strings; Color.parseColor throws
					// IllegalArgumentException for a string it cannot parse.
					tv.setTextColor(Color.parseColor(data.getTags().get(i).getTitleColor()));
					tv.setBackgroundColor(Color.parseColor(data.getTags().get(i).getColor()));
					// Every tag after the first gets a 30-pixel left margin to space the labels
					// apart.
					if(i != 0){
						LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
						layoutParams.setMargins(30, 0, 0, 0);
						tv.setLayoutParams(layoutParams);
					}
					vh.condition.addView(tv);
				}
			}
		}
		
		int type = HouseResouceTypeParameters.getInstance().getType();
		// 1 means rent mode; any other value renders as a sale listing.
		if(type == 1){
			//租的时候
    		vh.named.setText(data.getIntro());
			
    		String orientation =  data.getOrientation();
    		if(TextUtils.isEmpty(orientation)){
    			orientation = "--";
    		}
			// Built as HTML: with room 2, hall 1, area 80 and an empty orientation the line starts
			// 2室1厅/80m²/--, then two non-breaking spaces and the rent with its rent type (say
			// 3000元/月) in large red text, and the estate name after a line break.
			vh.content.setText(Html.fromHtml(data.getRoom() + "室" + data.getHall() + "厅"+ "/" + data.getArea() + "m²/"+ orientation
					+ "&nbsp;&nbsp;<font color='#e60012'><big>" + data.getRental()+ "元/" + data.getRentalType()+ "</big></font><br/>" + data.getUptownName()));
			
		}else {
			//买的时候
			vh.named.setText(data.getIntro());
			// Sale price in 万 in large red text, then three non-breaking spaces and the average
			// price per square metre.
			vh.amount.setText(Html.fromHtml("<font color= '#e60012'><big>" + data.getPrice() + "万</big></font>" + "&nbsp;&nbsp;&nbsp;" + data.getAveragePrice() + "/m²"));
			
			String orientation =  data.getOrientation();
    		if(TextUtils.isEmpty(orientation)){
    			orientation = "--";
    		}
    		vh.content.setText(data.getRoom() + "室" + data.getHall() + "厅/" + data.getArea() + "m²/" + orientation);
		}
		return convertView;
	}
	
	private class ViewHold {
		ImageView img;
		TextView named;
		TextView content;
		TextView amount;
		LinearLayout condition;
	}
}
