/*
 * Shows IncomeInfo.Data records as item_income_layout rows with a type badge, title, description,
 * comma-formatted loan amount, creation time and a status marker. Each holder looks up its views
 * once, in its constructor. onBindViewHolder then fills them from the list entry at that position
 * and writes "--" for missing text. The click listener is passed to each holder when the holder is
 * created, so it must be set before the first rows are created; holders made earlier never get a
 * click handler.
 */
package com.fenremex.broker.rong.function.business.partner.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.base.OnItemClickListener;
import com.fenremex.broker.rong.request.bean.IncomeInfo;
import com.fenremex.broker.rong.utils.LogUtils;
import com.fenremex.broker.rong.utils.NumberUtils;

import java.util.List;

public class IncomeAdapter extends RecyclerView.Adapter<IncomeAdapter.Holder> {

    /**
     * Tag for the error lines logged when a holder or a list entry is null.
     */
    private static final String TAG = IncomeAdapter.class.getSimpleName();

    private Context mContext;
    private List<IncomeInfo.Data> mDataList;
    private OnItemClickListener mOnItemClickListener;

    public IncomeAdapter(Context context, List<IncomeInfo.Data> dataList) {
        this.mContext = context;
        this.mDataList = dataList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_income_layout, parent, false);
        return new Holder(itemView, mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // get runs before the null checks, so position must be inside the list. A null entry is
        // only logged, and the row keeps its previous content.
        IncomeInfo.Data data = mDataList.get(position);
        if (holder == null) {
            LogUtils.logError(TAG, "--holder为空--");
            return;
        } else if (data == null) {
            LogUtils.logError(TAG, "--data为空--");
            return;
        }

        // 类型名称
        String typeName = data.getTypeName();
        // An empty or null type name shows "--" and leaves whatever background the view already
        // had.
        if (TextUtils.isEmpty(typeName)) {
            holder.tvTypeName.setText("--");
        } else {
            holder.tvTypeName.setText(typeName);
            // Each of four exact one-character names picks its own colored circle background. Any
            // other non-empty name shows as text, with the background left as it was.
            if (TextUtils.equals("信", typeName)) {
                holder.tvTypeName.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_bg_circle_radius_13dp_solid_ff6a56));
            } else if (TextUtils.equals("抵", typeName)) {
                holder.tvTypeName.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_bg_circle_radius_13dp_solid_6b91f2));
            } else if (TextUtils.equals("赎", typeName)) {
                holder.tvTypeName.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_bg_circle_radius_13dp_solid_ffbc01));
            } else if (TextUtils.equals("奖", typeName)) {
                holder.tvTypeName.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_bg_circle_radius_13dp_solid_ff8846));
            }
        }
        // 标题
        if (TextUtils.isEmpty(data.getTitle())) {
            holder.tvTitle.setText("--");
        } else {
            holder.tvTitle.setText(data.getTitle());
        }
        //描述
        if (TextUtils.isEmpty(data.getDescribe())) {
            holder.tvDescription.setText("--");
        } else {
            holder.tvDescription.setText(data.getDescribe());
        }
        // 借款金额
        holder.tvLoanAmount.setText(String.format(mContext.getResources().getString(R.string.mine_partner_income_detail_loan_amount_format),
                NumberUtils.formatWithComma(data.getLoanAmount())));
        // 创建时间
        if (TextUtils.isEmpty(data.getCreateTimeStr())) {
            holder.tvCreateTime.setText("--");
        } else {
            holder.tvCreateTime.setText(data.getCreateTimeStr());
        }
        // 状态标识
        if (data.getStatus() == 1) {
            // Only status 1 shows the marker. Any other value sets it GONE, so it takes no space
            // in the row.
            holder.tvStatus.setVisibility(View.VISIBLE);
        } else {
            holder.tvStatus.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mDataList != null ? mDataList.size() : 0;
    }

    /**
     * Holds the row's views and, when given a listener, also serves as the row's click handler.
     */
    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private OnItemClickListener mOnItemClickListener;
        private TextView tvTypeName;
        private TextView tvTitle;
        private TextView tvDescription;
        private TextView tvLoanAmount;
        private TextView tvCreateTime;
        private TextView tvStatus;

        public Holder(View itemView, OnItemClickListener itemClickListener) {
            super(itemView);
            tvTypeName = (TextView) itemView.findViewById(R.id.tv_type_name);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvDescription = (TextView) itemView.findViewById(R.id.tv_description);
            tvLoanAmount = (TextView) itemView.findViewById(R.id.tv_loan_amount);
            // The creation time goes into the view with id tv_label, and the status marker is the
            // ctv_status view.
            tvCreateTime = (TextView) itemView.findViewById(R.id.tv_label);
            tvStatus = (TextView) itemView.findViewById(R.id.ctv_status);

            // With a null listener the row gets no click handler and mOnItemClickListener stays
            // null, so onClick can only run when a listener was given.
            if (itemClickListener != null) {
                itemView.setOnClickListener(this);
                mOnItemClickListener = itemClickListener;
            }
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition gives the row's position at the moment of the click. It can be
            // RecyclerView.NO_POSITION (-1) while the row is being removed or before a data change
            // has been laid out.
            mOnItemClickListener.onItemClick(getAdapterPosition(), v);
        }
    }
}
