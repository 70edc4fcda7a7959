/*
 * Binds the activity's views and clicks by resource id. In bind, each of the four view fields is
 * looked up in the source and cast into the target's field. The back, save and unbind buttons get
 * listeners that all forward to target.onClick, which tells them apart by view id. unbind clears
 * only the four view fields; the click listeners stay on their views.
 */
package com.fenremex.broker.rong.function.business.main.fragment.users.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenremex.broker.rong.R;

public class WechatSettingAct$$ViewBinder<T extends WechatSettingAct> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // findRequiredView reports an error that includes the quoted description when the id is
        // absent from the layout, so a renamed id fails at bind time rather than as a later null
        // field.
        view = finder.findRequiredView(source, R.id.title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.title, "field 'tvTitle'");

        view = (View) finder.findRequiredView(source, R.id.ll_layout_wechat_disable, "field 'llLayoutWechatDisable'");
        target.llLayoutWechatDisable = finder.castView(view, R.id.ll_layout_wechat_disable, "field 'llLayoutWechatDisable'");

        view = (View) finder.findRequiredView(source, R.id.rl_layout_wechat_enable, "field 'rlLayoutWechatEnable'");
        target.rlLayoutWechatEnable = finder.castView(view, R.id.rl_layout_wechat_enable, "field 'rlLayoutWechatEnable'");

        view = (View) finder.findRequiredView(source, R.id.iv_qr_code, "field 'ivQRCode'");
        target.ivQRCode = finder.castView(view, R.id.iv_qr_code, "field 'ivQRCode'");

        view = (View) finder.findRequiredView(source, R.id.tool_bar_btn_back, "method 'onClick'");
        // DebouncingOnClickListener drops a second click that arrives before the first has been
        // handled, so a quick double tap does not call onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.btn_save_qrcode, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.btn_unbind, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

    }

    @Override
    public void unbind(T target) {

        // Nulling the fields lets the activity stop holding its views after unbinding; any later
        // use of these fields must check for null.
        target.tvTitle = null;
        target.llLayoutWechatDisable = null;
        target.rlLayoutWechatEnable = null;
        target.ivQRCode = null;

    }
}
