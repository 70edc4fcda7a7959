package com.fenremex.broker.rong.function.business.order.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.request.bean.OrderForm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 功能:提交资料的图片上传
 */

public class OrderSubmitInfoAdapter extends RecyclerView.Adapter<OrderSubmitInfoAdapter.MyViewHolder> {
    private Context context;
    private List<OrderForm> data;
    private OnItemClickListener listener;
    private LayoutInflater inflater;

    public OrderSubmitInfoAdapter(Context context, List<OrderForm> data, OnItemClickListener listener) {
        this.context = context;
        this.data = data;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_submit_info, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final OrderForm orderForm = data.get(position);

        final String title;
        if (TextUtils.isEmpty(orderForm.getName())) {
            title = "";
        } else {
            title = orderForm.getName();
        }

        if (orderForm.isRequired()) {
            holder.mustAnswer.setVisibility(View.VISIBLE);
        } else {
            holder.mustAnswer.setVisibility(View.GONE);
        }

        final List<String> imgUrlList = new ArrayList<>();
        if (TextUtils.isEmpty(orderForm.getContent())) {
            imgUrlList.clear();
        } else {
            Collections.addAll(imgUrlList, orderForm.getContent().split(","));
        }

        final String hint = orderForm.getHint();
        if (TextUtils.isEmpty(hint)) {
            holder.imgTip.setVisibility(View.GONE);
            holder.imgTip.setOnClickListener(null);
        } else {
            holder.imgTip.setVisibility(View.VISIBLE);
            holder.imgTip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClickTip(hint);
                }
            });
        }

        //如果不设置最大数,照片的最大数设置为100
        final int limitSize = orderForm.getLimitSize() == 0 ? 100 : orderForm.getLimitSize();

        holder.gridLayout.removeAllViews();


        final View addItem = inflater.inflate(R.layout.item_submit_info_child, holder.gridLayout, false);

        if (imgUrlList.size() > 0) {
            for (final String url : imgUrlList) {
                View view = inflater.inflate(R.layout.item_submit_info_child, holder.gridLayout, false);

                final ImageView imageView = (ImageView) view.findViewById(R.id.item_child);
                Glide.with(context).load(url).error(ContextCompat.getDrawable(context, R.mipmap.icon_image_default)).into(imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemClickPic(url);
                    }
                });

                TextView deleteBtn = (TextView) view.findViewById(R.id.btn_clear);
                deleteBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemClickDelete(position, url);
                    }
                });

                holder.gridLayout.addView(view);
            }
        }

        ImageView image = (ImageView) addItem.findViewById(R.id.item_child);
        TextView deleteButton = (TextView) addItem.findViewById(R.id.btn_clear);

        Glide.with(context).load(R.mipmap.icon_pretrial_add_multi_normal).into(image);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClickAdd(position, orderForm.getTyping(), imgUrlList.size(), limitSize);
            }
        });

        deleteButton.setVisibility(View.INVISIBLE);
        holder.gridLayout.addView(addItem);

        setTitleAndItem(holder.itemTitle, title, imgUrlList.size(), limitSize, addItem);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }


    private void setTitleAndItem(TextView titleView, String title, int size, int limitSize, View addItem) {
        if (size < limitSize) {
            addItem.setVisibility(View.VISIBLE);
        } else {
            addItem.setVisibility(View.GONE);
        }
        titleView.setText(String.format(context.getString(R.string.str_submit_info_title), title, size, limitSize));
    }

    /**
     * Adapter内元素的交互回调
     */
    public interface OnItemClickListener {
        void onItemClickTip(String hint);

        void onItemClickAdd(int position, String typing, int currNum, int limitSize);

        void onItemClickDelete(int position, String imgUrl);

        void onItemClickPic(String imgUrl);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView mustAnswer;
        TextView itemTitle;
        ImageView imgTip;
        GridLayout gridLayout;

        public MyViewHolder(View itemView) {
            super(itemView);
            mustAnswer = (TextView) itemView.findViewById(R.id.must_answer);
            itemTitle = (TextView) itemView.findViewById(R.id.item_title);
            imgTip = (ImageView) itemView.findViewById(R.id.img_question_tip);
            gridLayout = (GridLayout) itemView.findViewById(R.id.grid_layout);
        }
    }
}
