/*
 * Shows a strip of image thumbnails from a list of Uris, loaded through Glide with a default image
 * on failure, and marks one position as checked. The checked position starts at 0 and changes only
 * through setCheckedPosition. Because each Holder decides at construction whether to handle
 * clicks, the click listener has to be set before rows are created.
 */
package com.fenremex.broker.rong.function.external.easemob.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.base.OnItemClickListener;

import java.util.List;

/**
 * 图像预览的缩略图Adapter
 */
public class ImagePreviewAdapter extends RecyclerView.Adapter<ImagePreviewAdapter.Holder> {

    private Context           mContext;
    private List<Uri>         mDataList;
    private OnItemClickListener mOnItemClickListener;

    //选中的Item的position
    private int checkedPosition = 0;

    public ImagePreviewAdapter(Context mContext, List<Uri> mDataList) {
        this.mContext = mContext;
        this.mDataList = mDataList;
    }

    /**
     * Call this before rows are created, because a Holder attaches its click handler only if a
     * listener exists when it is constructed.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * This does not notify the RecyclerView, so rows already on screen keep their old checked
     * state until they are bound again.
     */
    public void setCheckedPosition(int checkedPosition) {
        this.checkedPosition = checkedPosition;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching it lets the root layout params of the row
        // apply.
        View itemView = LayoutInflater.from(mContext)
                                      .inflate(R.layout.item_image_preview_thumbnail, parent,
                                               false);
        Holder holder = new Holder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Uri uri = mDataList.get(position);
        // A null Uri skips all binding, so the row keeps whatever image and checked state it was
        // last bound with.
        if (holder != null && uri != null) {
            Glide.with(mContext)
                 .load(uri)
                 .error(R.mipmap.icon_image_default)
                 .into(holder.ivThumbnail);
            // At most one row is checked, for example checkedPosition 2 checks only row 2 and
            // unchecks every other bound row.
            if (checkedPosition == position) {
                holder.ctvBg.setChecked(true);

            } else {
                holder.ctvBg.setChecked(false);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mDataList != null ? mDataList.size() : 0;
    }

    class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.iv_thumbnail) ImageView       ivThumbnail;
        @Bind(R.id.ctv_bg) CheckedTextView ctvBg;

        public Holder(View itemView) {
            super(itemView);
            // Fills the @Bind fields through the holder's view binder.
            ButterKnife.bind(this, itemView);
            if (mOnItemClickListener != null) {
                itemView.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // getAdapterPosition gives the row's current position in the adapter rather than
                // the position at bind time.
                mOnItemClickListener
                        .onItemClick(getAdapterPosition(), v);
            }
        }
    }
}
