/*
 * Shows an invitation poster built from the account data in UserAccountManager: an avatar, a name,
 * a work number, and a QR code of the invite link. It also offers two kinds of sharing, an
 * invitation-code dialog and saving the poster as an image. onCreate calls initVar, initView and
 * initEvent right after super.onCreate, so the @Bind fields must already be filled when initView
 * writes to them. Saving goes through three steps: a confirmation dialog, a storage-permission
 * request, and then savePoster. savePoster uses hasDownloadTask to turn away a second save while
 * one is still running.
 */
package com.fenremex.broker.rong.function.business.personal.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.google.zxing.WriterException;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.addition.UserAccountManager;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.UserInfo;
import com.fenremex.broker.rong.utils.BitmapUtil;
import com.fenremex.broker.rong.utils.ImageDownloadUtil;
import com.fenremex.broker.rong.utils.ShareUtil;
import com.fenremex.broker.rong.utils.permission.FullCallback;
import com.fenremex.broker.rong.utils.permission.PermissionEnum;
import com.fenremex.broker.rong.utils.permission.PermissionManager;
import com.fenremex.broker.rong.utils.qrcode.QrCreate;
import com.fenremex.broker.rong.widget.AlertUtils;
import com.fenremex.broker.rong.widget.CircleImageView;
import com.fenremex.broker.rong.widget.dialog.AskDialog;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;

/**
 * 分享
 */
public class InviteFriendActivity extends SwipeBackActivity {

