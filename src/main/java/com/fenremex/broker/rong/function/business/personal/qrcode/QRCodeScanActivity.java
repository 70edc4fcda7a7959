/*
 * Gets an invitation code from a QR code and binds it to the signed-in account. After the camera
 * permission is granted, a CaptureFragment scans live. The gallery button, after the storage
 * permission, picks an image and decodes it instead. Both paths feed handleQRCodeResult, which
 * pulls the invitationCode query value and asks the server who owns it. The activity then shows a
 * confirm dialog and, on ensure, sends the bind request. A successful bind posts BindEvent, which
 * this activity also receives and finishes on. mConfirmSubscription is shared between the scan
 * callback, which uses it to skip repeat lookups, and onDestroy, which cancels it.
 */
package com.fenremex.broker.rong.function.business.personal.qrcode;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.eventbus.BindEvent;
import com.fenremex.broker.rong.function.addition.UserAccountManager;
import com.fenremex.broker.rong.function.business.dialog.BindingDialog;
import com.fenremex.broker.rong.function.business.web.WebViewActivity;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.InvitationConfirmInfo;
import com.fenremex.broker.rong.request.bean.UserInfo;
import com.fenremex.broker.rong.request.rxandroid.MySubscriber;
import com.fenremex.broker.rong.request.rxandroid.isFunc1Success;
import com.fenremex.broker.rong.utils.permission.FullCallback;
import com.fenremex.broker.rong.utils.permission.PermissionEnum;
import com.fenremex.broker.rong.utils.permission.PermissionManager;
import com.fenremex.broker.rong.widget.AlertUtils;
import com.fenremex.broker.rong.widget.dialog.AskDialog;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;

public class QRCodeScanActivity extends AppCompatActivity implements View.OnClickListener{

    /**
     * Created once, in showScanFragment, after the camera permission is granted.
     */
    private CaptureFragment captureFragment;
    private static final int REQUEST_SCAN_QRCODE = 2001;
    private static final int REQUEST_PICK_PHOTO = 2002;
    /**
     * The inviter lookup in flight, if any; cancelled in onDestroy so its dialog never opens on a
     * closed screen.
     */
    private Subscription mConfirmSubscription;

    @Bind(R.id.title)
    TextView tvHeaderTitle;
    @Bind(R.id.v_divider)
    View vDivider;
    @Bind(R.id.ll_layout_permission_denied)
    LinearLayout llLayoutPermissionDenied;

