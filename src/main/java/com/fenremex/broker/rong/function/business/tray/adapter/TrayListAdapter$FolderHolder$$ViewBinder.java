/*
 * Binds a FolderHolder's name and menu TextViews to the views with ids tv_folder_name and
 * tv_folder_menu in the row view, and nulls both fields again in unbind.
 */
package com.fenremex.broker.rong.function.business.tray.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenremex.broker.rong.R;

public class TrayListAdapter$FolderHolder$$ViewBinder<T extends TrayListAdapter.FolderHolder> implements ButterKnife.ViewBinder<T> {

    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view_binding_0 = (View) finder.findRequiredView(source, R.id.tv_folder_name, "field 'tvFolderName'");
        target.tvFolderName = (TextView) finder.castView(view_binding_0, R.id.tv_folder_name, "field 'tvFolderName'");
        view_binding_0 = (View) finder.findRequiredView(source, R.id.tv_folder_menu, "field 'tvFolderMenu'");
        target.tvFolderMenu = (TextView) finder.castView(view_binding_0, R.id.tv_folder_menu, "field 'tvFolderMenu'");
    }

    public void unbind(T target) {
        target.tvFolderName = null;
        target.tvFolderMenu = null;
    }
}
