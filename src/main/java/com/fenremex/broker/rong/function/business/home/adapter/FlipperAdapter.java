/*
 * Feeds a list of GreetingMsg entries into an AdapterView and draws each entry with one of two row
 * layouts chosen by its type: type 0 is a checked greeting row and type 1 is a notice row. The
 * caller's list is used directly until clearData or setNewData swaps in a new list.
 */
package com.fenremex.broker.rong.function.business.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.fenremex.broker.rong.R;

import java.util.ArrayList;
import java.util.List;

public class FlipperAdapter extends BaseAdapter {

    private List<GreetingMsg> msgList;
    private Context context;

    public FlipperAdapter(List<GreetingMsg> msgList, Context context) {
        this.msgList = msgList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return msgList.size();
    }

    @Override
    public GreetingMsg getItem(int i) {
        return msgList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getViewTypeCount() {
        // Two view types are declared, so each GreetingMsg type must be 0 or 1, because the
        // AdapterView needs getItemViewType to fall in the range 0 to getViewTypeCount()-1.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return msgList.get(position).getType();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new row is inflated on each call, whatever view is passed in. For a type other than 0
        // or 1, the passed view is returned as it is.
        switch (msgList.get(i).getType()){
            case 0:
                view = LayoutInflater.from(context).inflate(R.layout.layout_home_frg_greeting, viewGroup, false);
                CheckedTextView checkedTextView = (CheckedTextView) view.findViewById(R.id.ctv_greeting);
                checkedTextView.setChecked(true);
                checkedTextView.setText(msgList.get(i).getMsg());
                break;
            case 1:
                view = LayoutInflater.from(context).inflate(R.layout.layout_home_frg_notice, viewGroup, false);
                TextView tvNotice = (TextView) view.findViewById(R.id.tv_notice);
                tvNotice.setText(msgList.get(i).getMsg());
                break;
        }
        return view;
    }

    public void addData(List<GreetingMsg> datas) {
        if (msgList != null)
            msgList.addAll(datas);
    }

    public void clearData() {
        if (msgList != null) {
            // This empties the list given to the constructor, which also clears the caller's list.
            // It then points at a new ArrayList, so later addData calls no longer touch the
            // caller's list.
            msgList.clear();
            msgList = new ArrayList<>();
        }
    }

    public void setNewData(List<GreetingMsg> datas) {
        // Clearing first means the adapter ends up holding the entries of datas in a new list. No
        // notifyDataSetChanged is sent, so the caller must trigger the redraw.
        this.clearData();
        this.addData(datas);
    }
}
