/*
 * Shows a grid of image thumbnails grouped under full-width title rows, all driven by one flat
 * list of strings. A string that contains the marker is a title entry carrying a heading and a
 * count; any other string is an image path loaded with Glide. getItemViewType picks the row type
 * from the marker, and onCreateViewHolder inflates the matching layout. When the list uses a
 * GridLayoutManager, onAttachedToRecyclerView makes titles span the whole row. Tapping an image
 * hands its string to the ImgClickListener.
 */
package com.fenremex.broker.rong.function.business.main.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenremex.broker.rong.R;

import java.util.ArrayList;

public class ApplyInfoAdapter extends RecyclerView.Adapter {
    private Context context;
    private ArrayList<String> dataList;
    private LayoutInflater layoutInflater;
    private static final int TITLE_ITEM_TYPE = 1;
    private static final int CONTENT_ITEM_TYPE = 2;
    // 标题项包含此标记，标记前为标题，标记后为数量
    private static final String titleFlag = "data.size->";
    /**
     * Called on image taps without a null check, so the constructor must receive a non-null
     * listener.
     */
    private ImgClickListener mImgClickListener;

    public ApplyInfoAdapter(Context context, ArrayList<String> dataList, ImgClickListener imgClickListener) {
        this.context = context;
        this.dataList = dataList;
        mImgClickListener = imgClickListener;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null only for a viewType other than the two, which getItemViewType never returns.
        RecyclerView.ViewHolder holder = null;
        if (viewType == TITLE_ITEM_TYPE) {
            View view = layoutInflater.inflate(R.layout.item_apply_info_title, parent, false);
            holder = new TitleViewHolder(view);
        } else if (viewType == CONTENT_ITEM_TYPE) {
            View view = layoutInflater.inflate(R.layout.item_apply_info_content, parent, false);
            holder = new ContentViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof TitleViewHolder) {
            // split takes a regular expression, so the dot in the marker matches any character.
            // For example, "Photosdata.size->3" gives the title "Photos" and the size "3", shown
            // as "(3)". Every title entry needs text after the marker, because split drops
            // trailing empty strings and index 1 would then be out of range.
            String title = dataList.get(position).split(titleFlag)[0];
            String size = dataList.get(position).split(titleFlag)[1];
            ((TitleViewHolder) holder).textTitle.setText(title);
            ((TitleViewHolder) holder).textContentSize.setText(String.format("(%s)", size));
        } else if (holder instanceof ContentViewHolder) {
            // A load that fails shows icon_image_default instead.
            Glide.with(context).load(dataList.get(position)).error(R.mipmap.icon_image_default).into(((ContentViewHolder) holder).imgContent);
            ((ContentViewHolder) holder).imgContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hands over the raw string at the bound position, which is the image path for
                    // content rows.
                    mImgClickListener.onClick(dataList.get(position));
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // contains matches the marker literally, unlike the regular expression used by split when
        // binding.
        return dataList.get(position).contains(titleFlag) ? TITLE_ITEM_TYPE : CONTENT_ITEM_TYPE;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            // 标题项占满整行
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // For example, with a span count of 4, a title takes all 4 columns and each
                    // image takes 1.
                    return getItemViewType(position) == TITLE_ITEM_TYPE ? gridLayoutManager.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // dataList must not be null; there is no empty-list fallback here.
        return dataList.size();
    }

    public class ContentViewHolder extends RecyclerView.ViewHolder {
        ImageView imgContent;
        public ContentViewHolder(View itemView) {
            super(itemView);
            imgContent = (ImageView) itemView.findViewById(R.id.img_content);
        }
    }

    public class TitleViewHolder extends RecyclerView.ViewHolder {
        TextView textTitle;
        TextView textContentSize;

        public TitleViewHolder(View itemView) {
            super(itemView);
            textTitle = (TextView) itemView.findViewById(R.id.text_title);
            textContentSize = (TextView) itemView.findViewById(R.id.text_content_size);
        }
    }

    public interface ImgClickListener {
        void onClick(String path);
    }
}
