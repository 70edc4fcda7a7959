/*
 * Builds a promotion poster from a template image URL and a QR content string passed in the
 * intent, adding the signed-in user's avatar, work number and role name. The user can then share
 * the poster to WeChat friends or Moments, or save it to the gallery. onCreate reads these inputs,
 * then createQrCode encodes the QR with a logo, mergePoster fills the images and texts, and
 * adjustPosterSize scales the layout to the screen width and hides the loading view. Missing URLs
 * or an encoding error show an error view whose button repeats that path. Share and save act on
 * clPosterView; saving waits for storage permission, and hasDownloadTask stops overlapping saves.
 */
package com.fenremex.broker.rong.function.business.product.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.zxing.WriterException;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.addition.RoleHelper;
import com.fenremex.broker.rong.function.addition.UserAccountManager;
import com.fenremex.broker.rong.function.business.base.BasePskActivity;
import com.fenremex.broker.rong.request.bean.UserInfo;
import com.fenremex.broker.rong.utils.ImageDownloadUtil;
import com.fenremex.broker.rong.utils.ShareUtil;
import com.fenremex.broker.rong.utils.permission.FullCallback;
import com.fenremex.broker.rong.utils.permission.PermissionEnum;
import com.fenremex.broker.rong.utils.permission.PermissionManager;
import com.fenremex.broker.rong.utils.qrcode.QrCreate;
import com.fenremex.broker.rong.widget.CircleImageView;
import com.fenremex.broker.rong.widget.StatusView;

import java.util.ArrayList;

public class CreditCardPromoteAct extends BasePskActivity {
    /**
     * Intent keys written by startAct and read back in initVar.
     */
    private static final String EXTRA_TEMPLATE_URL = "extra_template_url";
    private static final String EXTRA_QR_CODE_URL = "extra_qr_code_url";

    @Bind(R.id.slv_poster_view)
    ScrollView slvPosterView;
    @Bind(R.id.cl_poster_view)
    ConstraintLayout clPosterView;

    @Bind(R.id.iv_poster_bg)
    ImageView ivPosterBg;
    @Bind(R.id.iv_qr_code)
    ImageView ivQRCode;

