/*
 * Renders earnings entries in a RecyclerView from a list held by reference. Each row shows a type
 * icon, an "agency-product" name, a description joined from earnings type, borrower, cert number
 * and an optional loan amount in units of ten thousand, the creation time, and the amount with two
 * decimals. The settle-status label appears only when settle status is 0. Row clicks go to the
 * nested OnItemClickListener with the bound position; the listener is fixed at construction and
 * may be null.
 */
package com.fenremex.broker.rong.function.business.earning.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.request.bean.EarningsDetail;

import java.util.List;

/**
 * 页面功能:收益明细的列表适配器
 */

public class EarningsDetailAdapter extends RecyclerView.Adapter<EarningsDetailAdapter.EarningsDetailViewHolder> {
    //上下文对象
    private Context context;
    //数据源
    private List<EarningsDetail> data;
    //点击监听器
    private OnItemClickListener listener;

    /**
     * 功能描述:收益明细的列表适配器构造方法
     *
     * @param context       上下文对象
     * @param data          数据源
     * @param clickListener 点击监听器
     */
    public EarningsDetailAdapter(Context context, List<EarningsDetail> data, OnItemClickListener clickListener) {
        this.context = context;
        this.data = data;
        this.listener = clickListener;
    }

    @Override
    public EarningsDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_earnings, parent, false);
        return new EarningsDetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(EarningsDetailViewHolder holder, final int position) {
        // Reached only when getItemCount is positive, so data is non-null here.
        EarningsDetail earningsDetail = data.get(position);
        //收益类型图标
        Glide.with(context).load(earningsDetail.getEarningsLogo()).into(holder.imgType);

        //结算状态
        if (earningsDetail.getSettleStatus() == 0) {
            // Both branches set visibility because holders are recycled; without the else, a label
            // shown for one row would stay on a later row.
            holder.tvSettleStatus.setVisibility(View.VISIBLE);
        } else {
            holder.tvSettleStatus.setVisibility(View.GONE);
        }
        //机构名字-产品名
        StringBuffer sbfName = new StringBuffer();
        // The agency and its dash are prepended only when the agency name is non-empty, e.g. "A"
        // and "P" give "A-P", while an empty agency gives "P".
        if (!TextUtils.isEmpty(earningsDetail.getLoanAgencyName())) {
            sbfName.append(earningsDetail.getLoanAgencyName())
                    .append("-");
        }
        sbfName.append(earningsDetail.getProductName());
        holder.textName.setText(sbfName.toString());
        //收益类型 客户名字 身份证尾号
        StringBuffer sbfDesc = new StringBuffer();
        // Type and borrower are separated by two spaces, while borrower and cert number are joined
        // with no separator; a null piece is appended as "null".
        sbfDesc.append(earningsDetail.getEarningsType())
                .append("  ")
                .append(earningsDetail.getBorrower())
                .append(earningsDetail.getCertNo());
        //金额
        if (earningsDetail.getLoanAmount() > 0) {
            // Zero decimals with rounding, e.g. 5.0 gives "_5万" and 12.6 gives "_13万"; a loan
            // amount of zero or less adds nothing.
            sbfDesc.append(String.format("_%1$1.0f万", earningsDetail.getLoanAmount()));
        }
        holder.textDes.setText(sbfDesc.toString());
        //时间
        holder.textTime.setText(earningsDetail.getCreateTimeStr());
        //收益
        holder.textAmount.setText(String.format("%.2f", earningsDetail.getAmount()));

        // A new listener is set on each bind and reports the position passed to this bind call,
        // not the holder's current adapter position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != listener) {
                    listener.onItemClickListener(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return data == null ? 0 : data.size();
    }

    /**
     * Static, so it holds only the views; the generated binder fills the fields.
     */
    public static class EarningsDetailViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.img_type)
        ImageView imgType;
        @Bind(R.id.text_name)
        TextView textName;
        @Bind(R.id.text_amount)
        TextView textAmount;
        @Bind(R.id.text_des)
        TextView textDes;
        @Bind(R.id.text_time)
        TextView textTime;
        @Bind(R.id.tv_settle_status)
        TextView tvSettleStatus;

        public EarningsDetailViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Gives only the data index; the caller looks up the item in its own list.
     */
    public interface OnItemClickListener {
        /**
         * 功能描述:点击的回调
         *
         * @param position 点击的数据源索引
         */
        void onItemClickListener(int position);
    }
}
