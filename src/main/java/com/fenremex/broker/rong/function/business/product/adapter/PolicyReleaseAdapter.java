/*
 * Shows a read-only list of PolicyRelease entries, one row each with the release number, creation
 * time string and update content. It registers no listeners and keeps no state beyond the context
 * and list given to the constructor, so that list is the one displayed.
 */
package com.fenremex.broker.rong.function.business.product.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.request.bean.PolicyRelease;

import java.util.List;

public class PolicyReleaseAdapter extends RecyclerView.Adapter<PolicyReleaseAdapter.Holder> {

    private Context mContext;
    private List<PolicyRelease> mData;

    public PolicyReleaseAdapter(Context context, List<PolicyRelease> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_product_policy_release, parent, false);
        return new Holder(itemView);
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        // Both the holder and the entry are checked for null; a null entry skips setting the three
        // texts.
        final PolicyRelease policyRelease = mData.get(position);
        if (null != holder
                && null != policyRelease) {
            holder.textReleaseNo.setText(policyRelease.getReleaseNo());
            holder.textReleaseTime.setText(policyRelease.getCreateTimeStr());
            holder.textReleaseContent.setText(policyRelease.getUpdateContent());
        }
    }

    @Override
    public int getItemCount() {
        // A null list is reported as zero rows instead of throwing.
        return null != mData ? mData.size() : 0;
    }

    class Holder extends RecyclerView.ViewHolder {
        @Bind(R.id.text_release_no)
        TextView textReleaseNo;
        @Bind(R.id.text_release_time)
        TextView textReleaseTime;
        @Bind(R.id.text_release_content)
        TextView textReleaseContent;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