    /**
     * One handler for all four bound views, dispatched by view id; a view with any other id does
     * nothing.
     */
    @OnClick({R.id.tool_bar_btn_back, R.id.tv_input, R.id.tv_gallery, R.id.tv_help})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tool_bar_btn_back:
                finish();
                break;
            case R.id.tv_input:
                // init() runs before show(), so the dialog is set up before it appears.
                BindingDialog bindingDialog = new BindingDialog(this);
                bindingDialog.init();
                bindingDialog.show();
                break;
            case R.id.tv_gallery:
                // 从相册选取二维码图片进行扫描
                selectFromGallery();
                break;
            case R.id.tv_help:
                jumpToTutorial();
                break;
        }
    }

    /**
     * Starts the screen with no extras; all of its data comes from scanning.
     */
    public static void startAct(Context context) {
        Intent intent = new Intent(context, QRCodeScanActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode_scan);
        ButterKnife.bind(this);

        // Registered so onBindSuccessEvent can close this screen after a bind; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);

        tvHeaderTitle.setText(getString(R.string.title_activity_scan_code));
        vDivider.setVisibility(View.GONE);

        // 请求相机权限
        PermissionManager permissionManager = new PermissionManager();
        // Both denial callbacks show the same denied panel and never start the camera; only a
        // grant reaches showScanFragment. The gallery request below uses the same key, 100.
        permissionManager.with(this)
                .key(100)
                .permission(PermissionEnum.CAMERA)
                .askagain(true)
                .callback(new FullCallback() {
                    @Override
                    public void grated(ArrayList<PermissionEnum> permissionsGranted) {
                        showScanFragment();
                    }

                    @Override
                    public void deniedSetting(ArrayList<PermissionEnum> permissionsDenied) {
                        llLayoutPermissionDenied.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void deniedCancle(ArrayList<PermissionEnum> permissionsDenied) {
                        llLayoutPermissionDenied.setVisibility(View.VISIBLE);
                    }
                }).ask();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the view fields, and the unsubscribe below keeps a late lookup result
        // from opening a dialog here.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        if (mConfirmSubscription != null) {
            mConfirmSubscription.unsubscribe();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passed to PermissionManager so it can match the result and call the pending
        // FullCallback.
        PermissionManager.handleResult(requestCode, permissions, grantResults);
    }

    /**
     * A denied storage permission does nothing. A grant opens an image picker with request code
     * 88, which onActivityResult checks for.
     */
    private void selectFromGallery() {
        PermissionManager permissionManager = new PermissionManager();
        permissionManager.with(this)
                .key(100)
                .permission(PermissionEnum.READ_EXTERNAL_STORAGE)
                .askagain(true)
                .callback(new FullCallback() {
                    @Override
                    public void grated(ArrayList<PermissionEnum> permissionsGranted) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_PICK);
                        intent.setType("image/*");
                        startActivityForResult(intent, 88);
                    }
                    @Override
                    public void deniedSetting(ArrayList<PermissionEnum> permissionsDenied) {
                    }
                    @Override
                    public void deniedCancle(ArrayList<PermissionEnum> permissionsDenied) {
                    }
                }).ask();
    }

    private void showScanFragment() {
        // Also hides the denied panel in case it was shown earlier.
        llLayoutPermissionDenied.setVisibility(View.GONE);

        // Guards against a second replace if the grant callback runs again, which would drop the
        // running scanner.
        if (captureFragment == null) {
            // 使用自定义布局添加到解析页面上
            captureFragment = new CaptureFragment();
            CodeUtils.setFragmentArgs(captureFragment, R.layout.layout_qrcode_my_camera);
            captureFragment.setAnalyzeCallback(analyzeCallback);

            // 替换扫码布局
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_my_container, captureFragment)
                    .commit();
        }
    }

    /**
     * Asks the fragment's handler to resume the camera preview after the delay, so scanning pauses
     * between results. captureFragment is set whenever this runs, because only its analyze
     * callback calls here.
     */
    private void restartScan(long delayMillis) {
        Message restartMessage = new Message();
        restartMessage.what = R.id.restart_preview;
        captureFragment.getHandler().sendMessageDelayed(restartMessage, delayMillis);
    }

    /**
     * 二维码解析回调函数
     */
    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            // The code still in view is not handled again while its inviter lookup is in flight,
            // or while a dialog (which takes the focus) is open over the camera.
            if (hasWindowFocus() && (mConfirmSubscription == null || mConfirmSubscription.isUnsubscribed())) {
                handleQRCodeResult(result);
            }
            // 解析成功，1000毫秒后可以再次扫描下一个二维码
            restartScan(1000);
        }
        @Override
        public void onAnalyzeFailed() {
            Toast.makeText(QRCodeScanActivity.this, "解析二维码失败", Toast.LENGTH_LONG).show();
            // 解析失败，可以稍后继续扫描
            restartScan(1000);
        }
    };

    private void jumpToTutorial() {
        // Opens the how-to page in WebViewActivity with a fixed title.
        WebViewActivity.startActNormal(this, "如何获取", "http://agent.example//html/activity/invite-how-get-code.html");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the picker's request code and a non-null intent are acted on; resultCode is not
        // read.
        if (requestCode == 88 && data != null) {
            Uri uri = data.getData();
            try {
                // Any exception from resolving the path or decoding is printed and swallowed, so a
                // bad image gives no message to the user.
                String path = ImageUtil.getImageAbsolutePath(this, uri);
                /**
                 * 参数一：字符串路径。
                 * 参数二：解析结果回调。
                 */
                CodeUtils.analyzeBitmap(path, new CodeUtils.AnalyzeCallback() {
                    @Override
                    public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
                        handleQRCodeResult(result);
                    }
                    @Override
                    public void onAnalyzeFailed() {
                        Toast.makeText(QRCodeScanActivity.this, "解析二维码失败", Toast.LENGTH_LONG).show();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 解析二维码要跳转的链接
     *
     * @param result
     */
    private void handleQRCodeResult(String result) {
        // Reads the scanned text as a URL and splits its query into name–value pairs. A query of
        // "invitationCode=AB12&x=1" gives "AB12"; a missing or empty value leads to the
        // invalid-information tip.
        String invitationCode = ParamUtil.splitQuery(ParamUtil.parseToURL(result)).get("invitationCode");
        if (!TextUtils.isEmpty(invitationCode)) {
            confirmInvitationCodeInfo(invitationCode);
        } else {
            AlertUtils.showCommonTipDialog(this, "", getString(R.string.prompt_invitation_information_invalid));
        }
    }

    /**
     * 确认邀请码对应的用户信息
     *
     */
    private void confirmInvitationCodeInfo(final String invitationCode) {
        JSONObject param = RequestParameter.confirmInvitation(invitationCode);
        // Saved so the camera callback skips new codes while this lookup runs and onDestroy can
        // cancel it.
        mConfirmSubscription = App.getInstance().getKuaiGeApi()
                .confirmInvitation(param)
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<InvitationConfirmInfo>() {
                    @Override
                    protected void onMyNext(InvitationConfirmInfo invitationConfirmInfo) {
                        showInvitationCodeInfo(invitationCode, invitationConfirmInfo);
                    }
                });
    }

    /**
     * 邀请码信息
     *
     * @param invitationCode
     * @param invitationConfirmInfo
     */
    private void showInvitationCodeInfo(final String invitationCode, InvitationConfirmInfo invitationConfirmInfo) {
        // A response without data gets an error toast and no dialog.
        if (invitationConfirmInfo != null && invitationConfirmInfo.getData() != null) {
            // 信息弹窗提示
            new AskDialog.Builder(this)
                    .title(String.format(getString(R.string.prompt_invitation_information_confirm), invitationConfirmInfo.getData().getName()))
                    .ensureText(getString(R.string.prompt_invitation_information_ensure))
                    .addEnsureListener(new AskDialog.OnEnsureListener() {
                @Override
                public void onEnsure() {
                    bindInvitationCode(invitationCode);
                }
            }).show();
        } else {
            Toast.makeText(this, getString(R.string.prompt_invitation_information_error), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 绑定邀请码
     *
     * @param invitationCode
     */
    private void bindInvitationCode(String invitationCode) {
        JSONObject param = RequestParameter.bindInvitationCode(invitationCode);
        // Unlike the lookup, this request is not stored in a field.
        App.getInstance().getKuaiGeApi()
                .bindInvitationCode(param)
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<UserInfo>() {
                    @Override
                    protected void onMyNext(UserInfo userInfo) {
                        // Login info is saved only for a non-null user, but BindEvent is posted in
                        // either case.
                        if (userInfo != null) {
                            UserAccountManager.getInstance().doSaveLoginInfo(userInfo);
                        }
                        // Every registered subscriber gets this event, including this activity,
                        // which closes itself on it.
                        EventBus.getDefault().post(new BindEvent());
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * MAIN delivery makes finish run on the UI thread whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindSuccessEvent(BindEvent bindEvent) {
        finish();
    }
}
