/*
 * Lists pretrial questions (visions) in a RecyclerView and draws each with one of two row layouts
 * chosen by its vision type. A single row shows the comma-separated entries of its first option's
 * selected value as a grid of tiles, plus an add tile while under the limit. A multi row shows one
 * image tile per option. Both kinds share the same header views: required mark, title, hint icon
 * and bottom divider. Every tap is only forwarded to the OnItemClickListener with the row position
 * and, where relevant, a tile index. The adapter never changes data itself, so its owner must
 * update the list and notify the adapter before rows change.
 */
package com.fenremex.broker.rong.function.business.pretrial.adapter;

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

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.request.bean.PretrialOption;
import com.fenremex.broker.rong.request.bean.PretrialVision;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PretrialVisionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These are the view type ids returned by getItemViewType and received back in
     * onCreateViewHolder.
     */
    private static final int MULTI_ITEM = 1;
    private static final int SINGLE_ITEM = 0;

    private LayoutInflater inflater;
    private Context context;
    /**
     * Backing list, held by reference and read at bind time; it may be null, which getItemCount
     * reports as zero rows.
     */
    private List<PretrialVision> data;
    /**
     * Receives every tap; it may be null, in which case each click handler does nothing.
     */
    private OnItemClickListener listener;

    public PretrialVisionAdapter(Context context, List<PretrialVision> data, OnItemClickListener listener) {
        this.context = context;
        this.data = data;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null only for a view type other than the two codes, and getItemViewType never
        // returns such a type.
        RecyclerView.ViewHolder holder = null;
        if (viewType == SINGLE_ITEM) {
            View view = inflater.inflate(R.layout.item_pretrial_vision_single, parent, false);
            holder = new SingleViewHolder(view);
        } else if (viewType == MULTI_ITEM) {
            View view = inflater.inflate(R.layout.item_pretrial_vision_multi, parent, false);
            holder = new MultiViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's class, which follows from the view type chosen in
        // onCreateViewHolder.
        if (holder instanceof SingleViewHolder) {
            bindSingleViewHolder((SingleViewHolder) holder, position);
        } else if (holder instanceof MultiViewHolder) {
            bindMultiViewHolder((MultiViewHolder) holder, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: visionType 1 gives MULTI_ITEM (1), while 0, 2 or any other value gives
        // SINGLE_ITEM (0).
        return data.get(position).getVisionType() == 1 ? MULTI_ITEM : SINGLE_ITEM;
    }

    @Override
    public int getItemCount() {
        // Zero for a null list means RecyclerView never calls getItemViewType or onBindViewHolder,
        // and both of those index data without a null check.
        return data == null ? 0 : data.size();
    }

    /**
     * Reads only the first option. When a vision has no options, the grid is emptied and only the
     * title, marks and divider are updated.
     */
    private void bindSingleViewHolder(final SingleViewHolder holder, final int position) {
        final PretrialVision vision = data.get(position);
        if (vision.getOptions() != null && vision.getOptions().size() > 0) {
            final PretrialOption option = vision.getOptions().get(0);

            if (vision.isRequired()) {
                holder.mustAnswer.setVisibility(View.VISIBLE);
            } else {
                holder.mustAnswer.setVisibility(View.GONE);
            }
            // A limit of 0 is treated as 100.
            int visionLimit = vision.getVisionLimit() == 0 ? 100 : vision.getVisionLimit();
            // offset counts the entries already stored. For example, "a.jpg,b.pdf" gives 2, so
            // with a limit of 0 the title is formatted with the name, 2 and 100.
            final int offset = TextUtils.isEmpty(option.getSelectedValue()) ?
                    0 : option.getSelectedValue().split(",").length;
            holder.itemTitle.setText(context.getString(R.string.str_submit_info_title, vision.getVisionName(), offset, visionLimit));

            if (TextUtils.isEmpty(vision.getVisionHint())) {
                holder.imgQuestionTip.setVisibility(View.INVISIBLE);
            } else {
                holder.imgQuestionTip.setVisibility(View.VISIBLE);
            }

            // Every handler captures the position from bind time, so after the list changes the
            // rows must be rebound for callbacks to report current indexes.
            holder.imgQuestionTip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onTipClickListener(position);
                    }
                }
            });

            // The grid is cleared first because a recycled holder still carries the tiles of the
            // row it showed before; without this, tiles would pile up.
            holder.gridLayout.removeAllViews();

            // The add tile is built now but appended only after the entry tiles, so it always sits
            // last in the grid.
            View addItem = inflater.inflate(R.layout.item_pretrial_vision_single_child,
                    holder.gridLayout, false);
            ImageView imgAdd = (ImageView) addItem.findViewById(R.id.img_child);
            TextView buttonClear = ((TextView) addItem.findViewById(R.id.btn_clear));
            Glide.with(context).load(R.mipmap.icon_pretrial_add_multi_normal).into(imgAdd);
            // The add tile reuses the entry tile layout with its clear button hidden; INVISIBLE
            // still reserves the button's space in the tile.
            buttonClear.setVisibility(View.INVISIBLE);
            imgAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // Reports the current count and the effective limit; for example, 2 and
                        // 100 leave room for 98 more entries.
                        listener.onSingleItemAddListener(position, offset, visionLimit);
                    }
                }
            });

            if (!TextUtils.isEmpty(option.getSelectedValue())) {
                List<String> imgList = new ArrayList<>();
                Collections.addAll(imgList, option.getSelectedValue().split(","));
                if (imgList.size() > 0) {
                    for (int i = 0; i < imgList.size(); i++) {
                        String url = imgList.get(i);
                        View view = inflater.inflate(R.layout.item_pretrial_vision_single_child,
                                holder.gridLayout, false);
                        ImageView imgChild = ((ImageView) view.findViewById(R.id.img_child));
                        TextView btnClear = ((TextView) view.findViewById(R.id.btn_clear));

                        // The suffix test is case-sensitive, so a name ending in ".PDF" falls
                        // through to the last branch and is loaded as an image.
                        if (url.endsWith(".pdf")) {
                            Glide.with(context).load(R.mipmap.icon_pretrial_detail_pdf).into(imgChild);
                        } else if (url.endsWith(".doc") || url.endsWith(".docx")) {
                            Glide.with(context).load(R.mipmap.icon_pretrial_detail_word).into(imgChild);
                        } else {
                            // Any other entry is treated as an image URL, and the default image is
                            // shown if loading fails.
                            Glide.with(context).load(url)
                                    .error(ContextCompat.getDrawable(context, R.mipmap.icon_image_default))
                                    .into(imgChild);
                        }

                        // finalI is the entry's index within the comma-separated value, and both
                        // callbacks report it as optionPosition.
                        final int finalI = i;
                        imgChild.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (listener != null) {
                                    listener.onSingleItemClickListener(position, finalI);
                                }
                            }
                        });

                        btnClear.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (listener != null) {
                                    listener.onItemClickDelete(position, finalI);
                                }
                            }
                        });

                        holder.gridLayout.addView(view);
                    }
                }
            }

            // Example: with a limit of 3 and three entries, offset equals the limit and no add
            // tile is shown.
            if (offset < visionLimit) {
                holder.gridLayout.addView(addItem);
            }
        } else {
            // Without options there is no value to count, so the title is the plain name and the
            // grid stays empty, with no add tile.
            holder.gridLayout.removeAllViews();
            holder.mustAnswer.setVisibility(vision.isRequired() ? View.VISIBLE : View.GONE);
            holder.itemTitle.setText(vision.getVisionName());
            holder.imgQuestionTip.setVisibility(TextUtils.isEmpty(vision.getVisionHint()) ? View.INVISIBLE : View.VISIBLE);
            holder.imgQuestionTip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onTipClickListener(position);
                    }
                }
            });
        }

        // Every row except the last shows the bottom divider, since data.size() - 1 is the last
        // index.
        if (position < data.size() - 1) {
            holder.dividerOnItemBottom.setVisibility(View.VISIBLE);
        } else {
            holder.dividerOnItemBottom.setVisibility(View.GONE);
        }
    }

    private void bindMultiViewHolder(final MultiViewHolder holder, final int position) {
        final PretrialVision vision = data.get(position);

        if (vision.isRequired()) {
            holder.mustAnswer.setVisibility(View.VISIBLE);
        } else {
            holder.mustAnswer.setVisibility(View.GONE);
        }
        holder.itemTitle.setText(vision.getVisionName());

        if (TextUtils.isEmpty(vision.getVisionHint())) {
            holder.imgQuestionTip.setVisibility(View.INVISIBLE);
        } else {
            holder.imgQuestionTip.setVisibility(View.VISIBLE);
        }

        holder.imgQuestionTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onTipClickListener(position);
                }
            }
        });

        // As in the single row, a recycled grid must be emptied before new tiles are added.
        holder.gridLayout.removeAllViews();

        if (vision.getOptions() != null && vision.getOptions().size() > 0) {
            for (int i = 0; i < vision.getOptions().size(); i++) {
                View view = inflater.inflate(R.layout.item_pretrial_vision_multi_child, holder.gridLayout, false);
                ImageView imgChild = ((ImageView) view.findViewById(R.id.img_child));
                TextView textChild = ((TextView) view.findViewById(R.id.text_child));

                // Each option's selected value is loaded as an image; if loading fails, the add
                // icon is shown instead.
                String url = vision.getOptions().get(i).getSelectedValue();
                Glide.with(context).load(url).error(R.mipmap.icon_pretrial_add_multi_normal).into(imgChild);
                textChild.setText(vision.getOptions().get(i).getOptionName());

                final int finalI = i;
                // Multi tiles have no clear button, so a tap only reports the vision position and
                // the option index.
                imgChild.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onMultiItemClickListener(position, finalI);
                        }
                    }
                });

                holder.gridLayout.addView(view);
            }
        }

        if (position < data.size() - 1) {
            holder.dividerOnItemBottom.setVisibility(View.VISIBLE);
        } else {
            holder.dividerOnItemBottom.setVisibility(View.GONE);
        }
    }

    /**
     * Callbacks for row taps. For single rows, optionPosition is the entry index within the first
     * option's value; for multi rows, it is the option index.
     */
    public interface OnItemClickListener {
        void onSingleItemClickListener(int visionPosition, int optionPosition);

        void onSingleItemAddListener(int visionPosition, int offset, int limit);

        void onMultiItemClickListener(int visionPosition, int optionPosition);

        void onItemClickDelete(int visionPosition, int optionPosition);

        void onTipClickListener(int visionPosition);
    }

    /**
     * ButterKnife.bind in the constructor fills these fields by id. Both holder classes bind the
     * same ids and differ only in the layout they are created from.
     */
    protected static class SingleViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.must_answer)
        TextView mustAnswer;
        @Bind(R.id.item_title)
        TextView itemTitle;
        @Bind(R.id.img_question_tip)
        ImageView imgQuestionTip;
        @Bind(R.id.grid_layout)
        GridLayout gridLayout;
        @Bind(R.id.divider_on_item_bottom)
        View dividerOnItemBottom;

        public SingleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    protected static class MultiViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.must_answer)
        TextView mustAnswer;
        @Bind(R.id.item_title)
        TextView itemTitle;
        @Bind(R.id.img_question_tip)
        ImageView imgQuestionTip;
        @Bind(R.id.grid_layout)
        GridLayout gridLayout;
        @Bind(R.id.divider_on_item_bottom)
        View dividerOnItemBottom;

        public MultiViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
