/*
 * Lists expected earnings in a RecyclerView, one row per item, and sums them. The adapter keeps
 * its own copy of the list, which the constructor and setNewData fill from the caller's items.
 * onBindViewHolder builds a label from type, rebate unit and rebate, plus the signed amount.
 * getTotalEarning adds up the same list the rows show.
 */
package com.fenremex.broker.rong.function.business.order.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.request.bean.ExpectEarning;

import java.util.ArrayList;
import java.util.List;

public class ExpectEarningAdapter extends RecyclerView.Adapter<ExpectEarningAdapter.ExpectEarningHolder> {
    private Context context;
    private List<ExpectEarning> earnings;
    private LayoutInflater inflater;
    /**
     * Row layout supplied by the caller; it must contain tv_label and tv_earning for the holder
     * binding.
     */
    private int resId;

    public ExpectEarningAdapter(Context context, List<ExpectEarning> earnings, int res) {
        this.context = context;
        // Copies the items, so later changes to the caller's list are not seen until setNewData.
        // The passed list must be non-null.
        this.earnings = new ArrayList<>();
        this.earnings.addAll(earnings);
        inflater = LayoutInflater.from(context);
        this.resId = res;
    }

    @Override
    public ExpectEarningHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ExpectEarningHolder(inflater.inflate(resId, parent, false));
    }

    @Override
    public void onBindViewHolder(ExpectEarningHolder holder, int position) {
        ExpectEarning earning = earnings.get(position);
        // Type and unit pick one of four format strings, each filled with the rebate. A rebate of
        // 0 or less shows only the plain caption, and any other type or unit value leaves tvLabel
        // unchanged.
        if (earning.getType() == 0) { //放款
            if (earning.getRebateUnit() == 0) {
                if (earning.getRebate() <= 0) {
                    holder.tvLabel.setText("放款奖励");
                } else {
                    holder.tvLabel.setText(String.format(context.getString(R.string.expect_earning_loan_yuan), earning.getRebate()));
                }
            } else if (earning.getRebateUnit() == 1) {
                if (earning.getRebate() <= 0) {
                    holder.tvLabel.setText("放款奖励");
                } else {
                    holder.tvLabel.setText(String.format(context.getString(R.string.expect_earning_loan_percent), earning.getRebate()));
                }
            }
        } else if (earning.getType() == 1) { //等级
            if (earning.getRebateUnit() == 0) {
                if (earning.getRebate() <= 0) {
                    holder.tvLabel.setText("等级奖励");
                } else {
                    holder.tvLabel.setText(String.format(context.getString(R.string.expect_earning_level_yuan), earning.getRebate()));
                }
            } else if (earning.getRebateUnit() == 1) {
                if (earning.getRebate() <= 0) {
                    holder.tvLabel.setText("等级奖励");
                } else {
                    holder.tvLabel.setText(String.format(context.getString(R.string.expect_earning_level_percent), earning.getRebate()));
                }
            }
        }
        // Formats to two decimals with a plus sign; for example, 8.5 becomes +8.50元.
        holder.tvEarnings.setText(String.format("+%.2f元", earning.getEarnings()));
    }

    @Override
    public int getItemCount() {
        return earnings == null ? 0 : earnings.size();
    }

    public void setNewData(List<ExpectEarning> earnings) {
        // Clears and refills the same list object, then redraws all rows.
        this.earnings.clear();
        this.earnings.addAll(earnings);
        this.notifyDataSetChanged();
    }

    /**
     * Sums over the adapter's own copy; an empty list gives 0.
     */
    public double getTotalEarning() {
        double totalEarning = 0;
        if (earnings != null && earnings.size() > 0) {
            for (ExpectEarning earning : earnings) {
                totalEarning += earning.getEarnings();
            }
        }
        return totalEarning;
    }

    class ExpectEarningHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_label)
        TextView tvLabel;
        @Bind(R.id.tv_earning)
        TextView tvEarnings;

        public ExpectEarningHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
