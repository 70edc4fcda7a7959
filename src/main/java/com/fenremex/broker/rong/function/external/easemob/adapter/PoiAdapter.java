/*
 * Lists MyPoi entries as rows with a name, an optional address line, and a checkbox marking the
 * selected row, which starts at 0. A tap stores the new selection and then calls the listener, but
 * only when a listener is set. Nothing here refreshes rows, so a changed checkbox shows only after
 * the caller notifies the RecyclerView.
 */
package com.fenremex.broker.rong.function.external.easemob.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.request.bean.MyPoi;

import java.util.List;

public class PoiAdapter extends RecyclerView.Adapter<PoiAdapter.PoiViewHolder> {

    private Context context;
    private List<MyPoi> data;
    private OnItemClickListener listener;

    /**
     * Index of the checked row, so the first row is checked until a tap or setSelectedPos changes
     * it.
     */
    private int selectedPos=0;

    public PoiAdapter(Context context, List<MyPoi> data, OnItemClickListener listener) {
        this.context = context;
        this.data = data;
        this.listener = listener;
    }

    @Override
    public PoiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The null parent means the root layout_* attributes of the row layout are ignored.
        View view = LayoutInflater.from(context).inflate(R.layout.item_poi,null);
        return new PoiViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PoiAdapter.PoiViewHolder holder, final int position) {
        MyPoi poi = data.get(position);
        holder.simpleLocation.setText(poi.getName());
        // A null or empty address hides the detail line, and GONE also removes the space it would
        // take.
        if (!TextUtils.isEmpty(poi.getAddress())) {
            holder.detailLocation.setText(poi.getAddress());
            holder.detailLocation.setVisibility(View.VISIBLE);
        } else {
            holder.detailLocation.setVisibility(View.GONE);
        }
        // The checked state is set both ways because a recycled holder keeps the state of its
        // previous row.
        if (position==selectedPos){
            holder.checkBox.setChecked(true);
        }else {
            holder.checkBox.setChecked(false);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, a tap changes neither the selection nor anything else.
                if (listener!=null){
                    // Storing the selection first lets the listener refresh the list and see it:
                    // tapping row 3 sets selectedPos to 3, and after a refresh row 3 is checked
                    // and row 0 is not.
                    setSelectedPos(position);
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
     * Only stores the index and does not notify the RecyclerView.
     */
    public void setSelectedPos(int position){
        selectedPos=position;
    }

    public interface OnItemClickListener {
        void onItemClickListener(int position);
    }

    protected class PoiViewHolder extends RecyclerView.ViewHolder {

        TextView simpleLocation;
        TextView detailLocation;
        AppCompatCheckBox checkBox;

        public PoiViewHolder(View itemView) {
            super(itemView);
            simpleLocation=(TextView)itemView.findViewById(R.id.text_location_simple);
            detailLocation=(TextView)itemView.findViewById(R.id.text_location_detail);
            checkBox=(AppCompatCheckBox)itemView.findViewById(R.id.flag_choose);
        }

    }

}
