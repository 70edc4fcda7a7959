/*
 * Holds the views of one member-contribution list row; the constructor fills the annotated fields
 * from the row view so code using the holder can set member name, contribution and join time text.
 */
package com.fenremex.broker.rong.function.business.reward.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenremex.broker.rong.R;

/**
 * 成员贡献
 */

public class RewardTeamContributeHolder extends RecyclerView.ViewHolder{

    @Bind(R.id.tv_member_name)
    public TextView tvMemberName;
    @Bind(R.id.tv_contribution)
    public TextView tvContribution;
    @Bind(R.id.tv_join_time)
    public TextView tvJoinTime;
    @Bind(R.id.view_diver)
    public View viewDiver;

    public RewardTeamContributeHolder(View itemView) {
        super(itemView);
        // The fields stay null until this runs, so it must be the constructor's last step before
        // any field use.
        ButterKnife.bind(this, itemView);
    }

}
