/*
 * Shows question-and-answer entries in a RecyclerView, one row per IssueInfo.DataBean. The adapter
 * keeps the caller's list by reference and inflates item_issue_layout for each holder. Each holder
 * looks up its question, answer and divider views once and reuses them on every bind. A row click
 * is passed, with its adapter position, to whichever listener was set when that holder was
 * created.
 */
package com.fenremex.broker.rong.function.business.common.issue.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.request.bean.IssueInfo;

import java.util.List;

/**
 * 常见问题的Adapter
 */

public class IssueAdapter extends RecyclerView.Adapter<IssueAdapter.Holder> {

    private List<IssueInfo.DataBean> mDataList;

    private Context mContext;

    private OnItemClickListener mOnItemClickListener;

    public IssueAdapter(List<IssueInfo.DataBean> dataList, Context context) {
        mDataList = dataList;
        mContext = context;
    }

    /**
     * Only holders created after this call get the listener, because each Holder copies it in its
     * constructor, so set it before the list is first laid out.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_issue_layout, parent, false);
        return new Holder(itemView, mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        IssueInfo.DataBean item = mDataList.get(position);
        if (holder == null || item == null) {
            return;
        }

        holder.tvQuestionContent.setText(item.getTitle());

        // An empty or null answer shows a fixed placeholder text instead of a blank row.
        if (TextUtils.isEmpty(item.getContent())) {
            holder.tvAnswerContent.setText("暂无~");
        } else {
            holder.tvAnswerContent.setText(item.getContent());
        }

        // Only the last row hides its divider; with 3 items, position 2 gets INVISIBLE, which
        // keeps the row height. The else branch is needed because a recycled holder may still
        // carry the hidden divider from an earlier last row.
        if (position == mDataList.size()-1) {
            holder.divider.setVisibility(View.INVISIBLE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound.
        return mDataList != null ? mDataList.size() : 0;
    }

    class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView tvQuestionContent;

        private TextView tvAnswerContent;

        private OnItemClickListener mOnItemClickListener;

        private View divider;

        public Holder(View itemView, OnItemClickListener onItemClickListener) {
            super(itemView);

            tvQuestionContent = (TextView) itemView.findViewById(R.id.tv_question_content);
            tvAnswerContent = (TextView) itemView.findViewById(R.id.tv_answer_content);
            divider = itemView.findViewById(R.id.divider);

            // Without a listener the row gets no click handler, so onClick runs only when
            // mOnItemClickListener is non-null.
            if (onItemClickListener != null) {
                itemView.setOnClickListener(this);
                this.mOnItemClickListener = onItemClickListener;
            }
        }

        @Override
        public void onClick(View v) {
            mOnItemClickListener.onItemClick(getAdapterPosition(), v);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }
}
