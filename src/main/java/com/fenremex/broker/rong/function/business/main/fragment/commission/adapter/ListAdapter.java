/*
 * Shows entrust records as list rows, one per element of the held list, and reuses recycled rows
 * through a holder stored in the view's tag. A record's state sets the row's look. State 0 shows
 * the call and status buttons; any other state hides them and shows the finish time instead.
 * Tapping call dials the record's mobile number through CallSysServiceManager. Tapping status
 * opens RecordActivity with type 2 and the record's publishId.
 */
package com.fenremex.broker.rong.function.business.main.fragment.commission.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zhy.autolayout.utils.AutoUtils;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.main.fragment.commission.RecordActivity;
import com.fenremex.broker.rong.function.sys.sys.CallSysServiceManager;
import com.fenremex.broker.rong.request.bean.UserPublishHouseEntrustInfo;

import java.util.ArrayList;

public class ListAdapter extends BaseAdapter {

    private Activity mAct;
    private LayoutInflater inflater;
    /**
     * Held by reference and read on every getCount and getView call, so it must not be null.
     */
    private ArrayList<UserPublishHouseEntrustInfo.Data.Datas> datas;

    public ListAdapter(Activity mAct, ArrayList<UserPublishHouseEntrustInfo.Data.Datas> datas) {
        this.mAct = mAct;
        this.datas = datas;
        inflater = LayoutInflater.from(mAct);
    }

    /**
     * Swaps in the given list rather than appending to it, and does not call notifyDataSetChanged,
     * so the caller must do that before the rows refresh.
     */
    public void addData(ArrayList<UserPublishHouseEntrustInfo.Data.Datas> datas) {
        this.datas = datas;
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
        // The position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHold vh;
        if (convertView == null) {
            vh = new ViewHold();
            convertView = inflater.inflate(R.layout.item_commissionlist_list, parent, false);
            vh.nameType = (TextView) convertView.findViewById(R.id.name_type);
            vh.call = (TextView) convertView.findViewById(R.id.call);
            vh.content = (TextView) convertView.findViewById(R.id.content);
            vh.status = (TextView) convertView.findViewById(R.id.status);
            vh.wtTime = (TextView) convertView.findViewById(R.id.wt_time);
            vh.finishTime = (TextView) convertView.findViewById(R.id.finish_time);
            vh.defaultType = (TextView) convertView.findViewById(R.id.default_type);
            convertView.setTag(vh);

            // Scaling runs only when a row is inflated; recycled rows keep the sizes already
            // applied.
            AutoUtils.autoSize(convertView);
        } else {
            vh = (ViewHold) convertView.getTag();
        }
        if (datas.get(position).getType() == 0){

        }
        if (datas.get(position).getType() == 1){

        }
        vh.nameType.setText(Html.fromHtml(datas.get(position).getName()));
        vh.defaultType.setText(Html.fromHtml("<font color='blue'>" + datas.get(position).getTypeName() + "<font/>"));
        // Both branches set the visibility of call, status and finish time, because a recycled row
        // may still carry the other state's settings.
        if (datas.get(position).getState() == 0) {
            vh.call.setVisibility(View.VISIBLE);
            vh.finishTime.setVisibility(View.GONE);
            // A new listener is attached on each bind, so the captured position matches the row's
            // current record rather than the one the row was first built for.
            vh.call.setOnClickListener(new OnClick(position));
            vh.status.setVisibility(View.VISIBLE);
            vh.status.setOnClickListener(new OnClick(position));
        } else {
            vh.call.setVisibility(View.GONE);
            vh.status.setVisibility(View.GONE);
            vh.finishTime.setVisibility(View.VISIBLE);
            vh.finishTime.setText("完成时间: " + datas.get(position).getUpdateTimeStr());
        }
        // If getUptownName throws, the error is only logged and the content view keeps its old
        // text, which on a recycled row belongs to another record.
        try {
            vh.content.setText(datas.get(position).getUptownName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        vh.wtTime.setText("委托时间: " + datas.get(position).getCreateTimeStr());

        return convertView;
    }

    /**
     * One listener type serves both buttons and picks the action by the clicked view's id; other
     * ids do nothing.
     */
    private class OnClick implements View.OnClickListener {
        private int position;

        public OnClick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.call:
                    CallSysServiceManager callSysServiceManager = new CallSysServiceManager(mAct);
                    callSysServiceManager.launchCallInter(datas.get(position).getMobile());
                    break;
                case R.id.status:
                    mAct.startActivity(new Intent(mAct, RecordActivity.class)
                            .putExtra("type", 2)
                            .putExtra("publishId", datas.get(position).getPublishId()));
                    break;
            }
        }
    }

    private class ViewHold {
        private TextView nameType;
        private TextView price;
        private TextView content;
        private TextView call;
        private TextView status;
        private TextView wtTime;
        private TextView finishTime;
        private TextView defaultType;
    }
}
