/*
 * Holds the views of one team order row for TeamOrderUnifyAdapter. The constructor fills the
 * annotated fields at once through ButterKnife.bind, so the adapter can use them right after
 * creating the holder.
 */
package com.fenremex.broker.rong.function.business.partner.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.widget.supertextview.SuperTextView;

public class TeamOrderUnifyHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.red_point) SuperTextView redPoint;
    @Bind(R.id.tv_agent_name) TextView tvAgentName;                     //经纪人名字
    @Bind(R.id.tv_status) TextView tvStatus;                            //流程状态
    @Bind(R.id.tv_des) TextView tvDes;                                  //描述
    @Bind(R.id.tv_create_time) TextView tvCreateTime;                   //时间
    @Bind(R.id.tv_label) TextView tvLabel;                              //标签
    /**
     * The only view besides the row itself that TeamOrderUnifyAdapter gives its own click
     * listener; a tap here searches by the item's name.
     */
    @Bind(R.id.iv_search) ImageView ivSearch;                           //搜索按钮


    public TeamOrderUnifyHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
