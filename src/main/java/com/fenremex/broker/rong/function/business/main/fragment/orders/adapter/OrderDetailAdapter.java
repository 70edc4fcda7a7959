/*
 * Renders an order's progress steps as list rows, each with a status dot, upper and lower
 * connector lines and a status text. getView picks a style by row position: index 0 gets a large
 * red dot and an optional time line, index 1 a smaller orange dot, and any later index a grey dot,
 * with the lower line hidden on the last row. Rows are recycled through a ViewHold tag, so every
 * call first resets the state that any branch may change.
 */
package com.fenremex.broker.rong.function.business.main.fragment.orders.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.request.bean.OrderDetailRemark;
import com.fenremex.broker.rong.request.bean.ProgressOrder;

import java.util.List;

/**
 * 说明：订单进度详情adapter
 */
public class OrderDetailAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Held by reference from the constructor, so getCount and getView read the caller's current
     * list.
     */
    private List<ProgressOrder> progressOrderList;

    public OrderDetailAdapter(Context mContext, List<ProgressOrder> progressOrderList) {
        this.mContext = mContext;
        this.progressOrderList = progressOrderList;
        this.inflater = LayoutInflater.from(mContext);
    }

    @Override public int getCount() {
        return progressOrderList.size();
    }

    @Override public Object getItem(int position) {
        return progressOrderList.get(position);
    }

    @Override public long getItemId(int position) {
        return position;
    }

    @Override public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHold vh;
        if (convertView == null) {
            vh = new ViewHold();
            convertView = inflater.inflate(R.layout.item_order_detail, null);
            vh.point = (TextView) convertView.findViewById(R.id.point);
            vh.status = (TextView) convertView.findViewById(R.id.status);
            vh.up = convertView.findViewById(R.id.up);
            vh.down = convertView.findViewById(R.id.down);
            // Keeps the dot's layout params from the inflated layout so a recycled row that was
            // resized as index 0 or 1 can be given its original size back.
            vh.pointParams = vh.point.getLayoutParams();
            convertView.setTag(vh);
        } else {
            vh = (ViewHold) convertView.getTag();
        }

        // Any exception is only printed. The row
        // is still returned with whatever was set before the failure.
        try {
            // Reset first because a recycled view may still have a hidden line or a resized dot
            // from the position it showed before.
            vh.up.setVisibility(View.VISIBLE);
            vh.down.setVisibility(View.VISIBLE);
            vh.point.setLayoutParams(vh.pointParams);
            // Example with three items: index 0 is red, index 1 orange, index 2 grey with its
            // lower line hidden; with a single item index 0 takes this branch, so its lower line
            // stays visible.
            if (position == 0) {
                vh.up.setVisibility(View.INVISIBLE);
                vh.point.setBackgroundColor(Color.parseColor("#e60112"));
                LinearLayout.LayoutParams params =
                        new LinearLayout.LayoutParams((int) sp2px(12), (int) sp2px(12));
                vh.point.setLayoutParams(params);
                List<OrderDetailRemark> remarks = progressOrderList.get(position).getRemark();
                // Only the first remark's create time is shown, on a new line under the name; a
                // null or empty remark list shows the name alone.
                String time = remarks == null || remarks.isEmpty() ? ""
                        : "<br/>" + remarks.get(0).getCreateTimeStr();
                String msg = "<font color = '#e60112'><big>"
                        + progressOrderList.get(position).getName() + "</big></font>"
                        + time;
                vh.status.setText(Html.fromHtml(msg));
            } else if (position == 1) {

                // This branch is tested before the last-row branch, so with exactly two items
                // index 1 hides its lower line here.
                if (position == progressOrderList.size() - 1) {
                    vh.down.setVisibility(View.INVISIBLE);
                }
                vh.point.setBackgroundColor(Color.parseColor("#ed6c4e"));
                LinearLayout.LayoutParams params =
                        new LinearLayout.LayoutParams((int) sp2px(10), (int) sp2px(10));
                vh.point.setLayoutParams(params);
                String msg = "<font color = '#ed6c4e'><big>"
                        + progressOrderList.get(position).getName() + "</big></font>";

                vh.status.setText(Html.fromHtml(msg));
            } else if (position == progressOrderList.size() - 1) {
                vh.down.setVisibility(View.INVISIBLE);
                vh.point.setBackgroundColor(Color.parseColor("#c2c2c2"));
                vh.status.setText(progressOrderList.get(position).getName());
            } else {
                vh.point.setBackgroundColor(Color.parseColor("#c2c2c2"));
                vh.status.setText(progressOrderList.get(position).getName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return convertView;
    }

    /**
     * Scales by the display's font-scaled density, so 12 sp at a scaled density of 2.0 gives 24.0;
     * the callers truncate the result to int.
     */
    private float sp2px(float spValue) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue,
                mContext.getResources().getDisplayMetrics());
    }

    /**
     * Caches the row's child views in the row's tag so findViewById runs only when a row is first
     * inflated.
     */
    private class ViewHold {
        private TextView point;
        private TextView status;
        private View up;
        private View down;
        private ViewGroup.LayoutParams pointParams;
    }
}
