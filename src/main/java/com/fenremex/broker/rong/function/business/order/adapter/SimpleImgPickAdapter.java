package com.fenremex.broker.rong.function.business.order.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fenremex.broker.rong.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 存放多张图的图片选择器
 */

public class SimpleImgPickAdapter extends RecyclerView.Adapter<SimpleImgPickAdapter.SimpleImgPickHolder> {

    private Context context;
    private OnImgPickItemClickListener itemClickListener;

    private List<String> pics;
    private int max = 3;

    public static final int TYPE_ADD = 0;
    public static final int TYPE_PICTURE = 1;
    private LayoutInflater inflater;

    /**
     * @param context 上下文
     * @param pics    当前的图片路径数据
     * @param max     图片的最大数量
     */
    public SimpleImgPickAdapter(Context context, List<String> pics, int max) {
        this.context = context;
        this.pics = new ArrayList<>();
        this.pics.addAll(pics);
        this.max = max;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public SimpleImgPickHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SimpleImgPickHolder(inflater.inflate(R.layout.item_pretrial_vision_single_child, parent, false));
    }

    @Override
    public void onBindViewHolder(final SimpleImgPickHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(holder.getAdapterPosition(), v);
            }
        });
        if (getItemViewType(position) == TYPE_PICTURE) {
            holder.tvDelete.setVisibility(View.VISIBLE);
            holder.tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onDeleteClick(holder.getAdapterPosition());
                }
            });
            if (pics.get(position).endsWith(".pdf")) {
                Glide.with(context).load(R.mipmap.icon_pretrial_detail_pdf).into(holder.ivPicture);
            } else if (pics.get(position).endsWith(".doc") || pics.get(position).endsWith(".docx")) {
                Glide.with(context).load(R.mipmap.icon_pretrial_detail_word).into(holder.ivPicture);
            } else {
                Glide.with(context).load(pics.get(position)).error(ContextCompat.getDrawable(context, R.mipmap.icon_image_default)).into(holder.ivPicture);
            }
        } else {
            holder.tvDelete.setVisibility(View.GONE);
            Glide.with(context).load(R.mipmap.icon_pretrial_add_multi_normal).into(holder.ivPicture);
        }
    }

    @Override
    public int getItemCount() {
        int count = pics == null ? 1 : pics.size() + 1;
        return count > max ? max : count;
    }

    @Override
    public int getItemViewType(int position) {
        return position == pics.size() && position != max ? TYPE_ADD : TYPE_PICTURE;
    }


    /**
     * 设置按钮的点击事件监听接口
     */
    public void setOnItemClickListener(OnImgPickItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setNewData(List<String> pics) {
        this.pics.clear();
        this.pics.addAll(pics);
        notifyDataSetChanged();
    }

    class SimpleImgPickHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.btn_clear)
        public TextView tvDelete;
        @Bind(R.id.img_child)
        public ImageView ivPicture;

        public SimpleImgPickHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 点击事件监听接口
     */

    public interface OnImgPickItemClickListener {
        void onItemClick(int position, View view);

        void onDeleteClick(int position);
    }
}
