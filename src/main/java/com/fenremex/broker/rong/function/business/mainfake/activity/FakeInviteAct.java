/*
 * Shows the current user's invitation screen: a share link built from the user's invitation code,
 * a QR code of that link, the avatar, the name and the underlined code. onCreate fills the views
 * once through initView, which also keeps the link in mShareUrl for the share button. onClick
 * dispatches by view id: copy puts the shown code on the clipboard, and share opens a ShareDialog
 * with the kept link.
 */
package com.fenremex.broker.rong.function.business.mainfake.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.zxing.WriterException;
import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.addition.UserAccountManager;
import com.fenremex.broker.rong.request.bean.UserInfo;
import com.fenremex.broker.rong.utils.qrcode.QrCreate;
import com.fenremex.broker.rong.widget.CircleImageView;
import com.fenremex.broker.rong.widget.ShareDialog;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

public class FakeInviteAct extends SwipeBackActivity {


    @Bind(R.id.title)
    TextView tvTitle;

    @Bind(R.id.iv_qr_code)
    ImageView ivQrCode;  // 邀请二维码

    @Bind(R.id.tv_invite_code)
    TextView tvInviteCode;  // 邀请码

    @Bind(R.id.civ_avatar)
    CircleImageView civAvatar;  // 用户头像

    @Bind(R.id.tv_name)
    TextView tvName;  // 用户名字

    // Var
    private String mShareUrl;  // 分享的 URL

    /**************************************************************************
     * OnClick
     **************************************************************************/

    @OnClick({R.id.tool_bar_btn_back, R.id.btn_copy_invite_code, R.id.btn_share})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tool_bar_btn_back :
                finish();
                break;
            case R.id.btn_copy_invite_code :
                copyCode();
                break;
            case R.id.btn_share:
                showShareDialog();
                break;
        }
    }

    public static void startAct(Context context) {
        Intent mIntent = new Intent(context, FakeInviteAct.class);
        context.startActivity(mIntent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fake_activity_invite_agent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView reads the @Bind fields, which this class never assigns itself, so it depends on
        // them being set by the time super.onCreate returns.
        initView();
    }

    private void initView() {
        tvTitle.setText(getTitle());

        UserInfo.Data data = UserAccountManager.getInstance().getData();

        // Without account data nothing below runs: the views keep their layout contents and
        // mShareUrl stays null.
        if (data != null) {
            // 分享出去的 URL
            StringBuilder sbUrl = new StringBuilder();
            // The code is appended unencoded after the query key, so a code AB12 yields the base
            // address followed by ?invitationCode=AB12.
            sbUrl.append("http://portal.example/estate/agent/v220/user/toUserH5Reg")
                    .append("?")
                    .append("invitationCode=")
                    .append(data.getInvitationCode());
            mShareUrl = sbUrl.toString();

            Bitmap bmLogo = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_logo_125);
            Bitmap bmQr = null;
            try {
                // 生成二维码
                bmQr = QrCreate.getInstance(this)
                        .createCode(mShareUrl, bmLogo);
                ivQrCode.setImageBitmap(bmQr);
            } catch (WriterException e) {
                e.printStackTrace();
            }

            // The avatar loads asynchronously from the cover value, and the gray default avatar is
            // shown if loading fails.
            Glide.with(this)
                    .load(data.getCover())
                    .error(R.mipmap.icon_default_avatar_gray)
                    .into(civAvatar);

            tvName.setText(data.getTrueName());
            tvInviteCode.setText(data.getInvitationCode());
            // setFlags replaces all paint flags, which drops anti-aliasing, so the next line turns
            // it back on; swapping the two lines would leave the text unsmoothed.
            tvInviteCode.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            tvInviteCode.getPaint().setAntiAlias(true);
        }
    }

    /**
     * Copy code
     */
    private void copyCode() {
        ClipboardManager copy = (ClipboardManager) App.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies the trimmed text shown in the view, not the value read from account data.
        copy.setText(tvInviteCode.getText().toString().trim());
        showToast("邀请码复制成功，可以发给朋友们了。");
    }

    /**
     * Show share dialog
     */
    private void showShareDialog() {
        // A new dialog is built on each tap, and the link it gets is whatever initView stored.
        ShareDialog shareDialog = new ShareDialog();
        shareDialog.setShareContent("您收到一份重要的邀请！");
        shareDialog.setShareUrl(mShareUrl);
        shareDialog.setShareImageUrl("http://cdn.example/images/app/logo/estate_agent_720.png");
        shareDialog.showShare(this);
    }
}
