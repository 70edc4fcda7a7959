/*
 * Adapts the record list in UserTrailsInfo to a ListView, with one row per record showing its time
 * string and content. Rows are recycled through a holder kept in each view's tag.
 */
package com.fenremex.broker.rong.function.business.main.fragment.users.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zhy.autolayout.utils.AutoUtils;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.request.bean.UserTrailsInfo;

public class FollowUpAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private UserTrailsInfo userTrailsInfo;
    private Context mContext;
    public FollowUpAdapter(Context context,UserTrailsInfo userTrailsInfo){
        this.userTrailsInfo = userTrailsInfo;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The row count comes straight from the wrapped list, so getData must not return null; an
        // empty list shows no rows.
        return userTrailsInfo.getData().size();
    }

    @Override
    public Object getItem(int i) {
        return userTrailsInfo.getData().get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids are not stable across changes to the data.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHold vh;
        // A row is inflated and scaled by AutoUtils only when it is first created; recycled rows
        // keep their holder and sizing and only get new text.
        if (convertView == null) {
            vh = new ViewHold();
            convertView = inflater.inflate(R.layout.item_follewup_list, viewGroup, false);
            vh.time = (TextView) convertView.findViewById(R.id.tv_time);
            vh.content = (TextView) convertView.findViewById(R.id.tv_content);
            convertView.setTag(vh);
            // 再进行一次AutoLayout
            AutoUtils.autoSize(convertView);

        } else {
            vh = (ViewHold) convertView.getTag();
        }
        // Both text fields are reset on every call, so a recycled row never shows text from the
        // record it displayed before.
        vh.time.setText(userTrailsInfo.getData().get(i).getCreateTimeStr());
        vh.content.setText(userTrailsInfo.getData().get(i).getContent());
        return convertView;
    }

    private class ViewHold {
        private TextView time,content;
    }
}
