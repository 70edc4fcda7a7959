/*
 * Drives a RecyclerView form of LoanMatch rows. getItemViewType sorts each row into one of three
 * kinds: a select row with a grid of checkable options, a parent row with a grid of labelled
 * fields (one per child), or a single field row. Every bind method reads and writes the shared
 * dataMap, which getDataMap also exposes. A select row maps to its chosen option, and an input
 * item maps to itself while its field holds text. When a new option is picked, the rows that
 * depend on the old choice are collected before that choice is cleared. The new choice is then
 * recorded and reported through LoanMatchListener, which also receives tip clicks, clicks on
 * fields that can't be typed in, and every text change.
 */
package com.fenremex.broker.rong.function.business.smart.adapter;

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
import com.fenremex.broker.rong.request.bean.LoanMatch;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoanMatchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Values compared with LoanMatch.getMatchType(). "select" alone makes a select row; "input"
     * makes fields directly editable, and any other type makes them click-only with the first
     * scope as default text.
     */
    private static final String NUMBER = "number";
    private static final String INPUT = "input";
    private static final String SELECT = "select";

    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder to pick the
     * layout and holder.
     */
    private static final int SELECT_TYPE = 0;
    private static final int PARENT_TYPE = 1;
    private static final int CHILD_TYPE = 2;

    /**
     * Rows in display order; traverseChild also scans this list for rows whose matchPid equals a
     * given option's matchId.
     */
    private List<LoanMatch> data;
    /**
     * Shared selection and input state, keyed by row or child item: select rows map to the chosen
     * option, input items map to themselves while their text is non-empty.
     */
    private Map<LoanMatch, LoanMatch> dataMap;

    private LayoutInflater inflater;
    private Context context;

    private LoanMatchListener listener;

    public LoanMatchAdapter(Context context, List<LoanMatch> data, LoanMatchListener listener) {
        this.context = context;
        this.data = data;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
        // Starts empty; it fills from matchValue during binding and from user clicks and typing.
        dataMap = new HashMap<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewSelect, viewInput;

        // Left null when viewType is none of the three codes.
        RecyclerView.ViewHolder holder = null;

        if (viewType == SELECT_TYPE) {
            viewSelect = inflater.inflate(R.layout.item_sm_select, parent, false);
            holder = new SelectViewHolder(viewSelect);
        } else if (viewType == PARENT_TYPE) {
            viewInput = inflater.inflate(R.layout.item_sm_parent_type, parent, false);
            holder = new ParentInputHolder(viewInput);
        } else if (viewType == CHILD_TYPE) {
            viewInput = inflater.inflate(R.layout.item_sm_child_type, parent, false);
            holder = new ChildInputHolder(viewInput);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final LoanMatch loanMatch = data.get(position);
        if (holder instanceof SelectViewHolder) {
            bindSelectHolder((SelectViewHolder) holder, loanMatch, position);
        } else if (holder instanceof ParentInputHolder) {
            bindParentTypeHolder((ParentInputHolder) holder, loanMatch, position);
        } else if (holder instanceof ChildInputHolder) {
            bindChildTypeHolder((ChildInputHolder) holder, loanMatch, position);
        }
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        String type = data.get(position).getMatchType();
        LoanMatch loanMatch = data.get(position);
        return TextUtils.equals(type, SELECT) ? SELECT_TYPE :
                (loanMatch.getChildren() != null && loanMatch.getChildren().size() > 0
                        ? PARENT_TYPE :
                        (loanMatch.getChildren() == null ||
                                loanMatch.getChildren().size() == 0 ? CHILD_TYPE : -1));
    }

    /**
     * Rebuilds the option grid on every bind, so the recycled holder drops the previous row's
     * options before the current ones are added.
     */
    private void bindSelectHolder(final SelectViewHolder holder, final LoanMatch loanMatch, final int position) {
        holder.itemTitle.setText(loanMatch.getName());
        if (TextUtils.isEmpty(loanMatch.getHint())) {
            holder.itemTip.setVisibility(View.GONE);
            holder.itemTip.setOnClickListener(null);
        } else {
            holder.itemTip.setVisibility(View.VISIBLE);
            holder.itemTip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemTipClickListener(position);
                }
            });
        }
        holder.itemLayoutChildren.removeAllViews();
        if (loanMatch.getChildren() != null) {
            for (final LoanMatch child : loanMatch.getChildren()) {
                View view = inflater.inflate(R.layout.item_sm_select_child, holder.itemLayoutChildren, false);
                final CheckedTextView itemChild = (CheckedTextView) view.findViewById(R.id.item_child);
                itemChild.setText(child.getName());
                // Preselection from matchValue happens only while nothing is recorded for this
                // row, so a later user choice is not overwritten on rebind. Example: matchValue
                // "12" records the child whose matchId is 12.
                if (!TextUtils.isEmpty(loanMatch.getMatchValue())) {
                    if (dataMap.get(loanMatch) == null && TextUtils.equals(loanMatch.getMatchValue(), String.valueOf(child.getMatchId()))) {
                        dataMap.put(loanMatch, child);
                    }
                }
                // Only the options already added in this bind are checked, so at most one option
                // ends up checked: the first child equal to the recorded choice.
                if (isAllNotChecked(holder.itemLayoutChildren)) {
                    if (dataMap.get(loanMatch) != null && child.equals(dataMap.get(loanMatch))) {
                        itemChild.setChecked(true);
                    }
                }
                itemChild.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicking the checked option does nothing. The order matters: dependents
                        // are gathered while the old choice is still in dataMap, then the old
                        // chain is cleared, then the new choice is stored, and only after that are
                        // the listener and check marks updated.
                        if (!itemChild.isChecked()) {
                            List<LoanMatch> need2DeleteList = getChildSelectList(loanMatch);
                            removeSelectedData(loanMatch);
                            dataMap.put(loanMatch, child);
                            listener.onItemClickListener(position, child, need2DeleteList);
                            resetCheckText(holder.itemLayoutChildren);
                            itemChild.setChecked(true);
                        }
                    }
                });
                holder.itemLayoutChildren.addView(view);
            }
        }
    }

    /**
     * Builds one title/input/unit row per child, with the unit taken from the parent row, not the
     * child.
     */
    private void bindParentTypeHolder(final ParentInputHolder holder, final LoanMatch loanMatch, final int position) {
        holder.itemTitle.setText(loanMatch.getName());
        if (TextUtils.isEmpty(loanMatch.getHint())) {
            holder.itemTip.setVisibility(View.GONE);
            holder.itemTip.setOnClickListener(null);
        } else {
            holder.itemTip.setVisibility(View.VISIBLE);
            holder.itemTip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemTipClickListener(position);
                }
            });
        }
        holder.itemLayoutChildren.removeAllViews();
        if (loanMatch.getChildren() != null) {
            for (final LoanMatch child : loanMatch.getChildren()) {
                View view = inflater.inflate(R.layout.item_sm_parent_child, holder.itemLayoutChildren, false);
                TextView title = (TextView) view.findViewById(R.id.item_title);
                final EditText input = (EditText) view.findViewById(R.id.item_input);
                TextView unit = (TextView) view.findViewById(R.id.item_unit);

                title.setText(child.getName());

                if (!TextUtils.isEmpty(loanMatch.getUnit())) {
                    unit.setText(loanMatch.getUnit());
                } else {
                    unit.setText("");
                }

                // "input" children are typed into directly. Other types can't take focus, and
                // their clicks go to onItemEditClickListener with the field and child. Both paths
                // record non-empty text as the child's content and drop the child from dataMap
                // when the field is emptied.
                if (TextUtils.equals(child.getMatchType(), INPUT)) {
                    input.setFocusable(true);
                    input.setLongClickable(true);
                    input.setOnClickListener(null);
                    input.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            if (!s.toString().isEmpty()) {
                                child.setContent(s.toString());
                                dataMap.put(child, child);
                            } else {
                                dataMap.remove(child);
                            }
                            listener.onItemEditChangeListener();
                        }
                    });
                } else {
                    input.setFocusable(false);
                    input.setLongClickable(false);
                    input.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onItemEditClickListener(input, child);
                        }
                    });
                    input.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            if (!s.toString().isEmpty()) {
                                child.setContent(s.toString());
                                dataMap.put(child, child);
                            } else {
                                dataMap.remove(child);
                            }
                            listener.onItemEditChangeListener();
                        }
                    });
                }

                // The watcher is already attached here, so this setText records matchValue as
                // content in dataMap and notifies the listener. It runs only while no entry exists
                // yet.
                if (!TextUtils.isEmpty(child.getMatchValue()) &&
                        dataMap.get(child) == null) {
                    input.setText(child.getMatchValue());
                }

                // A recorded non-empty content wins. Otherwise an "input" child shows blank and
                // any other type shows its first scope value; either setText also passes through
                // the watcher.
                if (dataMap.get(child) != null && !TextUtils.isEmpty(child.getContent().trim())) {
                    input.setText(child.getContent());
                } else {
                    if (TextUtils.equals(child.getMatchType(), INPUT)) {
                        input.setText("");
                    } else {
                        if (child.getScopes() != null && child.getScopes().size() > 0) {
                            input.setText(String.valueOf(child.getScopes().get(0)));
                        } else {
                            input.setText("");
                        }
                    }
                }

                holder.itemLayoutChildren.addView(view);
            }
        }
    }

    /**
     * Detaches the watcher left by the previous bind first, so the setText calls below can't write
     * into the item that holder showed before.
     */
    private void bindChildTypeHolder(final ChildInputHolder holder, final LoanMatch loanMatch, final int position) {
        holder.itemInput.removeTextChangedListener(holder.textWatcher);
        holder.itemTitle.setText(loanMatch.getName());

        if (!TextUtils.isEmpty(loanMatch.getUnit())) {
            holder.itemUnit.setText(loanMatch.getUnit());
        } else {
            holder.itemUnit.setText("");
        }

        // These setText calls run with no watcher attached, so they show state without changing
        // dataMap.
        if (dataMap.get(loanMatch) != null && !TextUtils.isEmpty(loanMatch.getContent().trim())) {
            holder.itemInput.setText(loanMatch.getContent());
        } else {
            if (TextUtils.equals(loanMatch.getMatchType(), INPUT)) {
                holder.itemInput.setText("");
            } else {
                if (loanMatch.getScopes() != null && loanMatch.getScopes().size() > 0) {
                    holder.itemInput.setText(String.valueOf(loanMatch.getScopes().get(0)));
                } else {
                    holder.itemInput.setText("");
                }
            }
        }

        // Same split as in parent rows: "input" rows are typed into, while others are click-only
        // and hand the field to onItemEditClickListener. The new watcher is kept in the holder so
        // the next bind can remove it.
        if (TextUtils.equals(loanMatch.getMatchType(), INPUT)) {
            holder.itemInput.setLongClickable(true);
            holder.itemInput.setFocusable(true);
            holder.itemInput.setOnClickListener(null);

            holder.itemInput.addTextChangedListener(holder.textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (!s.toString().isEmpty()) {
                        loanMatch.setContent(s.toString());
                        dataMap.put(loanMatch, loanMatch);
                    } else {
                        dataMap.remove(loanMatch);
                    }
                    listener.onItemEditChangeListener();
                }
            });
        } else {
            holder.itemInput.setLongClickable(false);
            holder.itemInput.setFocusable(false);
            holder.itemInput.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemEditClickListener(holder.itemInput, loanMatch);
                }
            });
            holder.itemInput.addTextChangedListener(holder.textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (!s.toString().isEmpty()) {
                        loanMatch.setContent(s.toString());
                        dataMap.put(loanMatch, loanMatch);
                    } else {
                        dataMap.remove(loanMatch);
                    }
                    listener.onItemEditChangeListener();
                }
            });
        }

        // Runs after the watcher is attached, so the first showing of matchValue is also recorded
        // in dataMap as content.
        if (!TextUtils.isEmpty(loanMatch.getMatchValue()) &&
                dataMap.get(loanMatch) == null) {
            holder.itemInput.setText(loanMatch.getMatchValue());
        }
    }

    /**
     * 根据指定的LoanMatch删除选中后的孩子集合
     */
    private void removeSelectedData(LoanMatch loanMatch) {
        // Looks for a recorded key whose matchPid equals this row's matchId and falls back to the
        // row itself. Only the first such key in the map's iteration order is taken, because of
        // the break.
        LoanMatch need2Remove = loanMatch;
        for (Map.Entry<LoanMatch, LoanMatch> entry : dataMap.entrySet()) {
            if (entry.getKey().getMatchPid() == loanMatch.getMatchId()) {
                need2Remove = entry.getKey();
                break;
            }
        }
        // When the recorded value is itself a "select" row, its own dependent entry is cleared
        // first by recursion, and then this entry is removed.
        if (dataMap.get(need2Remove) != null) {
            LoanMatch child = dataMap.get(need2Remove);
            if (child != null && child.getMatchType().equals(SELECT)) {
                removeSelectedData(child);
            }
            dataMap.remove(need2Remove);
        }
    }

    /**
     * 根据当前点击的select类型的LoanMatch获取不满足选中后的所有孩子
     */
    private List<LoanMatch> getChildSelectList(LoanMatch loanMatch) {
        // Empty when this select row has no recorded choice; otherwise all rows that hang,
        // directly or through recorded choices, off the current option.
        List<LoanMatch> selectList = new ArrayList<>();
        if (dataMap.get(loanMatch) != null) {
            selectList.addAll(traverseChild(dataMap.get(loanMatch)));
        }
        return selectList;
    }

    /**
     * Collects rows whose matchPid equals this option's matchId and then descends through the
     * recorded value of each. Example: option id 5 gives rows X and Y with pid 5; if X has chosen
     * option id 9, the rows with pid 9 are added after them.
     */
    private List<LoanMatch> traverseChild(LoanMatch loanMatch) {
        List<LoanMatch> selectList = new ArrayList<>();
        for (LoanMatch itemData : data) {
            if (itemData.getMatchPid() == loanMatch.getMatchId()) {
                selectList.add(itemData);
            }
        }
        if (selectList.size() > 0) {
            // iterate over a copy, the list grows while descending
            for (LoanMatch itemData : new ArrayList<>(selectList)) {
                // Only rows that have a recorded value are descended into; the others are leaf
                // results.
                if (dataMap.get(itemData) != null) {
                    selectList.addAll(traverseChild(dataMap.get(itemData)));
                }
            }
        }
        return selectList;
    }

    /**
     * select类型选中后重置其余文本为未选中
     */
    private void resetCheckText(GridLayout parentLayout) {
        if (parentLayout.getChildCount() > 0) {
            for (int i = 0; i < parentLayout.getChildCount(); i++) {
                CheckedTextView ctv = (CheckedTextView) parentLayout.getChildAt(i).findViewById(R.id.item_child);
                ctv.setChecked(false);
            }
        }
    }

    /**
     * 判断select的孩子是否全部为未选中
     */
    private boolean isAllNotChecked(GridLayout layout) {
        // An empty grid counts as all unchecked, which lets the first matching option bound be
        // checked.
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

    /**
     * Callbacks the adapter fires. onItemClickListener carries the row position, the chosen option
     * and the dependent rows gathered before the old choice was cleared.
     */
    public interface LoanMatchListener {
        void onItemClickListener(int position, LoanMatch selected, List<LoanMatch> need2DeleteList);

        void onItemTipClickListener(int position);

        void onItemEditClickListener(EditText editText, LoanMatch loanMatch);

        void onItemEditChangeListener();
    }

    /**
     * Holder for select rows; the grid receives one inflated item_sm_select_child view per option.
     */
    public class SelectViewHolder extends RecyclerView.ViewHolder {
        TextView itemTitle, itemTip;
        GridLayout itemLayoutChildren;

        public SelectViewHolder(View itemView) {
            super(itemView);
            itemTitle = (TextView) itemView.findViewById(R.id.item_title);
            itemTip = (TextView) itemView.findViewById(R.id.item_tip);
            itemLayoutChildren = (GridLayout) itemView.findViewById(R.id.item_layout_children);
        }
    }

    /**
     * Holder for rows with children; the grid receives one title/input/unit view per child.
     */
    public class ParentInputHolder extends RecyclerView.ViewHolder {
        TextView itemTitle, itemTip;
        GridLayout itemLayoutChildren;

        public ParentInputHolder(View itemView) {
            super(itemView);
            itemTitle = (TextView) itemView.findViewById(R.id.item_title);
            itemTip = (TextView) itemView.findViewById(R.id.item_tip);
            itemLayoutChildren = (GridLayout) itemView.findViewById(R.id.item_layout_children);
        }
    }

    /**
     * Holder for single field rows. textWatcher remembers the watcher attached in the last bind so
     * it can be detached before rebinding.
     */
    public class ChildInputHolder extends RecyclerView.ViewHolder {
        TextView itemTitle, itemUnit;
        EditText itemInput;
        TextWatcher textWatcher;

        public ChildInputHolder(View itemView) {
            super(itemView);
            itemTitle = (TextView) itemView.findViewById(R.id.item_title);
            itemInput = (EditText) itemView.findViewById(R.id.item_input);
            itemUnit = (TextView) itemView.findViewById(R.id.item_unit);
        }
    }

    /**
     * Returns the live map itself, so callers read and change the same state the adapter uses.
     */
    public Map<LoanMatch, LoanMatch> getDataMap() {
        return dataMap;
    }
}
