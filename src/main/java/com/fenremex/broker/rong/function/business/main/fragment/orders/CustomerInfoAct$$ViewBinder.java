/*
 * Connects CustomerInfoAct to its layout. bind finds twelve views by id, casts each into the
 * matching activity field, then attaches a click listener on left that calls onClick.
 * findRequiredView fails with its description text when the layout lacks the id, and castView
 * fails when the view is not of the field's type. unbind nulls the same twelve fields, so the
 * activity no longer holds views after teardown. The left view is not stored and needs no
 * clearing.
 */
package com.fenremex.broker.rong.function.business.main.fragment.orders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenremex.broker.rong.R;

public class CustomerInfoAct$$ViewBinder<T extends CustomerInfoAct> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The third argument names the field only for the error message thrown when the view is
        // absent.
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.text_id_prompt, "field 'textIdPrompt'");
        target.textIdPrompt = finder.castView(view, R.id.text_id_prompt, "field 'textIdPrompt'");
        view = finder.findRequiredView(source, R.id.text_id_name, "field 'textIdName'");
        target.textIdName = finder.castView(view, R.id.text_id_name, "field 'textIdName'");
        view = finder.findRequiredView(source, R.id.text_id_card_no, "field 'textIdCardNo'");
        target.textIdCardNo = finder.castView(view, R.id.text_id_card_no, "field 'textIdCardNo'");
        view = finder.findRequiredView(source, R.id.text_id_nation, "field 'textIdNation'");
        target.textIdNation = finder.castView(view, R.id.text_id_nation, "field 'textIdNation'");
        view = finder.findRequiredView(source, R.id.text_id_address, "field 'textIdAddress'");
        target.textIdAddress = finder.castView(view, R.id.text_id_address, "field 'textIdAddress'");
        view = finder.findRequiredView(source, R.id.text_id_institution, "field 'textIdInstitution'");
        target.textIdInstitution = finder.castView(view, R.id.text_id_institution, "field 'textIdInstitution'");
        view = finder.findRequiredView(source, R.id.text_id_validity, "field 'textIdValidity'");
        target.textIdValidity = finder.castView(view, R.id.text_id_validity, "field 'textIdValidity'");
        // layout_id and layout_info must be LinearLayouts in the layout, or the cast fails.
        view = finder.findRequiredView(source, R.id.layout_id, "field 'layoutId'");
        target.layoutId = finder.castView(view, R.id.layout_id, "field 'layoutId'");
        view = finder.findRequiredView(source, R.id.text_info_prompt, "field 'textInfoPrompt'");
        target.textInfoPrompt = finder.castView(view, R.id.text_info_prompt, "field 'textInfoPrompt'");
        view = finder.findRequiredView(source, R.id.layout_info, "field 'layoutInfo'");
        target.layoutInfo = finder.castView(view, R.id.layout_info, "field 'layoutInfo'");
        // rl_identity_layout must be a RelativeLayout; the activity toggles its visibility for the
        // identity section.
        view = finder.findRequiredView(source, R.id.rl_identity_layout, "field 'rlIdentityLayout'");
        target.rlIdentityLayout = finder.castView(view, R.id.rl_identity_layout, "field 'rlIdentityLayout'");
        view = finder.findRequiredView(source, R.id.left, "method 'onClick'");
        // Debounced, so rapid repeat taps on left call onClick, and so finish, only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Must list every field that bind assigns; a new binding needs a line here as well.
        target.title = null;
        target.textIdPrompt = null;
        target.textIdName = null;
        target.textIdCardNo = null;
        target.textIdNation = null;
        target.textIdAddress = null;
        target.textIdInstitution = null;
        target.textIdValidity = null;
        target.layoutId = null;
        target.textInfoPrompt = null;
        target.layoutInfo = null;
        target.rlIdentityLayout = null;
    }
}