    @Bind(R.id.civ_avatar)
    CircleImageView civAvatar;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_level)
    TextView tvLevel;

    @Bind(R.id.status_view)
    StatusView mStatusView;

    @Bind(R.id.btn_share_wechat)
    TextView btnShareWechat;
    @Bind(R.id.btn_share_moments)
    TextView btnShareMoments;
    @Bind(R.id.btn_download)
    TextView btnDownload;

    private String mTemplateUrl;    // 海报模板图
    private String mQRCodeUrl;      // 二维码内容
    private String mAvatarUrl;      // 用户头像
    private String mLevelNo;        // 用户等级编号
    private String mWordNo;         // 用户工号
    private String mLevelName;      // 用户等级名

    /**
     * Set just before a save starts and cleared in both save callbacks, so a second download tap
     * during a save only shows a toast.
     */
    private boolean hasDownloadTask = false;


    @Override
    @OnClick({R.id.btn_cancel, R.id.btn_download, R.id.btn_share_wechat, R.id.btn_share_moments})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel: {
                finish();
                break;
            }
            case R.id.btn_download: {
                permissionForDownload();
                break;
            }
            case R.id.btn_share_wechat: {
                share2Friends();
                break;
            }
            case R.id.btn_share_moments: {
                share2Moments();
                break;
            }
            default:
                break;

        }
    }

    /**
     * No checks are made here: a null or empty URL reaches createQrCode, which shows the error
     * view instead of a poster.
     */
    public static void startAct(Context context, String templateUrl, String qrCodeUrl) {
        Intent intent = new Intent(context, CreditCardPromoteAct.class);
        intent.putExtra(EXTRA_TEMPLATE_URL, templateUrl);
        intent.putExtra(EXTRA_QR_CODE_URL, qrCodeUrl);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.product_activity_credit_card_promote;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initVar();
        initView();
    }

    // 获取sd卡读写权限回调
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the system result to PermissionManager, so the request made in
        // permissionForDownload can receive the answer.
        PermissionManager.handleResult(requestCode, permissions, grantResults);
    }

    private void initVar() {
        Intent args = getIntent();
        mTemplateUrl = args.getStringExtra(EXTRA_TEMPLATE_URL);
        mQRCodeUrl = args.getStringExtra(EXTRA_QR_CODE_URL);

        UserInfo.Data data = UserAccountManager.getInstance().getData();

        // If no user data is available, the avatar, work number, level and role name all stay null
        // and the poster is still built with them.
        if (data != null) {
            mWordNo = data.getWorkNo();
            mLevelNo = data.getLevelNo();
            mAvatarUrl = data.getCover();
            // The displayed level text comes from RoleHelper, not from the level fields of the
            // user data.
            mLevelName = RoleHelper.getRoleString();
        }
    }

    private void initView() {
        createQrCode();
    }

    /**
     * The error view's button reruns initView, which goes through createQrCode's checks again.
     */
    private void showErrorView() {
        mStatusView.showError("海报数据出错~", new StatusView.Button("重新获取", new StatusView.Button.OnClickListener() {
            @Override
            public void onClick() {
                initView();
            }
        }));
    }

    private void createQrCode() {
        // Both values are required: the template is the poster background and the QR content is
        // what gets encoded.
        if (TextUtils.isEmpty(mTemplateUrl) || TextUtils.isEmpty(mQRCodeUrl)) {
            showErrorView();
            return;
        }

        mStatusView.showLoading();

        try {
            // The bundled logo is passed to QrCreate together with the content to be placed in the
            // generated code.
            Bitmap logoBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_logo_125);
            Bitmap qrCode = QrCreate.getInstance(this).createCode(mQRCodeUrl, logoBitmap);
            mergePoster(qrCode);

        } catch (WriterException e) {
            // An encoding failure shows the error view in place of the loading view, so
            // mergePoster and the sizing are never reached.
            e.printStackTrace();
            showErrorView();
        }
    }

    /**
     * 拼接二维码到海报图
     */
    private void mergePoster(@NonNull Bitmap qrCode) {

        // Glide loads both images asynchronously, so the sizing below is applied before they
        // arrive and does not depend on their dimensions.
        Glide.with(this).load(mTemplateUrl).into(ivPosterBg);

        Glide.with(this).load(mAvatarUrl)
                .error(R.mipmap.icon_default_avatar_gray)
                .into(civAvatar);

        ivQRCode.setImageBitmap(qrCode);

        // The name line is filled with the work number, not a personal name.
        tvName.setText(String.format(getString(R.string.promote_poster_agent_name), mWordNo));
        tvLevel.setText(String.format(getString(R.string.promote_poster_agent_level), mLevelName));

        adjustPosterSize();
    }

    /**
     * 按屏幕宽度调整海报、二维码及头像的尺寸
     */
    private void adjustPosterSize() {
        // Worked example at 1080 px wide: the poster is 1920 tall and the QR code is 259 square
        // with a 144 left margin and a 345 bottom margin. The avatar is 201 square with a 259
        // right margin and a 431 bottom margin. Each value is truncated to an int.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int posterWidth = dm.widthPixels;
        // Height is derived from width so the poster keeps a fixed aspect ratio; bottom margins
        // scale with height and all other sizes with width.
        int posterHeight = (int) (posterWidth * 1.7786666f);

        int qrCodeSize = (int) (posterWidth * 0.24f);
        int qrCodeMarginLeft = (int) (posterWidth * 0.13333334f); // 比例 120 / 900
        int qrCodeMarginBottom = (int) (posterHeight * 0.17991005f);

        int avatarSize = (int) (posterWidth * 0.18666667f);   // 比例 168 / 900
        int avatarMarginRight = (int) (posterWidth * 0.24f);    // 比例 216 / 900
        int avatarMarginBottom = (int) (posterHeight * 0.22488755f);

        ViewGroup.LayoutParams lpPosterBg = clPosterView.getLayoutParams();
        lpPosterBg.width = posterWidth;
        lpPosterBg.height = posterHeight;
        clPosterView.setLayoutParams(lpPosterBg);

        // The cast requires the QR image's parent to be a ConstraintLayout; any other parent would
        // throw ClassCastException here and for the avatar below.
        ConstraintLayout.LayoutParams lpQRCode = (ConstraintLayout.LayoutParams) ivQRCode.getLayoutParams();
        lpQRCode.width = qrCodeSize;
        lpQRCode.height = qrCodeSize;
        lpQRCode.leftMargin = qrCodeMarginLeft;
        lpQRCode.bottomMargin = qrCodeMarginBottom;
        ivQRCode.setLayoutParams(lpQRCode);

        ConstraintLayout.LayoutParams lpAvatar = (ConstraintLayout.LayoutParams) civAvatar.getLayoutParams();
        lpAvatar.width = avatarSize;
        lpAvatar.height = avatarSize;
        lpAvatar.rightMargin = avatarMarginRight;
        lpAvatar.bottomMargin = avatarMarginBottom;
        civAvatar.setLayoutParams(lpAvatar);

        // The loading view is hidden only after sizing, so the poster is not shown at the wrong
        // size.
        mStatusView.hide();
    }

    private void share2Friends() {
        // This is the same check as in createQrCode, so sharing is refused when the poster could
        // not be built.
        if (TextUtils.isEmpty(mTemplateUrl) || TextUtils.isEmpty(mQRCodeUrl)) {
            showToast("海报数据出错~");
            return;
        }

        // The poster layout itself is passed, not the scroll container around it.
        ShareUtil.shareViewToWechatFriends("title", clPosterView, null);
    }

    private void share2Moments() {
        if (TextUtils.isEmpty(mTemplateUrl) || TextUtils.isEmpty(mQRCodeUrl)) {
            showToast("海报数据出错~");
            return;
        }

        ShareUtil.shareLocalImageToWechatMoments("title", clPosterView, null);
    }

    private void permissionForDownload() {
        if (TextUtils.isEmpty(mTemplateUrl) || TextUtils.isEmpty(mQRCodeUrl)) {
            showToast("海报数据出错~");
            return;
        }

        // Request code 100 with askagain set; savePosterToGallery runs only from the granted
        // callback.
        PermissionManager manager = new PermissionManager();
        manager.with(this)
                .key(100)
                .permission(PermissionEnum.WRITE_EXTERNAL_STORAGE)
                .askagain(true)
                .callback(new FullCallback() {
                    @Override
                    public void grated(ArrayList<PermissionEnum> permissionsGranted) {
                        savePosterToGallery();
                    }

                    @Override
                    public void deniedSetting(ArrayList<PermissionEnum> permissionsDenied) {

                    }

                    @Override
                    public void deniedCancle(ArrayList<PermissionEnum> permissionsDenied) {

                    }
                }).ask();
    }

    private void savePosterToGallery() {
        // clPosterView is null once the binder has unbound the views, so this check stops a save
        // on a torn-down screen.
        if (clPosterView == null) {
            showToast("海报数据出错，尝试刷新~");
            return;
        }

        if (hasDownloadTask) {
            showToast("有正在下载的任务，请稍候再操作~");
            return;
        }

        hasDownloadTask = true;
        showWaitDialog();

        // Both callbacks dismiss the dialog and clear the flag, so a failed save does not block
        // later attempts.
        ImageDownloadUtil.instance().save(this, clPosterView, new ImageDownloadUtil.Callback() {
            @Override
            public void onSuccess() {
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
