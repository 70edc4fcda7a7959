/*
 * Builds the profile tab: it shows the current user's avatar, name and masked mobile taken from
 * UserAccountManager. It also opens the profile, invite, settings and feedback screens. initView
 * fills the header when the view is created and again when the profile screen returns. If no
 * account data is present, the views keep their layout defaults.
 */
package com.fenremex.broker.rong.function.business.mainfake.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.addition.UserAccountManager;
import com.fenremex.broker.rong.function.business.base.BasePskFragment;
import com.fenremex.broker.rong.function.business.main.fragment.users.activity.FeedbackAct;
import com.fenremex.broker.rong.function.business.main.fragment.users.activity.SettingAct;
import com.fenremex.broker.rong.function.business.mainfake.activity.FakeInviteAct;
import com.fenremex.broker.rong.function.business.personal.PersonalActivity;
import com.fenremex.broker.rong.request.bean.UserInfo;
import com.fenremex.broker.rong.utils.StringUtil;
import com.fenremex.broker.rong.widget.CircleImageView;

/**
 * @Description 我 （个人信息）
 */

public class FakeMineFrg extends BasePskFragment {

    /**
     * This request code lets onActivityResult recognise a return from PersonalActivity.
     */
    private static final int REQUEST_CODE_PERSONAL = 0x1001;

    @Bind(R.id.civ_avatar)
    CircleImageView civAvatar;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_mobile)
    TextView tvMobile;

    @OnClick({R.id.profile_click_area, R.id.layout_invite, R.id.layout_setting, R.id.layout_feedback})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.profile_click_area:
                // 跳转到个人信息
                startActivityForResult(new Intent(getActivity(), PersonalActivity.class), REQUEST_CODE_PERSONAL);
                break;
            case R.id.layout_invite:
                FakeInviteAct.startAct(getActivity());
                break;
            case R.id.layout_setting:
                SettingAct.startAct(mAct);
                break;
            case R.id.layout_feedback:
                startActivity(new Intent(getActivity(), FeedbackAct.class));
                break;
            default:
                break;
        }
    }

    public static FakeMineFrg create() {
        FakeMineFrg fm = new FakeMineFrg();
        return fm;
    }

    @Override
    protected View initRootView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fake_fragment_mine, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The header is reread whatever the resultCode, so even a cancelled edit triggers a
        // redraw.
        switch (requestCode) {
            case REQUEST_CODE_PERSONAL:
                initView();
                break;
            default:
                break;
        }
    }

    private void initView() {
        // The account data is read at call time, so each call shows the latest cached values.
        UserInfo.Data data = UserAccountManager.getInstance().getData();
        if (data != null) {
            Glide.with(getActivity())
                    .load(data.getCover())
                    .error(R.mipmap.icon_default_avatar_gray)
                    .into(civAvatar);
            tvName.setText(data.getTrueName());
            // The raw mobile number passes through StringUtil.maskMobile before it is displayed.
            tvMobile.setText(StringUtil.maskMobile(data.getMobile()));
        }
    }
}
