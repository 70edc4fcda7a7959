/*
 * Lists match records in a RecyclerView with two modes, switched by the isDelete flag. In normal
 * mode each row shows a record and reports taps; in delete mode each row adds a check mark the
 * user toggles to pick records. Picked records are kept in matchNos, which the host reads through
 * getMatchNos; a long press in normal mode adds the pressed record before the listener is told.
 * Every position gets the same view type, chosen from isDelete, so a mode change shows up only as
 * rows are rebound.
 */
package com.fenremex.broker.rong.function.business.smart.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.request.bean.MatchRecord;
import com.fenremex.broker.rong.widget.supertextview.SuperTextView;

import java.util.ArrayList;
import java.util.List;

public class AssetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<MatchRecord> data;
    private LayoutInflater inflater;
    /**
     * Row layout codes returned by getItemViewType and passed back as the first argument of
     * onItemClickListener, so the listener can tell a normal tap from a check toggle.
     */
    private final int NORMAL_ITEM_VIEW_TYPE = 0;
    private final int DELETE_ITEM_VIEW_TYPE = 1;
    private OnItemClickListener clickListener;
    /**
     * Mode flag read by getItemViewType and the long-click handler; it changes only through
     * setDelete.
     */
    private boolean isDelete = false;
    /**
     * Records currently picked. Membership is tested with List.contains and remove, so it follows
     * MatchRecord.equals, and duplicates are kept out by checking before each add.
     */
    private List<MatchRecord> matchNos;

    public AssetAdapter(Context context, List<MatchRecord> data, OnItemClickListener
            clickListener) {
        this.context = context;
        this.data = data;
        this.clickListener = clickListener;
        this.inflater = LayoutInflater.from(context);
        this.matchNos = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Any view type other than 0 inflates the delete row.
        if (viewType == NORMAL_ITEM_VIEW_TYPE) {
            View view = inflater.inflate(R.layout.item_asset_record_normal, parent, false);
            viewHolder = new NormalViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_asset_record_delete, parent, false);
            viewHolder = new DeleteViewHolder(view);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's class, not the current isDelete value, decides how to bind, so a holder
        // always gets the layout it was created with.
        if (holder instanceof NormalViewHolder) {
            bindNormalViewHolder((NormalViewHolder) holder, position);
        } else {
            bindDeleteViewHolder((DeleteViewHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return isDelete ? DELETE_ITEM_VIEW_TYPE : NORMAL_ITEM_VIEW_TYPE;
    }

    private void bindNormalViewHolder(NormalViewHolder holder, final int position) {
        final MatchRecord record = data.get(position);
        holder.tvName.setText(record.getCustName());
        int pretrialCount = record.getPretrials();
        // The pretrial badge is shown only for a positive count; zero or a negative count sets it
        // GONE, which also removes its space.
        if (pretrialCount > 0) {
            holder.stvPretrialCount.setVisibility(View.VISIBLE);
            holder.stvPretrialCount.setText(String.format(context.getString(R.string
                    .asset_record_text_pretrial_count), pretrialCount));
        } else {
            holder.stvPretrialCount.setVisibility(View.GONE);
        }
        int productCount = record.getProductCount();
        // %1$d prints the first argument as a plain decimal integer, e.g. 12 becomes "12".
        holder.tvProductCount.setText(String.format("%1$d", productCount));
        double loanAmount = record.getLoanAmount();
        holder.tvLoanAmount.setText(String.format(context.getString(R.string
                .asset_record_text_loan_amount), loanAmount));
        int sortType = record.getSortType();
        String sortTypeStr = "";
        // Sort types 0 to 3 each map to their own label; any other value leaves the label empty.
        switch (sortType) {
            case 0:
                sortTypeStr = context.getString(R.string.asset_record_text_sort_type_00);
                break;
            case 1:
                sortTypeStr = context.getString(R.string.asset_record_text_sort_type_01);
                break;
            case 2:
                sortTypeStr = context.getString(R.string.asset_record_text_sort_type_02);
                break;
            case 3:
                sortTypeStr = context.getString(R.string.asset_record_text_sort_type_03);
                break;
        }
        holder.tvSortType.setText(sortTypeStr);
        String createTimeStr = record.getCreateTimeStr();
        // Null and empty times both end up as empty text.
        if (TextUtils.isEmpty(createTimeStr)) {
            createTimeStr = "";
        }
        holder.tvTime.setText(createTimeStr);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A normal tap only reports NORMAL_ITEM_VIEW_TYPE and the position; it does not
                // touch matchNos.
                if (clickListener != null) clickListener.onItemClickListener(NORMAL_ITEM_VIEW_TYPE, position);
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Outside delete mode, a long press adds the pressed record to matchNos, so it
                // shows as checked when delete rows are later bound. It then returns true to
                // consume the press. In delete mode, or with no listener, it returns false and
                // leaves the press unhandled.
                if (clickListener != null && !isDelete) {
                    if (!matchNos.contains(record)) {
                        matchNos.add(record);
                    }
                    clickListener.onItemLongClickListener();
                    return true;
                }
                return false;
            }
        });
    }

    private void bindDeleteViewHolder(DeleteViewHolder holder, final int position) {
        final MatchRecord record = data.get(position);
        // Returning true from onTouch consumes every touch on the scroll view, so the user cannot
        // scroll it in a delete row.
        holder.scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        final AppCompatCheckedTextView btnCheck = holder.btnCheck;
        // Holders are reused across positions, so the check state is reset from matchNos on every
        // bind instead of being kept from the previous record.
        if (matchNos.contains(record)) {
            btnCheck.setChecked(true);
        } else {
            btnCheck.setChecked(false);
        }
        holder.tvName.setText(record.getCustName());
        int pretrialCount = record.getPretrials();
        if (pretrialCount > 0) {
            holder.stvPretrialCount.setVisibility(View.VISIBLE);
            holder.stvPretrialCount.setText(String.format(context.getString(R.string
                            .asset_record_text_pretrial_count),
                    pretrialCount));
        } else {
            holder.stvPretrialCount.setVisibility(View.GONE);
        }
        int productCount = record.getProductCount();
        holder.tvProductCount.setText((String.format("%1$d", productCount)));
        double loanAmount = record.getLoanAmount();
        holder.tvLoanAmount.setText(String.format(context.getString(R.string.asset_record_text_loan_amount),
                loanAmount));
        int sortType = record.getSortType();
        String sortTypeStr = "";
        switch (sortType) {
            case 0:
                sortTypeStr = context.getString(R.string.asset_record_text_sort_type_00);
                break;
            case 1:
                sortTypeStr = context.getString(R.string.asset_record_text_sort_type_01);
                break;
            case 2:
                sortTypeStr = context.getString(R.string.asset_record_text_sort_type_02);
                break;
            case 3:
                sortTypeStr = context.getString(R.string.asset_record_text_sort_type_03);
                break;
        }
        holder.tvSortType.setText(sortTypeStr);
        String createTimeStr = record.getCreateTimeStr();
        if (TextUtils.isEmpty(createTimeStr)) {
            createTimeStr = "";
        }
        holder.tvTime.setText(createTimeStr);
        // Without a listener the tap does nothing, not even toggle the check.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    // The check is flipped first and matchNos is then synced to the new state, so
                    // the listener, called last, already sees the updated list. E.g. tapping an
                    // unchecked row adds its record, and tapping it again removes it.
                    btnCheck.setChecked(!btnCheck.isChecked());
                    if (btnCheck.isChecked()) {
                        if (!matchNos.contains(record)) {
                            matchNos.add(record);
                        }
                    } else {
                        if (matchNos.contains(record)) {
                            matchNos.remove(record);
                        }
                    }
                    clickListener.onItemClickListener(DELETE_ITEM_VIEW_TYPE, position);
                }

            }
        });

    }

    public boolean isDelete() {
        return isDelete;
    }

    /**
     * Only flips the flag. Rows already on screen keep their layout until the adapter rebinds
     * them, and matchNos is left as it is.
     */
    public void setDelete(boolean delete) {
        this.isDelete = delete;
    }

    /**
     * Returns the adapter's own list, not a copy, so the caller's changes to it alter which rows
     * bind as checked.
     */
    public List<MatchRecord> getMatchNos() {
        return matchNos;
    }

    /**
     * Holder for normal-mode rows; ButterKnife.bind fills the annotated fields from the row view
     * when the holder is created.
     */
    static class NormalViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.stv_pretrial_count)
        SuperTextView stvPretrialCount;
        @Bind(R.id.tv_loan_amount)
        TextView tvLoanAmount;
        @Bind(R.id.tv_sort_type)
        TextView tvSortType;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_product_count)
        TextView tvProductCount;

        NormalViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for delete-mode rows, with the normal row's fields plus the check button, the
     * tappable item layout and the horizontal scroll view.
     */
    static class DeleteViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.btn_check)
        AppCompatCheckedTextView btnCheck;
        @Bind(R.id.item_layout)
        RelativeLayout itemLayout;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.stv_pretrial_count)
        SuperTextView stvPretrialCount;
        @Bind(R.id.tv_loan_amount)
        TextView tvLoanAmount;
        @Bind(R.id.tv_sort_type)
        TextView tvSortType;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_product_count)
        TextView tvProductCount;
        @Bind(R.id.scroll_view)
        HorizontalScrollView scrollView;


        DeleteViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * onItemClickListener receives a row layout code and position for taps in either mode.
     * onItemLongClickListener is called after a long press in normal mode has added its record to
     * matchNos.
     */
    public interface OnItemClickListener {
        void onItemClickListener(int type, int position);

        void onItemLongClickListener();
    }
}
