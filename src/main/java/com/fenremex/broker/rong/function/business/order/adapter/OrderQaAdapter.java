package com.fenremex.broker.rong.function.business.order.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.TextView;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.request.bean.Option;
import com.fenremex.broker.rong.request.bean.OrderForm;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderQaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<OrderForm> data;
    private OnItemClickListener listener;
    private LayoutInflater inflater;
    private Map<OrderForm, Long> map;

    private final String INPUT_TEXT = "input-text";
    private final String INPUT_SELECT = "input-select";
    private final int TEXT_TYPE = 0;
    private final int SELECT_TYPE = 1;
    private final int FILE_IMAGE = 2;

    public OrderQaAdapter(Context context, List<OrderForm> data, OnItemClickListener listener) {
        this.data = data;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
        this.map = new HashMap<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view;
        if (viewType == TEXT_TYPE) {
            view = inflater.inflate(R.layout.item_qa_input, parent, false);
            holder = new InputViewHolder(view);
        } else if (viewType == SELECT_TYPE) {
            view = inflater.inflate(R.layout.item_qa_select, parent, false);
            holder = new SelectViewHolder(view);
        } else {
            view = new View(parent.getContext());
            holder = new RecyclerView.ViewHolder(view) {
            };
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof InputViewHolder) {
            bindInputViewHolder((InputViewHolder) holder, data.get(position));
        } else if (holder instanceof SelectViewHolder) {
            bindSelectViewHolder((SelectViewHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position).getType().equals(INPUT_TEXT) ? TEXT_TYPE : (data.get(position).getType().equals(INPUT_SELECT) ? SELECT_TYPE : FILE_IMAGE);
    }

    private void bindInputViewHolder(InputViewHolder holder, final OrderForm orderForm) {
        final String tip = orderForm.getHint();
        if (orderForm.isRequired()) {
            holder.mustAnswer.setVisibility(View.VISIBLE);
        } else {
            holder.mustAnswer.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(tip)) {
            holder.imgTip.setVisibility(View.GONE);
            holder.editText.setHint("请输入");
            holder.imgTip.setOnClickListener(null);
        } else {
            holder.imgTip.setVisibility(View.VISIBLE);
            holder.editText.setHint(tip);
            holder.imgTip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemTipListener(tip);
                }
            });
        }

        holder.qaTitle.setText(orderForm.getName());

        // 复用时先移除旧的监听,避免内容写入其他表单项
        if (holder.textWatcher != null) {
            holder.editText.removeTextChangedListener(holder.textWatcher);
        }
        if (!TextUtils.isEmpty(orderForm.getContent())) {
            holder.editText.setText(orderForm.getContent());
        } else {
            holder.editText.setText(null);
        }
        holder.textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                orderForm.setContent(s.toString());
            }
        };
        holder.editText.addTextChangedListener(holder.textWatcher);
    }

    private void bindSelectViewHolder(final SelectViewHolder holder, int position) {
        final OrderForm orderForm = data.get(position);
        final String tip = orderForm.getHint();
        if (orderForm.isRequired()) {
            holder.mustAnswer.setVisibility(View.VISIBLE);
        } else {
            holder.mustAnswer.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(tip)) {
            holder.imgTip.setVisibility(View.GONE);
            holder.imgTip.setOnClickListener(null);
        } else {
            holder.imgTip.setVisibility(View.VISIBLE);
            holder.imgTip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemTipListener(tip);
                }
            });
        }

        holder.qaTitle.setText(orderForm.getName());

        holder.gridLayout.removeAllViews();

        if (orderForm.getOptions() != null && orderForm.getOptions().size() > 0) {
            for (final Option option : orderForm.getOptions()) {
                final View view = inflater.inflate(R.layout.item_qa_select_child, holder.gridLayout, false);
                final CheckedTextView itemChild = (CheckedTextView) view.findViewById(R.id.item_child);
                itemChild.setText(option.getName());

                if (isAllNotChecked(holder.gridLayout) && !TextUtils.isEmpty(orderForm.getOptionName()) && option.getOptionId() == orderForm.getOptionId()) {
                    itemChild.setChecked(true);
                    map.put(orderForm, option.getOptionId());
                }

                itemChild.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!itemChild.isChecked()) {
                            resetCheckText(holder.gridLayout);
                            map.put(orderForm, option.getOptionId());
                            itemChild.setChecked(true);
                        }
                    }
                });

                holder.gridLayout.addView(view);
            }
        }
    }

    private void resetCheckText(GridLayout layout) {
        if (layout.getChildCount() > 0) {
            for (int i = 0; i < layout.getChildCount(); i++) {
                CheckedTextView ctv = (CheckedTextView) layout.getChildAt(i).findViewById(R.id.item_child);
                ctv.setChecked(false);
            }
        }
    }

    private boolean isAllNotChecked(GridLayout layout) {
        if (layout.getChildCount() > 0) {
            for (int i = 0; i < layout.getChildCount(); i++) {
                CheckedTextView ctv = (CheckedTextView) layout.getChildAt(i).findViewById(R.id.item_child);
                if (ctv.isChecked()) {
                    return false;
                }
            }
        }
        return true;
    }

    public List<OrderForm> getData() {
        return data;
    }

    public Map<OrderForm, Long> getMap() {
        return map;
    }

    private class InputViewHolder extends RecyclerView.ViewHolder {
        TextView mustAnswer;
        TextView qaTitle;
        TextView imgTip;
        EditText editText;
        TextWatcher textWatcher;

        InputViewHolder(View itemView) {
            super(itemView);
            mustAnswer = (TextView) itemView.findViewById(R.id.must_answer);
            qaTitle = (TextView) itemView.findViewById(R.id.qa_title);
            imgTip = (TextView) itemView.findViewById(R.id.img_question_tip);
            editText = (EditText) itemView.findViewById(R.id.qa_input);
        }
    }

    private class SelectViewHolder extends RecyclerView.ViewHolder {
        TextView mustAnswer;
        TextView qaTitle;
        TextView imgTip;
        GridLayout gridLayout;

        SelectViewHolder(View itemView) {
            super(itemView);
            mustAnswer = (TextView) itemView.findViewById(R.id.must_answer);
            qaTitle = (TextView) itemView.findViewById(R.id.qa_title);
            imgTip = (TextView) itemView.findViewById(R.id.img_question_tip);
            gridLayout = (GridLayout) itemView.findViewById(R.id.grid_layout);
        }
    }

    /**
     * Adapter内元素的交互回调
     */
    public interface OnItemClickListener {
        void onItemTipListener(String tip);

        void onItemInputListener();

        void onItemSelectListener(int position, Option option, List<OrderForm> data);
    }
}
