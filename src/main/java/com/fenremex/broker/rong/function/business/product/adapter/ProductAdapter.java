/*
 * Shows loan products in a RecyclerView, one row per LoanProduct. Each row has the agency logo, an
 * "agency-product" title with an optional highlighted word and hot icon, the rate, the amount
 * range, a description and an award/rebate section. Every row inflates the same layout, and Holder
 * gets its views through ButterKnife. onBindViewHolder fills the row from the product at its
 * position and uses getHighlightString for the title. The highlight word is read at bind time, and
 * the listener fields are read only when a row is tapped.
 */
package com.fenremex.broker.rong.function.business.product.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.base.OnItemLongClickListener;
import com.fenremex.broker.rong.request.bean.LoanProduct;
import com.fenremex.broker.rong.request.bean.ProductAward;
import com.fenremex.broker.rong.widget.supertextview.SuperTextView;

import java.util.ArrayList;
import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.Holder> {

    private List<LoanProduct> mProducts;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;
    private String mHighLightWord;

    /**
     * Hot-marker drawable, loaded once in the constructor and shared by every row that shows it.
     */
    private Drawable iconHot;

    /**
     * The given list is held by reference, not copied. The context must be non-null, because the
     * hot icon is loaded from it here.
     */
    public ProductAdapter(Context context, List<LoanProduct> data) {
        this.mContext = context;
        this.mProducts = data;
        iconHot = ContextCompat.getDrawable(mContext, R.mipmap.product_icon_hot);
        iconHot.setBounds(0, 0, iconHot.getMinimumWidth(), iconHot.getMinimumHeight());
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.mOnItemLongClickListener = listener;
    }

    public void setHighLightWord(String highLightWord) {
        this.mHighLightWord = highLightWord;
    }

    /**
     * Copies data into a fresh ArrayList, so later edits to the caller's list no longer reach the
     * adapter. data must be non-null. No notify call is made here.
     */
    public void setNewData(List<LoanProduct> data) {
        this.mProducts = new ArrayList<>();
        this.mProducts.addAll(data);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(
                R.layout.item_product_list_450, parent, false);
        return new Holder(itemView);
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        // get runs before the null check, so position must be inside the list. For a null product
        // the method returns without touching the holder.
        LoanProduct product = mProducts.get(position);
        if (holder == null || null == product) {
            return;
        }
        Glide.with(mContext)
                .load(product.getLoanAgencyIcon())
                .placeholder(R.mipmap.icon_default_agency_avatar)
                .dontAnimate()
                .error(R.mipmap.icon_default_agency_avatar)
                .into(holder.ivAgencyLogo);
        // 机构名称-产品名称
        String productName = String.format("%1$s-%2$s", product.getAgencyName(), product.getProductName());
        // The format joins the two names with a hyphen: agency "A" and product "B" give "A-B". A
        // null name is formatted as "null".
        SpannableString highlightProductName = getHighlightString(productName, mHighLightWord);
        holder.tvProductName.setText(highlightProductName);
        // 费率
        String productRate = String.format(mContext.getString(R.string.product_home_mark_product_item_rate_value), product.getRate());
        holder.tvProductRate.setText(productRate);
        // 额度
        String productAmount = String.format(mContext.getString(R.string.product_home_mark_product_item_amount_value), product.getAmountgt(), product.getAmountlt());
        holder.tvProductAmount.setText(productAmount);
        // 产品描述
        holder.tvProductDescription.setText(product.getProductDesc());
        // Both branches set the right drawable, because a recycled holder may still carry the hot
        // icon from an earlier product.
        if (product.isHot()) {
            holder.tvProductName.setCompoundDrawablesWithIntrinsicBounds(null, null, iconHot, null);
        } else {
            holder.tvProductName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }


        // All three award layouts are hidden first for the same recycling reason. The branches
        // below turn back on only the layouts this product needs.
        holder.llLayoutAwardNone.setVisibility(View.GONE);
        holder.llLayoutAward.setVisibility(View.GONE);
        holder.llLayoutPartnerRebate.setVisibility(View.GONE);
        ProductAward productAward = product.getNewAward();
        // With no award object, or with award and bizRebate both empty, only the "none" layout
        // shows. Otherwise the award, the rebate or both show. For example, award "100" with an
        // empty bizRebate shows llLayoutAward alone, and the settle tag appears only when
        // settleDateType is non-empty.
        if (productAward == null) {
            holder.llLayoutAwardNone.setVisibility(View.VISIBLE);
        } else {
            String award = productAward.getAward();
            String bizRebate = productAward.getBizRebate();
            String settleDateType = productAward.getSettleDateType();
            if (TextUtils.isEmpty(award) && TextUtils.isEmpty(bizRebate)) {
                holder.llLayoutAwardNone.setVisibility(View.VISIBLE);
            } else {
                if (!TextUtils.isEmpty(award)) {
                    holder.llLayoutAward.setVisibility(View.VISIBLE);
                    holder.tvAwardValue.setText(award);
                    if (TextUtils.isEmpty(settleDateType)) {
                        // The text is cleared as well as hidden, so a recycled tag does not keep
                        // the previous product's settle type.
                        holder.stvSettleType.setText("");
                        holder.stvSettleType.setVisibility(View.GONE);
                    } else {
                        holder.stvSettleType.setText(settleDateType);
                        holder.stvSettleType.setVisibility(View.VISIBLE);
                    }
                }
                if (!TextUtils.isEmpty(bizRebate)) {
                    holder.llLayoutPartnerRebate.setVisibility(View.VISIBLE);
                    holder.tvPartnerRebateValue.setText(bizRebate);
                }
            }
        }
        // Listeners
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onClickItem(position, v);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returns true, meaning the press is consumed, only when a listener received it.
                boolean consumeEvent = false;
                if (mOnItemLongClickListener != null) {
                    mOnItemLongClickListener.OnLongClick(position, v);
                    consumeEvent = true;
                }
                return consumeEvent;
            }
        });
    }

    @Override
    public int getItemCount() {
        return mProducts != null ? mProducts.size() : 0;
    }

    /**
     * The fields are package-private so that ProductAdapter$Holder$$ViewBinder can assign them.
     * They are filled once per holder and reused for every product bound to that holder.
     */
    class Holder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_agency_logo)
        ImageView ivAgencyLogo;
        @Bind(R.id.tv_product_name)
        TextView tvProductName;
        @Bind(R.id.tv_product_rate)
        TextView tvProductRate;
        @Bind(R.id.tv_product_amount)
        TextView tvProductAmount;
        @Bind(R.id.tv_product_description)
        TextView tvProductDescription;

        @Bind(R.id.ll_layout_award_container)
        LinearLayout llLayoutAwardContainer; // 容器：奖励
        @Bind(R.id.ll_layout_award_none)
        LinearLayout llLayoutAwardNone; // 布局：无奖励
        @Bind(R.id.ll_layout_award)
        LinearLayout llLayoutAward; // 布局：奖励
        @Bind(R.id.tv_award_label)
        TextView tvAwardLabel; // 标签：奖励
        @Bind(R.id.tv_award_value)
        TextView tvAwardValue; // 值：奖励
        @Bind(R.id.stv_settle_type) SuperTextView stvSettleType; // 结算标签
        @Bind(R.id.ll_layout_partner_rebate)
        LinearLayout llLayoutPartnerRebate;
        @Bind(R.id.tv_partner_rebate_value)
        TextView tvPartnerRebateValue;

        @Bind(R.id.v_divider_of_bottom)
        View vDividerOfBottom; // 底部分隔线

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onClickItem(int position, View view);
    }

    /**
     * highlight字段为高亮的字符串
     */
    private SpannableString getHighlightString(String text, String highlight) {
        // Empty text gives an empty span. Otherwise only the first case-sensitive match of
        // highlight is coloured. For example, "Bank-Flex" with highlight "Flex" gives startIndex 5
        // and endIndex 9, so characters 5 to 8 are coloured. When there is no match, indexOf
        // returns -1 and the text stays plain.
        SpannableString spannableString;
        if (TextUtils.isEmpty(text)) {
            spannableString = new SpannableString("");
        } else {
            spannableString = new SpannableString(text);
            if (!TextUtils.isEmpty(highlight)) {
                int startIndex = text.indexOf(highlight);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_f85032));
                if (startIndex != -1) {
                    int endIndex = startIndex + highlight.length();
                    spannableString.setSpan(colorSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return spannableString;
    }
}
