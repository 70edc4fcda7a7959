/*
 * Fills one row per document entry with its accept time, reply date, handling status and creation
 * time. The first three each follow a fixed label.
 */
package com.fenremex.broker.rong.function.business.home.estatetools.adapter;

import android.content.Context;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.home.bank.adapter.CAdapter;
import com.fenremex.broker.rong.function.otherbase.MultiItemTypeSupport;
import com.fenremex.broker.rong.function.otherbase.ViewHolder;
import com.fenremex.broker.rong.request.bean.DocSearchAddInfo;

import java.util.List;

public class DocSearchDetailAdapter extends CAdapter<DocSearchAddInfo.DataEntity.DoclistEntity> {
    public DocSearchDetailAdapter(Context context, List<DocSearchAddInfo.DataEntity.DoclistEntity> mDatas, int layoutId, MultiItemTypeSupport<DocSearchAddInfo.DataEntity.DoclistEntity> multiItemTypeSupport) {
        super(context, mDatas, layoutId, multiItemTypeSupport);
    }
    @Override
    public void convert(ViewHolder viewHolder, DocSearchAddInfo.DataEntity.DoclistEntity item, int position) {
        viewHolder.setText(R.id.tv_doc_detail_accept, "受理时间：" + item.getAcceptTime());
        viewHolder.setText(R.id.tv_doc_detail_answer, "答复日期：" + item.getReplyDate());
        // The status value is joined to the label as plain text, with no mapping to a description.
        viewHolder.setText(R.id.tv_doc_detail_status, "办理状态：" + item.getStatus());
        viewHolder.setText(R.id.tv_doc_detail_time, item.getCreateTimeStr());
    }
}
