/*
 * Shows a list of PretrialVision groups in a RecyclerView, each as a titled grid of thumbnails
 * with a divider below it. getItemViewType picks the multi layout for items whose type is 1 and
 * the single layout for every other type. onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder passes the holder to the bind method for its class. In single groups, the first
 * child's value is a comma-separated list of file URLs, and each URL is shown as an image or a
 * file-type icon. In multi groups, each child is one image with a caption, and taps on any
 * thumbnail go to the OnItemClickListener with the group position and the child index.
 */
package com.fenremex.broker.rong.function.business.pretrial.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.request.bean.PretrialVision;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PretrialDetailVisionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes returned by getItemViewType and checked in onCreateViewHolder.
     */
    private static final int SINGLE_ITEM = 0;
    private static final int MULTI_ITEM = 1;
    private Context context;
    private List<PretrialVision> data;
    private OnItemClickListener listener;
    /**
     * Created once from context and reused to inflate every thumbnail cell.
     */
    private LayoutInflater inflater;

    public PretrialDetailVisionAdapter(Context context, List<PretrialVision> data, OnItemClickListener listener) {
        this.context = context;
        this.data = data;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null only for a type other than the two codes, and getItemViewType produces no
        // other type.
        RecyclerView.ViewHolder holder = null;
        if (viewType == SINGLE_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_pretrial_detail_vision_single, parent, false);
            holder = new SingleViewHolder(view);
        } else if (viewType == MULTI_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_pretrial_detail_vision_multi, parent, false);
            holder = new MultiViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's class, which onCreateViewHolder chose from the view type, so
        // each layout is bound by the method that knows its child views.
        if (holder instanceof SingleViewHolder) {
            bindSingleViewHolder((SingleViewHolder) holder, position);
        } else if (holder instanceof MultiViewHolder) {
            bindMultiViewHolder((MultiViewHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are shown.
        return data == null ? 0 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only a type of exactly 1 selects the multi layout; 0, 2 or any other value falls back to
        // the single layout.
        return data.get(position).getType() == 1 ? MULTI_ITEM : SINGLE_ITEM;
    }

    private void bindSingleViewHolder(final SingleViewHolder holder, final int position) {
        final PretrialVision vision = data.get(position);
        // Holders are recycled, so cells from an earlier bind must be cleared first; without this,
        // the grid would grow on every rebind.
        holder.gridLayout.removeAllViews();
        // Sets the title with a count of 0 first, so a group without children still shows its name
        // and a zero count.
        holder.itemTitle.setText(context.getString(R.string.str_pretrial_detail_single_title, vision.getName(), 0));
        if (vision.getChildren() != null && vision.getChildren().size() > 0) {
            //获取到的都是child所以获取第一个
            PretrialVision child = vision.getChildren().get(0);
            List<String> urlList;
            if (!TextUtils.isEmpty(child.getValue())) {
                // For example, "a.jpg,b.pdf" gives two entries and a title count of 2. The list is
                // only read, so its fixed size does not matter.
                urlList = Arrays.asList(child.getValue().split(","));
            } else {
                urlList = new ArrayList<>();
            }

            holder.itemTitle.setText(context.getString(R.string.str_pretrial_detail_single_title, vision.getName(), urlList.size()));
            for (int i = 0; i < urlList.size(); i++) {
                final View view = inflater.inflate(R.layout.item_pretrial_detail_vision_single_child, holder.gridLayout, false);
                ImageView imgChild = (ImageView) view.findViewById(R.id.img_child);
                String url = urlList.get(i);
                // The suffix checks are case-sensitive, so "x.JPG" matches none of them and gets
                // the default icon. Only image suffixes load the URL itself; PDF and Word files
                // show a static icon instead.
                if (url.endsWith(".jpg") || url.endsWith(".png") || url.endsWith(".jpeg")) {
                    Glide.with(context).load(url).into(imgChild);
                } else if (url.endsWith(".pdf")) {
                    Glide.with(context).load(R.mipmap.icon_pretrial_detail_pdf).into(imgChild);
                } else if (url.endsWith(".doc") || url.endsWith(".docx")) {
                    Glide.with(context).load(R.mipmap.icon_pretrial_detail_word).into(imgChild);
                } else {
                    Glide.with(context).load(R.mipmap.icon_image_default).into(imgChild);
                }

                // The anonymous listener can only capture a final local, so each cell keeps its
                // own copy of the loop index.
                final int childPosition = i;
                imgChild.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With a null listener, taps do nothing.
                        if (listener != null) {
                            listener.onSingleItemClickListener(position, childPosition);
                        }
                    }
                });
                holder.gridLayout.addView(view);
            }
        }
        // Every row except the last shows its bottom divider. With three rows, positions 0 and 1
        // show it and position 2 hides it. The visibility is set in both branches because a
        // recycled holder keeps its old state.
        if (position < data.size() - 1) {
            holder.dividerOfBottom.setVisibility(View.VISIBLE);
        } else {
            holder.dividerOfBottom.setVisibility(View.GONE);
        }
    }

    private void bindMultiViewHolder(final MultiViewHolder holder, final int position) {
        final PretrialVision vision = data.get(position);
        // Unlike the single layout, the title is only the group name, with no count.
        holder.itemTitle.setText(vision.getName());
        holder.gridLayout.removeAllViews();
        if (vision.getChildren() != null && vision.getChildren().size() > 0) {
            for (int i = 0; i < vision.getChildren().size(); i++) {
                final View view = inflater.inflate(R.layout.item_pretrial_vision_multi_child, holder.gridLayout, false);
                ImageView imgChild = (ImageView) view.findViewById(R.id.img_child);
                TextView textChild = (TextView) view.findViewById(R.id.text_child);
                // Each child's value is loaded as an image without any suffix check, and the
                // child's name becomes the caption under it.
                String url = vision.getChildren().get(i).getValue();
                Glide.with(context).load(url).into(imgChild);
                textChild.setText(vision.getChildren().get(i).getName());
                final int childPosition = i;
                imgChild.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // Reports the child's index in getChildren, which is also its cell
                            // index in the grid.
                            listener.onMultiItemClickListener(position, childPosition);
                        }
                    }
                });
                holder.gridLayout.addView(view);
            }
        }
        if (position < data.size() - 1) {
            holder.dividerOfBottom.setVisibility(View.VISIBLE);
        } else {
            holder.dividerOfBottom.setVisibility(View.GONE);
        }
    }

    ///////////////////////内部类start/////////////////////////////
    protected static class SingleViewHolder extends RecyclerView.ViewHolder {
        /**
         * Filled by ButterKnife.bind in the constructor, from the ids in the single-item layout.
         */
        @Bind(R.id.item_title)
        TextView itemTitle;
        @Bind(R.id.grid_layout)
        GridLayout gridLayout;
        @Bind(R.id.cutting_line)
        View dividerOfBottom;

        public SingleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    protected static class MultiViewHolder extends RecyclerView.ViewHolder {
        /**
         * Same three ids as SingleViewHolder, but resolved inside the multi-item layout.
         */
        @Bind(R.id.item_title)
        TextView itemTitle;
        @Bind(R.id.grid_layout)
        GridLayout gridLayout;
        @Bind(R.id.cutting_line)
        View dividerOfBottom;

        public MultiViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    ///////////////////////内部类end/////////////////////////////

    ////////////////////////////////点击监听start/////////////////////////////////////
    public interface OnItemClickListener {
        /**
         * position is the adapter row; childPosition is the index of the tapped URL in the first
         * child's comma-separated list.
         */
        void onSingleItemClickListener(int position, int childPosition);

        /**
         * childPosition is the index into the group's children list.
         */
        void onMultiItemClickListener(int position, int childPosition);
    }
    ///////////////////////////////点击监听end/////////////////////////////////////
}
