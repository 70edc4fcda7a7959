/*
 * Lists loan agencies in one RecyclerView whose rows come in four kinds: a grid of history
 * agencies, a grid of popular agencies, a single no-limit entry and a plain agency row.
 * getItemViewType returns each SortLoanAgency's type, and onCreateViewHolder picks the layout and
 * holder class from that type. onBindViewHolder then dispatches on the holder's class to the
 * matching bind method. Every tap ends in the adapter's own OnItemClickListener, either as the
 * chosen LoanAgency or as a no-limit choice.
 */
package com.fenremex.broker.rong.function.business.product.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.request.bean.LoanAgency;
import com.fenremex.broker.rong.request.bean.SortLoanAgency;
import com.fenremex.broker.rong.widget.CircleImageView;
import com.fenremex.broker.rong.widget.MyGridView;

import java.util.List;

/**
 * Uses the base ViewHolder type so one adapter can serve four holder classes that share no other
 * parent.
 */
public class LoanAgencyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<SortLoanAgency> data;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;

    public LoanAgencyAdapter(Context context, List<SortLoanAgency> data) {
        mContext = context;
        this.data = data;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Any type other than the three named constants falls through to a normal agency row, so a
        // new row kind needs its own branch here and in onBindViewHolder.
        RecyclerView.ViewHolder holder;

        // 1: 历史, 2: 热门, 3: 不限, 其他: 普通机构
        if (SortLoanAgency.TYPE_HISTORY == viewType) {
            View itemView = inflater.inflate(R.layout.item_agency_history, parent, false);
            holder = new HistoryHolder(itemView);

        } else if (SortLoanAgency.TYPE_HOT == viewType) {
            View itemView = inflater.inflate(R.layout.item_agency_hot, parent, false);
            holder = new HotHolder(itemView);

        } else if (SortLoanAgency.TYPE_NO_LIMIT == viewType) {
            View itemView = inflater.inflate(R.layout.item_agency_no_limit, parent, false);
            holder = new NoLimitHolder(itemView);

        } else {
            View itemView = inflater.inflate(R.layout.item_agency_normal, parent, false);
            holder = new NormalHolder(itemView);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final SortLoanAgency itemData = data.get(position);
        if (holder == null || itemData == null) {
            return;
        }

        // Dispatching on the holder's class matches the view type because onCreateViewHolder built
        // each holder from that type; any holder that is none of the first three is cast to
        // NormalHolder.
        if (holder instanceof HistoryHolder) {
            bindHistory((HistoryHolder) holder, itemData);

        } else if (holder instanceof HotHolder) {
            bindHot((HotHolder) holder, itemData);

        } else if (holder instanceof NoLimitHolder) {
            bindNoLimit((NoLimitHolder) holder, itemData);

        } else {
            bindNormal((NormalHolder) holder, itemData);
        }
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Indexes data directly; getItemCount reports rows only for a non-null list, so this runs
        // only when data is set.
        return data.get(position).getType();
    }

    /**
     * 绑定历史申请数据
     */
    private void bindHistory(HistoryHolder holder, final SortLoanAgency itemData) {
        // A new GridAgencyAdapter is built on every bind, so the grid shows the histories of the
        // SortLoanAgency now at this position.
        GridAgencyAdapter adapter = new GridAgencyAdapter(mContext, itemData.getHistories());
        holder.gridView.setAdapter(adapter);
        holder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mOnItemClickListener != null) {
                    // The tapped grid position is looked up in getHistories again when the click
                    // happens.
                    mOnItemClickListener.onClickAgency(itemData.getHistories().get(position));
                }
            }
        });
    }

    /**
     * 绑定热门机构数据
     */
    private void bindHot(HotHolder holder, final SortLoanAgency itemData) {
        // Works like bindHistory, but feeds the grid from getHots.
        GridAgencyAdapter adapter = new GridAgencyAdapter(mContext, itemData.getHots());
        holder.gridView.setAdapter(adapter);
        holder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onClickAgency(itemData.getHots().get(position));
                }
            }
        });
    }

    /**
     * 绑定不想限定额度的数据
     */
    private void bindNoLimit(NoLimitHolder holder, SortLoanAgency itemData) {
        // The no-limit row shows only its layout, so binding it just wires the click.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onClickNoLimit();
                }
            }
        });
    }

    /**
     * 绑定非置顶数据
     */
    private void bindNormal(NormalHolder holder, final SortLoanAgency itemData) {
        // getLoanAgency must be non-null for a normal row; if the icon fails to load, the default
        // avatar is shown.
        Glide.with(mContext)
                .load(itemData.getLoanAgency().getAgencyIcon())
                .error(R.mipmap.icon_default_agency_avatar)
                .dontAnimate()
                .into(holder.civAgencyLogo);
        holder.tvAgencyName.setText(itemData.getLoanAgency().getAgencyName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // itemData is captured at each bind, so a recycled row reports the agency it
                    // was last bound to.
                    mOnItemClickListener.onClickAgency(itemData.getLoanAgency());
                }
            }
        });
    }

    static class HistoryHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.grid_view)
        MyGridView gridView;

        public HistoryHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    static class HotHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.grid_view)
        MyGridView gridView;

        public HotHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Has no bound views, so it needs no ButterKnife call.
     */
    static class NoLimitHolder extends RecyclerView.ViewHolder {

        public NoLimitHolder(View itemView) {
            super(itemView);
        }
    }

    static class NormalHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.civ_agency_logo)
        CircleImageView civAgencyLogo;
        @Bind(R.id.tv_agency_name)
        TextView tvAgencyName;

        public NormalHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives every tap from the four row kinds: onClickNoLimit for the no-limit row, and
     * onClickAgency for a grid cell or a normal row.
     */
    public interface OnItemClickListener {
        void onClickNoLimit();

        void onClickAgency(LoanAgency loanAgency);
    }
}
