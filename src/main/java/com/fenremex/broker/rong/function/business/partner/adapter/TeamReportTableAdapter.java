/*
 * Shows a two-column table in a RecyclerView: a fixed header row at position 0, followed by one
 * row per TeamReport.TablesBean, each with a name and a count. The adapter keeps its own list,
 * which is replaced only through setData, and getRealPos maps every position above 0 to list index
 * position - 1. Tapping a row's name reports that list index and the name view to the registered
 * OnItemClickListener.
 */
package com.fenremex.broker.rong.function.business.partner.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.base.OnItemClickListener;
import com.fenremex.broker.rong.request.bean.TeamReport;

import java.util.ArrayList;
import java.util.List;

public class TeamReportTableAdapter extends RecyclerView.Adapter<TeamReportTableAdapter.TeamReportHolder> {
    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_CONTENT = 1;

    /**
     * A private copy of the rows: the constructor and setData copy into it, so later changes to
     * the caller's list are not shown until setData is called again.
     */
    private List<TeamReport.TablesBean> datas;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Text for the header's count column; setCountHeader sets it and redraws all rows.
     */
    private String countHeader;
    private OnItemClickListener onItemClickListener;

    public TeamReportTableAdapter(Context context, List<TeamReport.TablesBean> datas) {
        this.context = context;
        this.datas = new ArrayList<>();
        this.datas.addAll(datas);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public TeamReportHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Header and content rows inflate different layouts, but one holder class binds both, so
        // each layout must contain tv_name and tv_count.
        if (viewType == VIEW_TYPE_HEADER) {
            view = inflater.inflate(R.layout.team_item_recycle_report_table_header, parent, false);
        } else {
            view = inflater.inflate(R.layout.team_item_recycle_report_table_content, parent, false);
        }
        TeamReportHolder viewHolder = new TeamReportHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final TeamReportHolder holder, final int position) {
        if (getItemViewType(position) == VIEW_TYPE_HEADER) {
            //标题
            holder.tvName.setText("用户");
            holder.tvCount.setText(countHeader);
        } else {
            //内容 [position-1]
            holder.tvName.setText(datas.get(getRealPos(position)).getAgentName());
            // Only content rows get the underline; RecyclerView recycles holders per view type, so
            // a header holder is never reused for a content row.
            holder.tvName.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
            holder.tvName.getPaint().setAntiAlias(true);                   //抗锯齿
            holder.tvCount.setText(datas.get(getRealPos(position)).getCount());
            holder.tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener gets the list index, not the adapter position: a tap on the row
                    // at position 3 reports 2.
                    onItemClickListener.onItemClick(getRealPos(position), holder.tvName);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the header, so an empty list still gives a count of 1 and shows only
        // the header.
        return datas != null ? datas.size() + 1 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header. With 2 rows, for example, positions 1 and 2 are content
        // and map to list indices 0 and 1.
        return position > 0 ? VIEW_TYPE_CONTENT : VIEW_TYPE_HEADER;
    }

    public void setCountHeader(String countHeader) {
        this.countHeader = countHeader;
        notifyDataSetChanged();
    }

    public void setData(List<TeamReport.TablesBean> datas) {
        // Clears and refills the owned list rather than adopting the argument, so the adapter does
        // not share the caller's list.
        this.datas.clear();
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /**
     * 因为添加了HEADER标题, 所以真实位置需要-1
     * @param position RecycleView的position值
     */
    private int getRealPos(int position) {
        return position - 1;
    }

    class TeamReportHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_count)
        TextView tvCount;

        public TeamReportHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
