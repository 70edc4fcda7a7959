/*
 * Shows one row per PretrialCustomer in a RecyclerView. Each row has a one-character badge taken
 * from the start of the name, the full name, a masked ID card number placed into a format string,
 * and the creation time. Click and long-click listeners are attached on every bind. They report
 * the position the row was bound with to whichever listener is set when the event happens, so the
 * listeners can be set at any time. A null holder or entry is logged instead of bound.
 */
package com.fenremex.broker.rong.function.business.pretrial.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.base.OnItemClickListener;
import com.fenremex.broker.rong.function.business.base.OnItemLongClickListener;
import com.fenremex.broker.rong.request.bean.PretrialCustomer;
import com.fenremex.broker.rong.utils.StringUtil;
import com.fenremex.broker.rong.utils.ZPLog;
import com.fenremex.broker.rong.widget.supertextview.SuperTextView;

import java.util.List;

/**
 * 预审客户列表适配器
 *
 */
public class PretrialCustomerAdapter extends RecyclerView.Adapter<PretrialCustomerAdapter.Holder> {

    private Context mContext;
    private List<PretrialCustomer> mPretrialCustomerList;
    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;

    public PretrialCustomerAdapter(Context context, List<PretrialCustomer> pretrialCustomerList) {
        mContext = context;
        mPretrialCustomerList = pretrialCustomerList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        mOnItemLongClickListener = onItemLongClickListener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_pretrial_customer, parent, false);
        return new Holder(itemView);
    }

    @Override
    public void onBindViewHolder(final Holder holder, final int position) {
        // Binding only happens for positions below getItemCount, which is zero when the list is
        // null, so the list is non-null here.
        PretrialCustomer pretrialCustomer = mPretrialCustomerList.get(position);

        if (holder != null && pretrialCustomer != null) {
            //客户姓名
            String name = pretrialCustomer.getName();
            holder.tvName.setText(name);
            //客户姓氏
            String lastName = "姓";

            // Takes the name's first char; a name starting with "W", for example, yields "W". A
            // null or empty name keeps the fallback literal.
            if (!TextUtils.isEmpty(name)) {
                lastName = name.substring(0, 1);
            }

            holder.stvLastName.setText(lastName);
            //客户身份证号码
            String idCardNo = pretrialCustomer.getIdCardNo();

            if (!TextUtils.isEmpty(idCardNo)) {
                // Unlike the agent list, any non-empty number is masked here whatever its length.
                // A null or empty number reaches the format call unchanged.
                idCardNo = StringUtil.maskString(idCardNo, 2);
            }

            holder.tvIdCardNo.setText(String.format(mContext.getString(R.string.pretrial_customer_list_id_card_no), idCardNo));
            //创建时间
            String createTime = pretrialCustomer.getCreateTimeStr();

            // Normalises a missing time to an empty string before it is displayed.
            if (TextUtils.isEmpty(createTime)) {
                createTime = "";
            }

            holder.tvTime.setText(createTime);
            //点击条目事件处理
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(position, v);
                    }
                }
            });
            //长按条目事件处理
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The method returns true only when a long-click listener received the event.
                    // Returning false leaves the event unconsumed, so the view can still deliver
                    // an ordinary click on release.
                    boolean isConsumed = false;

                    if (mOnItemLongClickListener != null) {
                        mOnItemLongClickListener.OnLongClick(position, v);
                        isConsumed = true;
                    }

                    return isConsumed;
                }
            });
        } else {
            // Only a log entry is written, and the row keeps its previous content and listeners.
            String errorMsg = TextUtils
                    .concat(this.getClass().getCanonicalName(), "-->>", "the holder is null or the item data is null")
                    .toString();
            ZPLog.getInstance().error(errorMsg);
        }
    }

    @Override
    public int getItemCount() {
        return mPretrialCustomerList != null ? mPretrialCustomerList.size() : 0;
    }

    class Holder extends RecyclerView.ViewHolder {

        @Bind(R.id.stv_last_name)
        SuperTextView stvLastName;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_id_card_no)
        TextView tvIdCardNo;
        @Bind(R.id.tv_time)
        TextView tvTime;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
