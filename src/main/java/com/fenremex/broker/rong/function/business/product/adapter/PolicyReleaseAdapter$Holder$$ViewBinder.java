/*
 * Connects the three text fields of a PolicyReleaseAdapter.Holder to views in the release item
 * layout, and nulls them again on unbind. Each field is found by id with findRequiredView, which
 * fails with the quoted field description if the id is missing, then cast to TextView.
 */
package com.fenremex.broker.rong.function.business.product.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenremex.broker.rong.R;

public class PolicyReleaseAdapter$Holder$$ViewBinder<T extends PolicyReleaseAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_release_no, "field 'textReleaseNo'");
    target.textReleaseNo = finder.castView(view, R.id.text_release_no, "field 'textReleaseNo'");
    view = finder.findRequiredView(source, R.id.text_release_time, "field 'textReleaseTime'");
    target.textReleaseTime = finder.castView(view, R.id.text_release_time, "field 'textReleaseTime'");
    view = finder.findRequiredView(source, R.id.text_release_content, "field 'textReleaseContent'");
    target.textReleaseContent = finder.castView(view, R.id.text_release_content, "field 'textReleaseContent'");
  }

  /**
   * Clears exactly the fields that bind assigned.
   */
  @Override public void unbind(T target) {
    target.textReleaseNo = null;
    target.textReleaseTime = null;
    target.textReleaseContent = null;
  }
}
