/*
 * Binds a list of agent orders to rows that show the agency and product title, client name, loan
 * amount, loan period, creation time and a divider. Each blank text field falls back to a fixed
 * placeholder before it is formatted into a string resource. The loan period uses a separate
 * template for order type 10. Rows are recycled through a ViewHold tag, and the divider is hidden
 * only on the last row.
 */
package com.fenremex.broker.rong.function.business.main.fragment.orders.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zhy.autolayout.utils.AutoUtils;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.request.bean.AgentOrdersInfo;
import com.fenremex.broker.rong.utils.NumberUtils;

import java.util.List;

/**
 * 订单列表adapter
 */

public class OrderListAdapter extends BaseAdapter {
  private LayoutInflater    inflater;
  private Context           mContext;
  /**
   * Replaced wholesale by addData; getCount and getView always read whichever list is current.
   */
  private List<AgentOrdersInfo.Data> mDatas;


  public OrderListAdapter(Context context, List<AgentOrdersInfo.Data> datas) {
    mContext = context;
    inflater = LayoutInflater.from(context);
    mDatas = datas;
  }

  /**
   * Swaps in the given list rather than appending to it; the caller has to call
   * notifyDataSetChanged for the list view to redraw.
   */
  public void addData(List<AgentOrdersInfo.Data> datas) {
    mDatas = datas;
  }

  @Override public int getCount() {
    return mDatas.size();
  }

  @Override public Object getItem(int position) {
    return mDatas.get(position);
  }

  @Override public long getItemId(int position) {
    return position;
  }

  @Override public View getView(final int position, View convertView, ViewGroup parent) {
    ViewHold vh;
    if (convertView == null) {
      vh = new ViewHold();
      // Passing the parent with attachToRoot false lets the row keep the layout params declared in
      // its XML without being added to the parent here.
      convertView = inflater.inflate(R.layout.item_orderlist_list_v330, parent, false);
      vh.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
      vh.tvCurrentNode = (TextView) convertView.findViewById(R.id.tv_current_node);
      vh.tvClientName = (TextView) convertView.findViewById(R.id.tv_client_name);
      vh.tvLoanAmount = (TextView) convertView.findViewById(R.id.tv_loan_amount);
      vh.tvLoanPeriod = (TextView) convertView.findViewById(R.id.tv_loan_period);
      vh.tvTime = (TextView) convertView.findViewById(R.id.tv_time);
      vh.vDivider = convertView.findViewById(R.id.v_divider);
      convertView.setTag(vh);

      // Runs only when a row is created, so a recycled row keeps the scaling it already had.
      AutoUtils.autoSize(convertView);
    } else {
      vh = (ViewHold) convertView.getTag();
    }

    final AgentOrdersInfo.Data data = mDatas.get(position);
    String loanAgencyName = data.getLoanAgencyName();
    String productName = data.getProductName();
    // TextUtils.isEmpty treats both null and "" as missing, so either one shows the placeholder.
    if (TextUtils.isEmpty(loanAgencyName)) {
      loanAgencyName = "暂无机构名称";
    }
    if (TextUtils.isEmpty(productName)) {
      productName = "暂无产品名称";
    }
    vh.tvTitle.setText(String.format(mContext.getString(R.string.order_list_item_title), loanAgencyName, productName));

    String name = data.getName();
    if (TextUtils.isEmpty(name)) {
      name = "暂无";
    }
    vh.tvClientName.setText(String.format(mContext.getString(R.string.order_list_item_client), name));

    // The raw loan amount goes through NumberUtils.dm with 0 as its second argument before it is
    // placed in the template.
    String loanAmount = NumberUtils.dm(data.getLoanAmount(), 0);
    vh.tvLoanAmount.setText(String.format(mContext.getString(R.string.order_list_item_loan_amount), loanAmount));

    String cycleTime = data.getLoanPeriod();
    if (TextUtils.isEmpty(cycleTime)) {
      cycleTime = "暂无";
    }
    // 赎楼订单
    if (data.getOrderType() == 10) {
      vh.tvLoanPeriod.setText(String.format(mContext.getString(R.string.order_list_item_loan_period_redeem), cycleTime));
    } else {
      vh.tvLoanPeriod.setText(String.format(mContext.getString(R.string.order_list_item_loan_period), cycleTime));
    }

    String time = data.getCreateTimeStr();
    if (TextUtils.isEmpty(time)) {
      time = "暂无日期";
    }
    vh.tvTime.setText(time);

    // Both cases are set explicitly because a recycled row that was the last one would otherwise
    // keep its hidden divider.
    if (position == mDatas.size() - 1) {
      vh.vDivider.setVisibility(View.INVISIBLE);
    } else {
      vh.vDivider.setVisibility(View.VISIBLE);
    }

    return convertView;
  }

  private class ViewHold {
    private TextView tvTitle;
    private TextView tvCurrentNode;
    private TextView tvClientName;
    private TextView tvLoanAmount;
    private TextView tvLoanPeriod;
    private TextView tvTime;
    private View     vDivider;
  }
}
