/*
 * Renders one flow entry per row: its message and creation time, a title shown only above the
 * first row, and a result marker shown only for status 2.
 */
package com.fenremex.broker.rong.function.business.home.estatetools.adapter;

import android.content.Context;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.home.bank.adapter.CAdapter;
import com.fenremex.broker.rong.function.otherbase.MultiItemTypeSupport;
import com.fenremex.broker.rong.function.otherbase.ViewHolder;
import com.fenremex.broker.rong.request.bean.ChaDangDetailInfo;

import java.util.List;

public class ChaDangDetailAdapter extends CAdapter<ChaDangDetailInfo.DataBean.ArchiveFlowListBean> {
    public ChaDangDetailAdapter(Context context, List<ChaDangDetailInfo.DataBean.ArchiveFlowListBean> mDatas, int layoutId, MultiItemTypeSupport<ChaDangDetailInfo.DataBean.ArchiveFlowListBean> multiItemTypeSupport) {
        super(context, mDatas, layoutId, multiItemTypeSupport);
    }

    @Override
    public void convert(ViewHolder viewHolder, ChaDangDetailInfo.DataBean.ArchiveFlowListBean item, int position) {
        // The newline puts the message and the time on two lines of a single text view.
        viewHolder.setText(R.id.tv_chadang_detail_msg, item.getMessage() + "\n查档时间：" + item.getCreateTimeStr());
        // The title is turned on or off for every position. That way a row shown at another
        // position never keeps the title meant only for position 0.
        if(position==0){
            viewHolder.setVisibility(R.id.tv_chadang_detail_title);
        }else{
            viewHolder.setVisibilityGone(R.id.tv_chadang_detail_title);
        }
        // The marker is likewise set in both branches, so it follows the current item's status.
        if (item.getStatus() == 2) {
            viewHolder.setVisibility(R.id.tv_query_detail_result);
        } else {
            viewHolder.setVisibilityGone(R.id.tv_query_detail_result);
        }
    }
}