    //标题栏
    @Bind(R.id.tool_bar_btn_back)
    RelativeLayout toolBarBtnBack;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.ab_action)
    TextView abAction;

    @Bind(R.id.btn_share_wechat)
    TextView btnShareWechat;
    @Bind(R.id.btn_share_moments)
    TextView btnShareMoments;
    @Bind(R.id.btn_invitation_code)
    TextView btnInvitationCode;
    @Bind(R.id.btn_invitation_download)
    TextView btnInvitationDownload;
    @Bind(R.id.ll_bottom_share)
    LinearLayout llBottomShare;
    @Bind(R.id.iv_qrcode_invite)
    ImageView ivQrcodeInvite;
    @Bind(R.id.civ_avatar)
    CircleImageView civAvatar;
    @Bind(R.id.tv_agent_name)
    TextView tvAgentName;
    @Bind(R.id.tv_agent_work_no)
    TextView tvAgentWorkNo;
    @Bind(R.id.ll_invite_poster)
    LinearLayout llInvitePoster;

    /**
     * This is set to true just before a save starts and reset in both the success and the failure
     * callback, so only one save runs at a time.
     */
    private boolean hasDownloadTask = false;

    /**
     * The intent carries no extras. Everything the screen shows is read from UserAccountManager
     * and RequestParameter.
     */
    public static void startAct(Context context) {
        Intent intent = new Intent(context, InviteFriendActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_invite_friend;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initVar();
        initView();
        initEvent();
    }

    protected void initVar() {
    }

    /**
     * The title and action texts are set, and the action view is made visible, before the poster
     * is filled in.
     */
    protected void initView() {
        title.setText("邀请好友");
        abAction.setText("邀请明细");
        abAction.setVisibility(View.VISIBLE);
        initPoster();
    }

    /**
     * Each listener only forwards the click to a private method, so the behaviour of each button
     * lives in that method.
     */
    protected void initEvent() {
        toolBarBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InviteFriendActivity.this.onBackPressed();
            }
        });
        abAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InviteListAct.startAct(mAct);
            }
        });
        btnShareWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareWechat();
            }
        });
        btnShareMoments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareMoments();
            }
        });
        btnInvitationCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInviteCode();
            }
        });
        btnInvitationDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadPoster();
            }
        });
    }

    /**
     * The displayed name falls back from the true name to the user name, and then to an empty
     * string. For example, if trueName is null and userName is "abc", the text is "abc". A null
     * workNo still produces the prefix with nothing after it.
     */
    private void initPoster() {
        UserInfo.Data user = UserAccountManager.getInstance().getData();
        Glide.with(this).load(user.getCover()).error(R.mipmap.icon_my_avatar_default).into(civAvatar);
        String name = user.getTrueName() == null ? (user.getUserName() == null ? "" : user.getUserName()) : user.getTrueName();
        String workNo = user.getWorkNo() == null ? "" : user.getWorkNo();
        tvAgentName.setText(name);
        tvAgentWorkNo.setText(String.format("编号:%s", workNo));
        try {
            // The QR code encodes the same invite link that the share methods send. The launcher
            // icon is converted to a Bitmap and passed as the second argument to createCode.
            Bitmap qrBitmap = QrCreate.getInstance(this).createCode(RequestParameter.getInviteFriendWithParams(),
                    BitmapUtil.drawableToBitmap(getResources().getDrawable(R.mipmap.ic_launcher)));
            // The bitmap is turned into bytes so that Glide can load it. If the load fails, Glide
            // shows the agency avatar placeholder instead.
            Glide.with(this)
                    .load(BitmapUtil.bitmapToByte(qrBitmap))
                    .error(R.mipmap.icon_default_agency_avatar)
                    .into(ivQrcodeInvite);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    /**
     * This sends the shared title, subtitle, logo image and invite link. It differs from
     * shareMoments only in which ShareUtil method it calls.
     */
    private void shareWechat() {
        ShareUtil.shareWeiChat(getString(R.string.base_share_title),
                getString(R.string.base_share_subtitle),
                "http://cdn.example/images/app/logo/estate_agent_720.png",
                RequestParameter.getInviteFriendWithParams(),
                null);
    }

    private void shareMoments() {
        ShareUtil.shareWeiChatCircle(getString(R.string.base_share_title),
                getString(R.string.base_share_subtitle),
                "http://cdn.example/images/app/logo/estate_agent_720.png",
                RequestParameter.getInviteFriendWithParams(),
                null);
    }

    private void showInviteCode() {
        // A new dialog is built on every click rather than kept in a field.
        AlertUtils.invitationCode(this).show();
    }

    /**
     * Only the ensure listener continues on to the permission check. Dismissing the dialog any
     * other way ends the flow.
     */
    private void downloadPoster() {
        new AskDialog.Builder(this)
                .title("提示")
                .tip("确定保存图片？")
                .addEnsureListener(new AskDialog.OnEnsureListener() {
                    @Override
                    public void onEnsure() {
                        // 校验SD卡权限
                        checkStorePermission();
                    }
                })
                .show();
    }

    /**
     * 100 is the request key given to PermissionManager for this request. Only the granted
     * callback leads on to savePoster.
     */
    private void checkStorePermission() {
        PermissionManager permissionManager = new PermissionManager();
        permissionManager.with(this)
                .key(100)
                .permission(PermissionEnum.WRITE_EXTERNAL_STORAGE)
                .askagain(true)
                .callback(new FullCallback() {
                    @Override
                    public void grated(ArrayList<PermissionEnum> permissionsGranted) {
                        savePoster();
                    }

                    @Override
                    public void deniedSetting(ArrayList<PermissionEnum> permissionsDenied) {

                    }

                    @Override
                    public void deniedCancle(ArrayList<PermissionEnum> permissionsDenied) {

                    }
                })
                .ask();
    }

    /**
     * The flag is checked and set before the wait dialog is shown. A tap during a running save
     * therefore only shows the toast and returns.
     */
    private void savePoster() {
        if (hasDownloadTask) {
            showToast("有正在下载的任务，请稍候再操作~");
            return;
        }
        hasDownloadTask = true;
        showWaitDialog();
        // The whole poster container is passed to the save, so the saved image holds the avatar,
        // the texts and the QR code together.
        ImageDownloadUtil.instance().save(this, llInvitePoster, new ImageDownloadUtil.Callback() {
            @Override
            public void onSuccess() {
                // Both outcomes dismiss the dialog and clear the flag, so another save can start
                // after either a success or a failure.
                dismissWaitDialog();
                hasDownloadTask = false;
            }

            @Override
            public void onFailure(String msg) {
                dismissWaitDialog();
                hasDownloadTask = false;
            }
        });
    }
}
