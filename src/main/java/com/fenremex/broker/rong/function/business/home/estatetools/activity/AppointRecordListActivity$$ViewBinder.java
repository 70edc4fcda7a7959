/*
 * Binds AppointRecordListActivity's list, content layout and delete button to their views, and
 * sends clicks on the delete button and on the left and right views to the activity's onClick,
 * each through a debouncing listener; unbind clears the three view fields.
 */
package com.fenremex.broker.rong.function.business.home.estatetools.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.widget.BaseContentLayout;

public class AppointRecordListActivity$$ViewBinder<T extends AppointRecordListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is missing from the layout; the quoted text is used only in
    // that error message.
    view = finder.findRequiredView(source, R.id.lv_appointrecord_list, "field 'mLvList'");
    target.mLvList = finder.castView(view, R.id.lv_appointrecord_list, "field 'mLvList'");
    view = finder.findRequiredView(source, R.id.layout_baserefresh_content, "field 'mBaseContent'");
    target.mBaseContent = finder.castView(view, R.id.layout_baserefresh_content, "field 'mBaseContent'");
    view = finder.findRequiredView(source, R.id.bt_appointrecord_delete, "field 'mBtDelete' and method 'onClick'");
    target.mBtDelete = finder.castView(view, R.id.bt_appointrecord_delete, "field 'mBtDelete'");
    // A debouncing listener drops a click that arrives while the previous one is still being
    // handled, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.right, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.mLvList = null;
    target.mBaseContent = null;
    target.mBtDelete = null;
  }
}
