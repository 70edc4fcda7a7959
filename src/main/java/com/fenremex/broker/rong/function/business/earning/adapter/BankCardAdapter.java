/*
 * Feeds a RecyclerView with bank card rows from a list held by reference. onCreateViewHolder
 * inflates the item layout into a Holder, and onBindViewHolder loads the bank icon with Glide,
 * sets the bank name, and builds a line from the card's last four digits and its card name. Click
 * and long-click listeners are optional, but a Holder registers on its item view only if the
 * listener was already set when that Holder was built, so the setters must run before the first
 * rows are created.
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
import com.fenremex.broker.rong.function.business.base.OnItemClickListener;
import com.fenremex.broker.rong.function.business.base.OnItemLongClickListener;
import com.fenremex.broker.rong.request.bean.BankCard;

import java.util.List;

/**
 * 页面功能:银行卡列表适配器
 */

public class BankCardAdapter extends RecyclerView.Adapter<BankCardAdapter.Holder> {
    //上下文对象
    private Context mContext;
    //银行卡列表
    private List<BankCard> mBankCardList;
    //点击监听器
    private OnItemClickListener mOnItemClickListener;
    //长按监听器
    private OnItemLongClickListener mOnItemLongClickListener;

    /**
     * The list is stored as given; a null list yields zero items through getItemCount.
     */
    public BankCardAdapter(Context context, List<BankCard> bankCardList) {
        mContext = context;
        mBankCardList = bankCardList;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_bank_card, parent, false);
        return new Holder(itemView);
    }

    /**
     * 功能描述:设置点击事件监听器
     *
     * @param onItemClickListener 点击事件监听器
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * 功能描述:设置长按事件监听器
     *
     * @param onItemLongClickListener 长按事件监听器
     */
    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        mOnItemLongClickListener = onItemLongClickListener;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        BankCard bankCard = mBankCardList.get(position);
        // A null entry returns early, leaving a recycled holder showing the previous row's
        // content.
        if (null == holder || null == bankCard) {
            return;
        }

        // The same gray placeholder shows while loading and when loading fails.
        Glide.with(mContext).load(bankCard.getBankImage()).placeholder(R.mipmap.icon_default_avatar_gray)
                .error(R.mipmap.icon_default_avatar_gray).into(holder.ivBank);
        holder.tvBankName.setText(bankCard.getBankName());
        String bandCardAccount = bankCard.getAccount();
        // Fallback tail used when the account is empty or four characters or shorter, e.g. "1234"
        // gives "xxxx" while "6222001234" gives "1234".
        String bankCardTail = "xxxx";
        if (!TextUtils.isEmpty(bandCardAccount) && bandCardAccount.length() > 4) {
            bankCardTail = bandCardAccount.substring(bandCardAccount.length() - 4);
        }
        String bankCardName = bankCard.getCardName();
        // The format resource receives the tail first and the card name second.
        String bankCardInfo = String.format(mContext.getString(R.string.str_withdraw_apply_bank_card), bankCardTail, bankCardName);
        holder.tvBankCard.setText(bankCardInfo);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return null != mBankCardList ? mBankCardList.size() : 0;
    }

    /**
     * Non-static so it can read the adapter's listener fields.
     */
    class Holder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        @Bind(R.id.img_bank)
        ImageView ivBank;
        @Bind(R.id.text_bank)
        TextView tvBankName;
        @Bind(R.id.text_bank_card)
        TextView tvBankCard;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Checked once here, so a listener set after this Holder exists never reaches it.
            if (null != mOnItemClickListener) {
                itemView.setOnClickListener(this);
            }

            if (null != mOnItemLongClickListener) {
                itemView.setOnLongClickListener(this);
            }
        }

        @Override
        public void onClick(View view) {
            //点击
            if (null != mOnItemClickListener) {
                // getAdapterPosition reflects the current position and is RecyclerView.NO_POSITION
                // (-1) when the item is no longer in the adapter.
                mOnItemClickListener.onItemClick(this.getAdapterPosition(), view);
            }
        }

        @Override
        public boolean onLongClick(View view) {
            //长按
            boolean consumed = false;
            // Returns true only when a listener handled the press, so without one the long press
            // is not consumed.
            if (null != mOnItemLongClickListener) {
                mOnItemLongClickListener.OnLongClick(this.getAdapterPosition(), view);
                consumed = true;
            }

            return consumed;
        }
    }
}
