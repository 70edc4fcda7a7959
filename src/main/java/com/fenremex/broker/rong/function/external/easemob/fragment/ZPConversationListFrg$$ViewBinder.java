package com.fenremex.broker.rong.function.external.easemob.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenremex.broker.rong.R;

public class ZPConversationListFrg$$ViewBinder<T extends ZPConversationListFrg> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'");
    target.mSmartRefreshLayout = finder.castView(view, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'");
    view = finder.findRequiredView(source, R.id.rv_conversation, "field 'rvConversation'");
    target.rvConversation = finder.castView(view, R.id.rv_conversation, "field 'rvConversation'");
    view = finder.findRequiredView(source, R.id.layout_tip, "field 'layoutTip'");
    target.layoutTip = finder.castView(view, R.id.layout_tip, "field 'layoutTip'");
    view = finder.findRequiredView(source, R.id.fl_error_item, "field 'errorItemContainer'");
    target.errorItemContainer = finder.castView(view, R.id.fl_error_item, "field 'errorItemContainer'");
    view = finder.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
    target.fakeStatusBar = view;
    view = finder.findRequiredView(source, R.id.img_close, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_tip, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mSmartRefreshLayout = null;
    target.rvConversation = null;
    target.layoutTip = null;
    target.errorItemContainer = null;
    target.fakeStatusBar = null;
  }
}
