/*
 * Binds the four views of the unify-order list fragment to its fields by resource id, and clears
 * them again. bind finds each required view in the source, casts it to the field's declared type
 * and assigns it. The quoted field name is the label that the finder uses when it reports a lookup
 * or cast failure. unbind nulls the same four fields so that the fragment keeps no view references
 * once its layout is released.
 */
package com.fenremex.broker.rong.function.business.order.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.widget.DataEmptyView;
import com.fenremex.broker.rong.widget.StatusView;

public class AgentUnifyOrderListFrg460$$ViewBinder<T extends com.fenremex.broker.rong.function.business.order.fragment.AgentUnifyOrderListFrg460> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every field, and each field takes two steps: castView works on the
    // view that findRequiredView has just returned.
    View view;
    view = finder.findRequiredView(source, R.id.rv_unify_order, "field 'rvUnifyOrder'");
    target.rvUnifyOrder = finder.castView(view, R.id.rv_unify_order, "field 'rvUnifyOrder'");
    view = finder.findRequiredView(source, R.id.srl_unify_list, "field 'srlUnifyList'");
    target.srlUnifyList = finder.castView(view, R.id.srl_unify_list, "field 'srlUnifyList'");
    view = finder.findRequiredView(source, R.id.empty_unify_order_list, "field 'emptyUnifyOrderList'");
    target.emptyUnifyOrderList = finder.castView(view, R.id.empty_unify_order_list, "field 'emptyUnifyOrderList'");
    view = finder.findRequiredView(source, R.id.status_unify_order_list, "field 'statusUnifyOrderList'");
    target.statusUnifyOrderList = finder.castView(view, R.id.status_unify_order_list, "field 'statusUnifyOrderList'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields that bind assigned, so any use of these views between unbind and
    // the next bind finds null.
    target.rvUnifyOrder = null;
    target.srlUnifyList = null;
    target.emptyUnifyOrderList = null;
    target.statusUnifyOrderList = null;
  }
}
