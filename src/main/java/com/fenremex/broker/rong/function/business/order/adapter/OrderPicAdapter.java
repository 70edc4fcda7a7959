/*
 * Shows loan proof files given as strings in a RecyclerView, one image per entry. Entries ending
 * in .pdf, .doc or .docx get a fixed icon, and all others are loaded by Glide as image sources,
 * with a default picture on failure. The adapter holds its own copy of the list, replaced through
 * setNewData, and reports item taps to one optional listener.
 */
package com.fenremex.broker.rong.function.business.order.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.base.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 订单贷款证明adapter
 */
public class OrderPicAdapter extends RecyclerView.Adapter<OrderPicAdapter.OrderPicHolder> {
    private Context context;
    private List<String> pics;
    private OnItemClickListener onItemClickListener;
    private LayoutInflater inflater;

    /**
     * Copies the entries, so later changes to the caller's list have no effect. A null list throws
     * from addAll.
     */
    public OrderPicAdapter(Context context, List<String> pics) {
        this.context = context;
        this.pics = new ArrayList<>();
        this.pics.addAll(pics);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public OrderPicHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrderPicHolder(inflater.inflate(R.layout.item_order_loan_prove_pic, parent, false));
    }

    @Override
    public void onBindViewHolder(final OrderPicHolder holder, final int position) {
        // A new handler is set on each bind and reads the position from the holder at tap time, so
        // taps stay correct after items move. The listener may be set at any time because it is
        // read only when a tap happens.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(holder.getAdapterPosition(),holder.itemView);
                }
            }
        });


        // Suffix checks are case-sensitive: scan.pdf gets the PDF icon, while scan.PDF is loaded
        // as an image source.
        if (pics.get(position).endsWith(".pdf")) {
            Glide.with(context).load(R.mipmap.icon_pretrial_detail_pdf).into(holder.ivImg);
        } else if (pics.get(position).endsWith(".doc") || pics.get(position).endsWith(".docx")) {
            Glide.with(context).load(R.mipmap.icon_pretrial_detail_word).into(holder.ivImg);
        } else {
            Glide.with(context).load(pics.get(position)).error(ContextCompat.getDrawable(context, R.mipmap.icon_image_default))
                    .into(holder.ivImg);
        }
    }

    @Override
    public int getItemCount() {
        return pics == null ? 0 : pics.size();
    }

    /**
     * Replaces the whole copy and redraws every row. A null list throws.
     */
    public void setNewData(List<String> data) {
        pics.clear();
        pics.addAll(data);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    class OrderPicHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_img)
        public ImageView ivImg;

        public OrderPicHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
