/*
 * Attaches FeedbackAct to its layout. bind stores the header title, the feedback input and the
 * character-count label on the activity, and sends clicks on the header back button and the submit
 * button through debounced listeners to the activity's onClick. unbind clears the three fields and
 * leaves the listeners in place.
 */
package com.fenremex.broker.rong.function.business.main.fragment.users.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenremex.broker.rong.R;

public class FeedbackAct$$ViewBinder<T extends FeedbackAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.tv_header_title, "field 'headerTitle'");
    // A missing id makes the lookup fail with the quoted description, so the layout must hold all
    // five ids.
    view = finder.findRequiredView(source, R.id.ed_feedback_content, "field 'mEdContent'");
    target.mEdContent = finder.castView(view, R.id.ed_feedback_content, "field 'mEdContent'");
    view = finder.findRequiredView(source, R.id.tv_feedback_count, "field 'mTvCount'");
    target.mTvCount = finder.castView(view, R.id.tv_feedback_count, "field 'mTvCount'");
    view = finder.findRequiredView(source, R.id.tv_header_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_feedback_submit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.headerTitle = null;
    target.mEdContent = null;
    target.mTvCount = null;
  }
}
