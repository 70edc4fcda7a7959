/*
 * Connects the three views of a group member row to the fields of a
 * GroupMemberSumAdapter.GroupMemberSumHolder. bind finds each view by its id in source and casts
 * it to the field's type, and unbind sets the same fields back to null so the holder no longer
 * holds the views.
 */
package com.fenremex.broker.rong.function.business.group;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.widget.CircleImageView;

public class GroupMemberSumAdapter$GroupMemberSumHolder$$ViewBinder<T extends GroupMemberSumAdapter.GroupMemberSumHolder>
        implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception if the id is absent, and the quoted text names the
    // field in that error message.
    view = finder.findRequiredView(source, R.id.iv_group_owner_identify, "field 'ivOwnerIdenfy'");
    target.ivOwnerIdenfy = finder.castView(view, R.id.iv_group_owner_identify, "field 'ivOwnerIdenfy'");
    view = finder.findRequiredView(source, R.id.civ_member_avatar, "field 'civAvatar'");
    target.civAvatar = finder.castView(view, R.id.civ_member_avatar, "field 'civAvatar'");
    view = finder.findRequiredView(source, R.id.tv_member_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_member_name, "field 'tvName'");
  }

  @Override public void unbind(T target) {
    target.ivOwnerIdenfy = null;
    target.civAvatar = null;
    target.tvName = null;
  }
}
