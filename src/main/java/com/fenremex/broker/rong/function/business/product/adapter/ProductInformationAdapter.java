/*
 * Shows ProductInformation entries in one of two fixed row styles chosen at construction. Style
 * one shows a loaded image, title, time and a divider; style two shows a title that may begin with
 * top and vip icons, plus the time. The constructor's itemType is returned as the view type for
 * every position. onCreateViewHolder chooses the layout from that field rather than from viewType,
 * and onBindViewHolder routes each row to bindOne or bindTwo by the same value. Taps reach
 * OnItemClickListener through the holders.
 */
package com.fenremex.broker.rong.function.business.product.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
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
import com.fenremex.broker.rong.request.bean.ProductInformation;

import java.util.List;

/**
 * 产品信息Adapter
 */

public class ProductInformationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Any itemType other than ITEM_TYPE_ONE gets the second layout and HolderTwo, not only
     * ITEM_TYPE_TWO.
     */
    public static final int ITEM_TYPE_ONE = 1;// 第一种Item样式
    public static final int ITEM_TYPE_TWO = 2;// 第二种Item样式

    private Context mContext;
    private int itemType;
    private List<ProductInformation> productInformationList;

    private OnItemClickListener mOnItemClickListener;

    public ProductInformationAdapter(Context context, List<ProductInformation> dateList, int itemType) {
        this.mContext = context;
        this.productInformationList = dateList;
        this.itemType = itemType;
    }

    /**
     * Call this before any holder is created. Each holder attaches its click handler only if a
     * listener is already set when its constructor runs.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (itemType == ITEM_TYPE_ONE) {
            View itemView = LayoutInflater.from(mContext).inflate(
                    R.layout.item_prouct_information_one, parent, false);
            holder = new HolderOne(itemView);
        } else {
            View itemView = LayoutInflater.from(mContext).inflate(
                    R.layout.item_prouct_information_two, parent, false);
            holder = new HolderTwo(itemView);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This is the same test onCreateViewHolder uses, so the cast in bindOne or bindTwo matches
        // the holder that was created.
        if (getItemViewType(position) == ITEM_TYPE_ONE) {
            bindOne(holder, position);
        } else {
            bindTwo(holder, position);
        }
    }

    /**
     * 第一种Item布局样式界面赋值
     */
    private void bindOne(RecyclerView.ViewHolder holder, int position) {
        ProductInformation productInformation = productInformationList.get(position);
        if (holder == null || productInformation == null) {
            return;
        }
        HolderOne holderOne = (HolderOne) holder;
        if (holderOne != null) {
            Glide.with(mContext).load(productInformation.getHeadImg()).error(R.mipmap.icon_image_default).into(holderOne.ivInformationImg);
            holderOne.tvInformationTitle.setText(productInformation.getTitle());
            holderOne.tvInformationTime.setText(productInformation.getCreateTimeStr());
            // Only the last row hides the divider. With 3 items, positions 0 and 1 show it and
            // position 2 hides it. Both branches set visibility because holders move between
            // positions.
            if (position == getItemCount() - 1) {
                holderOne.vDividerBottom.setVisibility(View.GONE);
            } else {
                holderOne.vDividerBottom.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 第二种Item布局样式界面赋值
     */
    private void bindTwo(RecyclerView.ViewHolder holder, int position) {
        ProductInformation productInformation = productInformationList.get(position);
        if (holder == null || productInformation == null) {
            return;
        }
        HolderTwo holderTwo = (HolderTwo) holder;
        if (holderTwo != null) {
            // For a title T with both flags set, the text is the four-character prefix plus T,
            // with characters 0-1 drawn as the top icon and 2-3 as the vip icon. With one flag
            // set, a two-character prefix plus T has characters 0-1 drawn as that flag's icon. The
            // prefix characters appear only as icons.
            if (productInformation.isTop() || productInformation.isInproc()) {
                Drawable iconIsTop = ContextCompat.getDrawable(mContext, R.mipmap.icon_product_information_is_top);
                // Bounds are set before wrapping because ImageSpan draws the drawable at its
                // bounds. Both icons are loaded again on every bind.
                iconIsTop.setBounds(0, 0, iconIsTop.getIntrinsicWidth(), iconIsTop.getIntrinsicHeight());
                ImageSpan spanIsTop = new ImageSpan(iconIsTop, ImageSpan.ALIGN_BASELINE);
                Drawable iconIsVip = ContextCompat.getDrawable(mContext, R.mipmap.icon_product_information_is_vip);
                iconIsVip.setBounds(0, 0, iconIsVip.getIntrinsicWidth(), iconIsVip.getIntrinsicHeight());
                ImageSpan spanIsVip = new ImageSpan(iconIsVip, ImageSpan.ALIGN_BASELINE);
                SpannableString spannableString;
                if (productInformation.isTop() && productInformation.isInproc()) {
                    spannableString = new SpannableString("置顶独享" + productInformation.getTitle());
                    spannableString.setSpan(spanIsTop, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(spanIsVip, 2, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    spannableString = new SpannableString("占位" + productInformation.getTitle());
                    if (productInformation.isTop()) {
                        spannableString.setSpan(spanIsTop, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else if (productInformation.isInproc()) {
                        spannableString.setSpan(spanIsVip, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
                holderTwo.tvInformationTitle.setText(spannableString);
            } else {
                holderTwo.tvInformationTitle.setText(productInformation.getTitle());
            }
            holderTwo.tvInformationTime.setText(productInformation.getCreateTimeStr());
        }
    }

    @Override
    public int getItemCount() {
        return productInformationList != null ? productInformationList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return itemType;
    }

    /**
     * 第一种Item布局样式Holder类
     */
    class HolderOne extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.iv_information_img)
        ImageView ivInformationImg;
        @Bind(R.id.tv_information_title)
        TextView tvInformationTitle;
        @Bind(R.id.tv_information_time)
        TextView tvInformationTime;
        @Bind(R.id.v_divider_bottom)
        View vDividerBottom;

        public HolderOne(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            if (mOnItemClickListener != null) {
                itemView.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition is read at tap time, so it gives the row's current place. It can
            // be RecyclerView.NO_POSITION while the row is being removed.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(getAdapterPosition(), v);
            }
        }
    }

    /**
     * 第二种Item布局样式Holder类
     */
    class HolderTwo extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.tv_information_title)
        TextView tvInformationTitle;
        @Bind(R.id.tv_information_time)
        TextView tvInformationTime;
        @Bind(R.id.v_divider_bottom)
        View vDividerBottom;

        public HolderTwo(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            if (mOnItemClickListener != null) {
                itemView.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            // Uses the same click wiring as HolderOne: the handler is attached only if a listener
            // existed at construction, and it reports the position at tap time.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(getAdapterPosition(), v);
            }
        }
    }
}
