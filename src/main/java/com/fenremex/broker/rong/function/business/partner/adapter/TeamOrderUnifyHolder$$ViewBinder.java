/*
 * Connects the seven fields of TeamOrderUnifyHolder to the views of one item row, and later
 * disconnects them. bind looks up each view by id, casts it to the field's declared type
 * (SuperTextView, TextView or ImageView) and stores it. unbind sets every one of those fields back
 * to null. TeamOrderUnifyHolder's constructor reaches bind through ButterKnife.bind.
 */
package com.fenremex.broker.rong.function.business.partner.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.widget.supertextview.SuperTextView;

public class TeamOrderUnifyHolder$$ViewBinder<T extends TeamOrderUnifyHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with the quoted field name in its message, when the
    // holder is created.
    view = finder.findRequiredView(source, R.id.red_point, "field 'redPoint'");
    target.redPoint = finder.castView(view, R.id.red_point, "field 'redPoint'");
    view = finder.findRequiredView(source, R.id.tv_agent_name, "field 'tvAgentName'");
    target.tvAgentName = finder.castView(view, R.id.tv_agent_name, "field 'tvAgentName'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.tv_des, "field 'tvDes'");
    target.tvDes = finder.castView(view, R.id.tv_des, "field 'tvDes'");
    view = finder.findRequiredView(source, R.id.tv_create_time, "field 'tvCreateTime'");
    target.tvCreateTime = finder.castView(view, R.id.tv_create_time, "field 'tvCreateTime'");
    view = finder.findRequiredView(source, R.id.tv_label, "field 'tvLabel'");
    target.tvLabel = finder.castView(view, R.id.tv_label, "field 'tvLabel'");
    view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch'");
    target.ivSearch = finder.castView(view, R.id.iv_search, "field 'ivSearch'");
  }

  @Override
  public void unbind(T target) {
    target.redPoint = null;
    target.tvAgentName = null;
    target.tvStatus = null;
    target.tvDes = null;
    target.tvCreateTime = null;
    target.tvLabel = null;
    target.ivSearch = null;
  }
}
