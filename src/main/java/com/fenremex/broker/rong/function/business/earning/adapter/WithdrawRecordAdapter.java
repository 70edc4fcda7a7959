/*
 * Renders withdrawal records in a RecyclerView from a list held by reference. Each row shows the
 * bank logo, the account holder's name, the amount as "￥ " with two decimals, a bank line with
 * card name and last four digits, the creation time, and the status text. Status 0 and 1 get
 * distinct status colors, and any other status greys both amount and status. Row clicks go to the
 * nested OnItemClickListener with the bound position; the listener is fixed at construction and
 * may be null.
 */
package com.fenremex.broker.rong.function.business.earning.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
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
import com.fenremex.broker.rong.request.bean.WithdrawRecord;

import java.util.List;

/**
 * 页面功能:收益提现记录的列表适配器
 */

public class WithdrawRecordAdapter extends RecyclerView.Adapter<WithdrawRecordAdapter.WithdrawRecordViewHolder> {
    //上下文对象
    private Context context;
    //数据源
    private List<WithdrawRecord> data;
    //点击监听器
    private OnItemClickListener listener;

    /**
     * The list is stored as given; a null list yields zero items through getItemCount.
     */
    public WithdrawRecordAdapter(Context context, List<WithdrawRecord> data, OnItemClickListener listener) {
        this.context = context;
        this.data = data;
        this.listener = listener;
    }

    @Override
    public WithdrawRecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_withdraw_record, parent, false);
        return new WithdrawRecordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(WithdrawRecordViewHolder holder, final int position) {
        // Reached only when getItemCount is positive, so data is non-null here.
        WithdrawRecord record = data.get(position);
        //银行logo
        Glide.with(context).load(record.getBankLogo()).into(holder.imgBank);
        holder.textName.setText(record.getBankUserName());
        //提现金额
        holder.textAmount.setText(String.format("￥ %.2f", record.getApplyAmount()));
        //银行 卡尾号
        String bankDesc = "";
        if (!TextUtils.isEmpty(record.getBankAccount())) {
            // Assumes a non-empty account has at least four characters; e.g. "6222001234" gives
            // "1234".
            String numTail = record.getBankAccount().substring(record.getBankAccount().length() - 4);
            // This resource takes the card name first and the tail second.
            bankDesc = context.getString(R.string.str_item_withdraw_record_bank, record.getBankCardName(), numTail);
        }
        // Always set, so an empty account also clears text left in a recycled holder.
        holder.textBank.setText(bankDesc);

        //申请时间
        holder.textTime.setText(record.getCreateTimeStr());
        //提现状态
        holder.textStatus.setText(record.getStatusStr());
        //按处理状态给字颜色  待处理（橙色）  成功（绿色）  其他（灰色）
        if (record.getStatus() == 0) {
            // Every branch sets both colors because holders are recycled and would otherwise keep
            // a previous row's colors.
            holder.textAmount.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
            holder.textStatus.setTextColor(ContextCompat.getColor(context, R.color.color_ff643a));
        } else if (record.getStatus() == 1) {
            holder.textAmount.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
            holder.textStatus.setTextColor(ContextCompat.getColor(context, R.color.color_55b936));
        } else {
            // Any status other than 0 or 1, including unknown codes, greys both texts.
            holder.textAmount.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
            holder.textStatus.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        }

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
    public static class WithdrawRecordViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.img_bank)
        ImageView imgBank;
        @Bind(R.id.text_name)
        TextView textName;
        @Bind(R.id.text_amount)
        TextView textAmount;
        @Bind(R.id.text_bank)
        TextView textBank;
        @Bind(R.id.text_time)
        TextView textTime;
        @Bind(R.id.tv_status)
        TextView textStatus;

        public WithdrawRecordViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Gives only the data index; the caller looks up the record in its own list.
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
