/*
 * Shows a list of invites as RecyclerView rows, each giving the invite's name and creation-time
 * string. Views are inflated from one layout through the context given at construction. The
 * holder's text views are filled by ButterKnife when the holder is built. The list is kept by
 * reference and is never replaced after construction.
 */
package com.fenremex.broker.rong.function.business.personal.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.request.bean.Invite;

import java.util.List;

public class InviteAdapter extends RecyclerView.Adapter<InviteAdapter.Holder> {

    private Context mContext;
    private List<Invite> mInvites;


    public InviteAdapter(Context context, List<Invite> invites) {
        super();
        mContext = context;
        mInvites = invites;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A new LayoutInflater lookup is done for every row created; the parent and false let the
        // layout's params apply without attaching the row.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_invite, parent, false);
        Holder holder = new Holder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Invite item = mInvites.get(position);
        // A null item leaves the row's views as they are, so a recycled row keeps the text it
        // showed before.
        if (holder != null && item != null) {
            holder.tvName.setText(item.getName());
            holder.tvCreateTime.setText(item.getCreateTimeStr());
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mInvites != null ? mInvites.size() : 0;
    }

    /**
     * Package-private fields, written by the binder in the same package.
     */
    class Holder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_label)
        TextView tvCreateTime;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
