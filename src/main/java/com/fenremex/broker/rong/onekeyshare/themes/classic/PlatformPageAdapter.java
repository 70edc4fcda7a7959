/*
 * Renders each share cell as a centered TextView: a platform by its name, and a custom logo by its
 * label with the bitmap above. Clicks are sent to the owning page, and subclasses only supply the
 * column count.
 */
package com.fenremex.broker.rong.onekeyshare.themes.classic;

import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenremex.broker.rong.onekeyshare.CustomerLogo;

import java.util.ArrayList;

import cn.sharesdk.framework.Platform;

/** 平台九宫格的适配器：每格显示平台名或自定义logo，点击交给平台页面；列数由横竖屏子类给出 */
public abstract class PlatformPageAdapter extends BaseAdapter {
	protected final PlatformPage page;
	protected final ArrayList<Object> cells;

	public PlatformPageAdapter(PlatformPage page, ArrayList<Object> cells) {
		this.page = page;
		this.cells = cells;
	}

	/** 每行格数 */
	protected abstract int getColumns();

	public int getCount() {
		return cells.size();
	}

	public Object getItem(int position) {
		return cells.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled TextView is reused, so each branch sets both the text and the drawables.
		TextView cell = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
		final Object item = cells.get(position);
		cell.setGravity(Gravity.CENTER);
		if (item instanceof Platform) {
			cell.setText(((Platform) item).getName());
			// Clears a logo drawable left over from a reused cell.
			cell.setCompoundDrawables(null, null, null, null);
		} else if (item instanceof CustomerLogo) {
			CustomerLogo logo = (CustomerLogo) item;
			cell.setText(logo.label);
			cell.setCompoundDrawablesWithIntrinsicBounds(null, logo.logo == null ? null : new BitmapDrawable(cell.getResources(), logo.logo), null, null);
		}
		// A new listener on each bind captures this row's item, so a recycled cell never clicks
		// its old item.
		cell.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				page.onCellClick(item);
			}
		});
		return cell;
	}
}
