/*
 * Shows a list of PoiInfo entries as rows that display only each entry's name, and reports row
 * taps to a callback by position. The list is kept as passed in, and a null list counts as empty.
 */
package com.fenremex.broker.rong.function.external.easemob.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.fenremex.broker.rong.R;

import java.util.List;

public class CommonArrayAdapter extends RecyclerView.Adapter<CommonArrayAdapter.CommonArrayHolder> {

    private Context context;
    private List<PoiInfo> data;
    private CommonArrayAdapter.OnItemClickListener listener;

    public CommonArrayAdapter(Context context, List<PoiInfo> data, CommonArrayAdapter.OnItemClickListener listener) {
        this.context = context;
        this.data = data;
        this.listener = listener;
    }


    @Override
    public CommonArrayAdapter.CommonArrayHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the root layout_* attributes of the row layout are
        // not applied against the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_common_array,null);
        return new CommonArrayAdapter.CommonArrayHolder(view);
    }

    @Override
    public void onBindViewHolder(CommonArrayAdapter.CommonArrayHolder holder, final int position) {
        holder.itemName.setText(data.get(position).name);
        // The position handed to the listener is the one captured when this row was last bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, taps on a row do nothing.
                if (listener != null) {
                    listener.onItemClickListener(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Looks up the name TextView once per row, so binding does not search the view tree again.
     */
    class CommonArrayHolder extends RecyclerView.ViewHolder {

        TextView itemName;

        CommonArrayHolder(View itemView) {
            super(itemView);
            itemName = (TextView) itemView.findViewById(R.id.item_name);
        }
    }

    public interface OnItemClickListener {
        void onItemClickListener(int position);
    }
}
