/*
 * Shows a pretrial questionnaire in a RecyclerView, choosing for each question between a
 * single-choice row and a free-text row. getItemViewType picks SELECT_TYPE when the PretrialText
 * has options and INPUT_TYPE otherwise; onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder passes the row to bindSelectViewHolder or bindInputViewHolder. Typed answers
 * are written straight back into the PretrialText objects of the shared list, while option taps
 * and tip-icon taps are only reported to the OnItemClickListener. getSelectedOptIdList reads the
 * chosen option ids from that same list.
 */
package com.fenremex.broker.rong.function.business.pretrial.adapter;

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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.request.bean.PretrialOption;
import com.fenremex.broker.rong.request.bean.PretrialText;

import java.util.ArrayList;
import java.util.List;

public class PretrialTextAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // 单选问题 1
    private static final int SELECT_TYPE = 1;
    // 输入问题 2
    private static final int INPUT_TYPE = 2;

    private Context context;
    /**
     * The caller's list, held by reference; bindInputViewHolder changes its items as the user
     * types.
     */
    private List<PretrialText> data;
    private OnItemClickListener listener;
    /**
     * Used to inflate the option cells; the rows themselves are inflated with a fresh
     * LayoutInflater from context.
     */
    private LayoutInflater inflater;

    public PretrialTextAdapter(Context context, List<PretrialText> data, OnItemClickListener listener) {
        this.context = context;
        this.data = data;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == SELECT_TYPE) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_pretrial_text_select, parent, false);
            holder = new SelectViewHolder(view);
        } else if (viewType == INPUT_TYPE) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_pretrial_text_input, parent, false);
            holder = new InputViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof SelectViewHolder) {
            bindSelectViewHolder((SelectViewHolder) holder, data.get(position), position);
        } else if (holder instanceof InputViewHolder) {
            bindInputViewHolder((InputViewHolder) holder, data.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null or empty list gives the default type; binding never happens then, because
        // getItemCount is 0.
        if (data == null || data.size() <= 0) {
            return super.getItemViewType(position);
        }
        PretrialText pretrialText = data.get(position);
        // For example, a question with two options gives SELECT_TYPE (1), and one with a null or
        // empty option list gives INPUT_TYPE (2).
        return pretrialText.getOptions() != null && pretrialText.getOptions().size() != 0
                ? SELECT_TYPE : INPUT_TYPE;
    }

    /**
     * 输入问题 ViewHolder
     */
    protected static class InputViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.must_answer)
        TextView mustAnswer;
        @Bind(R.id.qa_title)
        TextView qaTitle;
        @Bind(R.id.img_question_tip)
        ImageView imgQuestionTip;
        @Bind(R.id.qa_input)
        EditText qaInput;
        // 当前绑定的输入监听, 复用时需先移除
        TextWatcher textWatcher;

        public InputViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 单选问题 ViewHolder
     */
    protected static class SelectViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.must_answer)
        TextView mustAnswer;
        @Bind(R.id.qa_title)
        TextView qaTitle;
        @Bind(R.id.img_question_tip)
        ImageView imgQuestionTip;
        @Bind(R.id.grid_layout)
        GridLayout gridLayout;

        public SelectViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private void bindSelectViewHolder(SelectViewHolder holder, PretrialText text, final int position) {
        // 是否必填
        if (text.isRequired()) {
            holder.mustAnswer.setVisibility(View.VISIBLE);
        } else {
            holder.mustAnswer.setVisibility(View.GONE);
        }
        holder.qaTitle.setText(text.getTextName());
        //  是否需要显示提示框
        if (TextUtils.isEmpty(text.getTextHint())) {
            // INVISIBLE keeps the icon's space; the click listener below is still set, but an
            // invisible view receives no taps.
            holder.imgQuestionTip.setVisibility(View.INVISIBLE);
        } else {
            holder.imgQuestionTip.setVisibility(View.VISIBLE);
        }
        //  点击显示提示框
        holder.imgQuestionTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClickTipListener(position);
                }
            }
        });
        // Holders are reused, so the cells of the question bound before are removed first; without
        // this, options would pile up from row to row.
        holder.gridLayout.removeAllViews();
        // 循环加入item条目,  必须循环每次都加载 inflate(R.layout.item_qa_select_child, holder.gridLayout, false)
        for (int i = 0; i < text.getOptions().size(); i++) {
            final int childPosition = i;
            PretrialOption option = text.getOptions().get(childPosition);
            // The grid is passed as parent only so the cell gets GridLayout layout params; attach
            // is false because addView below adds it.
            View view = inflater.inflate(R.layout.item_qa_select_child, holder.gridLayout, false);
            final CheckedTextView itemChild = (CheckedTextView) view.findViewById(R.id.item_child);
            itemChild.setText((option.getOptionName()));
            // A cell is checked when its option id equals the question's selected id, so with no
            // selection no cell is checked.
            itemChild.setChecked(option.getOptionId().equals(text.getSelectedOptId()));
            itemChild.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the checked cell does nothing, and an unchecked one reports the
                    // question position and option index. The adapter changes no check state
                    // itself, so a new choice shows only when the row is bound again.
                    if (!itemChild.isChecked()) {
                        if (listener != null) {
                            listener.onChildClickListener(position, childPosition);
                        }
                    }
                }
            });
            holder.gridLayout.addView(view);
        }
    }


    private void bindInputViewHolder(InputViewHolder holder, final PretrialText text, final int position) {
        // 是否必填
        if (text.isRequired()) {
            holder.mustAnswer.setVisibility(View.VISIBLE);
        } else {
            holder.mustAnswer.setVisibility(View.GONE);
        }
        holder.qaTitle.setText(text.getTextName());
        //  是否需要显示提示框
        if (TextUtils.isEmpty(text.getTextHint())) {
            holder.imgQuestionTip.setVisibility(View.INVISIBLE);
            // With no hint text, the field shows this default placeholder and the tip icon is
            // hidden.
            holder.qaInput.setHint("请输入...");
        } else {
            holder.imgQuestionTip.setVisibility(View.VISIBLE);
            holder.qaInput.setHint(text.getTextHint());
        }
        //  点击显示提示框
        holder.imgQuestionTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClickTipListener(position);
                }
            }
        });
        // The old watcher must come off before setText; otherwise setting this row's text would
        // fire it and write this answer into the question the recycled holder showed before.
        if (holder.textWatcher != null) {
            holder.qaInput.removeTextChangedListener(holder.textWatcher);
        }
        // 数据对应
        if (TextUtils.isEmpty(text.getSelectedOptValue())) {
            // Clearing with null stops a recycled field from still showing the previous question's
            // answer.
            holder.qaInput.setText(null);
        } else {
            holder.qaInput.setText(text.getSelectedOptValue());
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
                // Each edit is stored as the question's answer value, not as its selected option
                // id, so typed answers never appear in getSelectedOptIdList.
                text.setSelectedOptValue(s.toString());
            }
        };
        holder.qaInput.addTextChangedListener(holder.textWatcher);
    }

    /**
     * Callbacks for tip-icon taps, given the question position, and for option taps, given the
     * question position and option index.
     */
    public interface OnItemClickListener {
        void onClickTipListener(int position);

        void onChildClickListener(int position, int childPosition);
    }

    public List<String> getSelectedOptIdList() {
        List<String> selectedOptIdList = new ArrayList<>();
        // Walks the questions in list order and keeps each non-null selected id as a string;
        // questions without a selection are skipped, so an empty result means nothing was chosen.
        for (PretrialText text: data) {
            if (text.getSelectedOptId() != null) selectedOptIdList.add(String.valueOf(text.getSelectedOptId()));
        }
        return selectedOptIdList;
    }
}
