/*
 * Connects a FileHolder's five view fields to the views with matching ids inside a row view, and
 * clears them again. bind looks each id up in source through the finder; the icon, name, info and
 * menu views are cast to TextView, while the mask stays a plain View. unbind sets all five fields
 * to null, so the holder no longer refers to the row's views.
 */
package com.fenremex.broker.rong.function.business.tray.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenremex.broker.rong.R;

public class TrayListAdapter$FileHolder$$ViewBinder<T extends TrayListAdapter.FileHolder> implements ButterKnife.ViewBinder<T> {

    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The quoted text names the field being bound, so the finder can report which field's id
        // could not be found or cast.
        View view_binding_0 = (View) finder.findRequiredView(source, R.id.tv_file_icon, "field 'tvFileIcon'");
        target.tvFileIcon = (TextView) finder.castView(view_binding_0, R.id.tv_file_icon, "field 'tvFileIcon'");
        view_binding_0 = (View) finder.findRequiredView(source, R.id.tv_file_name, "field 'tvFileName'");
        target.tvFileName = (TextView) finder.castView(view_binding_0, R.id.tv_file_name, "field 'tvFileName'");
        view_binding_0 = (View) finder.findRequiredView(source, R.id.tv_file_info, "field 'tvFileInfo'");
        target.tvFileInfo = (TextView) finder.castView(view_binding_0, R.id.tv_file_info, "field 'tvFileInfo'");
        view_binding_0 = (View) finder.findRequiredView(source, R.id.tv_file_menu, "field 'tvFileMenu'");
        target.tvFileMenu = (TextView) finder.castView(view_binding_0, R.id.tv_file_menu, "field 'tvFileMenu'");
        target.vMaskView = (View) finder.findRequiredView(source, R.id.v_mask, "field 'vMaskView'");
    }

    public void unbind(T target) {
        target.tvFileIcon = null;
        target.tvFileName = null;
        target.tvFileInfo = null;
        target.tvFileMenu = null;
        target.vMaskView = null;
    }
}
