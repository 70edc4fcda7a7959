/*
 * Shows whether the signed-in account is bound to the chat service and lets the user bind or
 * unbind it. initView reads the cached account from UserAccountManager and shows one of two
 * panels; the unbound panel also fetches a QR code image into ivQRCode. Saving that image needs
 * the storage permission, then opens the external scanner and sets needToRefresh, so the next
 * onResume reloads the profile. Both that reload and a confirmed unbind go through
 * requestTheLastedInfo, which updates the cached account and posts RoleBindWechatEvent;
 * onEventBindWechat then runs initView again to switch panels.
 */
package com.fenremex.broker.rong.function.business.main.fragment.users.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.eventbus.RoleBindWechatEvent;
import com.fenremex.broker.rong.function.addition.UserAccountManager;
import com.fenremex.broker.rong.net.ResultCode;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.BaseResutInfo;
import com.fenremex.broker.rong.request.bean.StringResultInfo;
import com.fenremex.broker.rong.request.bean.UserInfo;
import com.fenremex.broker.rong.request.rxandroid.BaseSubscriber;
import com.fenremex.broker.rong.request.rxandroid.MySubscriber;
import com.fenremex.broker.rong.request.rxandroid.isFunc1Success;
import com.fenremex.broker.rong.utils.ImageDownloadUtil;
import com.fenremex.broker.rong.utils.permission.FullCallback;
import com.fenremex.broker.rong.utils.permission.PermissionEnum;
import com.fenremex.broker.rong.utils.permission.PermissionManager;
import com.fenremex.broker.rong.widget.dialog.AskDialog;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WechatSettingAct extends SwipeBackActivity {

    @Bind(R.id.title)
    TextView tvTitle;//标题

    // 未绑定
    @Bind(R.id.ll_layout_wechat_disable)
    LinearLayout llLayoutWechatDisable;

    //已绑定
    @Bind(R.id.rl_layout_wechat_enable)
    RelativeLayout rlLayoutWechatEnable;

    @Bind(R.id.iv_qr_code)
    ImageView ivQRCode;

    /**
     * Set only after the scanner activity has actually started. onResume clears it before
     * fetching, so each return from the scanner triggers exactly one profile reload.
     */
    private boolean needToRefresh = false;

    /**
     * The binder attaches this to the same three ids. Save goes through the permission flow first,
     * and unbind asks for confirmation before any request is sent.
     */
    @OnClick({R.id.tool_bar_btn_back, R.id.btn_unbind, R.id.btn_save_qrcode})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tool_bar_btn_back:
                finish();
                break;
            case R.id.btn_save_qrcode:
                permissionToSaveImage();
                break;
            case R.id.btn_unbind:
                showUnbindDialog();
                break;
            default:
                break;
        }
    }

    /**
     * The screen takes no extras; all of its state comes from UserAccountManager.
     */
    public static void startAct(Context context) {
        Intent intent = new Intent(context, WechatSettingAct.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.user_activity_wechat_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initVar();
        refresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On the first resume after onCreate the flag is still false, so no extra fetch happens on
        // top of refresh.
        if (needToRefresh) {
            needToRefresh = false;
            requestTheLastedInfo();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The grant results are passed on together with their request code, which is how the
        // callback registered under key 100 in permissionToSaveImage is reached.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 必须执行这句代码
        PermissionManager.handleResult(requestCode, permissions, grantResults);
    }

    private void initVar() {
    }

    private void initView() {
        //初始化数据
        tvTitle.setText(getTitle());
        // Both panels are hidden first because initView runs again after the binding state
        // changes, and only the chosen panel may end up visible.
        llLayoutWechatDisable.setVisibility(View.GONE);
        rlLayoutWechatEnable.setVisibility(View.GONE);

        if (isEnableWechat()) {
            rlLayoutWechatEnable.setVisibility(View.VISIBLE);
        } else {
            llLayoutWechatDisable.setVisibility(View.VISIBLE);
            // The QR code is fetched on every initView that finds the account unbound, including
            // the reruns triggered by the event.
            requestQrCodeImage();
        }
    }

    /**
     * initView itself is synchronous, so this dialog closes at once; requestQrCodeImage shows and
     * dismisses its own wait dialog for the network call.
     */
    private void refresh() {
        showWaitDialog();
        initView();
        dismissWaitDialog();
    }

    /**
     * Missing account data counts as unbound, as does an empty openId. For example, data with
     * openId "" shows the unbound panel.
     */
    private boolean isEnableWechat() {
        return UserAccountManager.getInstance().getData() != null
                && !TextUtils.isEmpty(UserAccountManager.getInstance().getData().getOpenId());
    }

    /**
     * 申请存储权限后保存二维码图片到手机
     */
    private void permissionToSaveImage() {
        // deniedCancle is left empty, so dismissing the request without choosing does nothing,
        // while a denial reaches deniedSetting and shows a toast.
        PermissionManager permissionManager = new PermissionManager();
        permissionManager.with(WechatSettingAct.this)
                .key(100)       // 请求码
                .permission(PermissionEnum.WRITE_EXTERNAL_STORAGE)
                .askagain(true)
                .callback(new FullCallback() {
                    @Override
                    public void grated(ArrayList<PermissionEnum> permissionsGranted) {
                        // 授权完毕
                        saveQrCodeImage();
                    }

                    @Override
                    public void deniedSetting(ArrayList<PermissionEnum> permissionsDenied) {
                        // 权限被拒绝
                        showToast("保存失败，没有权限~");
                    }

                    @Override
                    public void deniedCancle(ArrayList<PermissionEnum> permissionsDenied) {
                    }
                })
                .ask();
    }

    /**
     * 保存二维码图片，成功后打开微信扫一扫
     */
    private void saveQrCodeImage() {
        // The wait dialog is dismissed in both callbacks, so success and failure each close it
        // exactly once.
        showWaitDialog();
        // The image saved is whatever ivQRCode is currently showing. The scanner opens only after
        // a successful save; on failure the message from the util is shown as is.
        ImageDownloadUtil.instance().save(WechatSettingAct.this, ivQRCode, false, new ImageDownloadUtil.Callback() {
            @Override
            public void onSuccess() {
                dismissWaitDialog();
                openWechatScaner();
            }

            @Override
            public void onFailure(String msg) {
                dismissWaitDialog();
                showToast(msg);
            }
        });
    }

    /**
     * 打开微信扫描二维码
     */
    private void openWechatScaner() {
        // If the target app cannot be started, startActivity throws and the catch shows a toast.
        // needToRefresh is set after the call, so it stays false in that case.
        try {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI"));
            intent.putExtra("LauncherUI.From.Scaner.Shortcut", true);
            // NEW_TASK starts the scanner in its own task rather than on top of this screen's
            // task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction("android.intent.action.VIEW");
            mAct.startActivity(intent);
            // 记录从微信返回，刷新数据
            needToRefresh = true;
        } catch (Exception e) {
            showToast("无法跳转到微信，请检查是否安装了微信");
        }
    }

    /**
     * 显示解绑对话框
     */
    private void showUnbindDialog() {
        // Only a cancel listener is attached, and the cancel button carries the unbind label.
        // Unbinding therefore runs from that button, and the ensure button adds no action of its
        // own.
        new AskDialog.Builder(this, R.layout.widget_dialog_ask_custom)
                .title("提示")
                .tip("解除绑定可能会错过很多产品和订单信息哦")
                .cancelText("解绑")
                .ensureText("以后再说")
                .addCancelListener(new AskDialog.OnCancelListener() {
                    @Override
                    public void onCancel() {
                        unbindWechat();
                    }
                })
                .show();
    }

    /**
     * 解除绑定微信
     */
    private void unbindWechat() {
        // On success the profile is reloaded from the server rather than cleared locally, so the
        // panel switch follows the server's openId. onFailed only closes the dialog.
        showWaitDialog();
        App.getInstance().getKuaiGeApi()
                .unBindWeiChat(RequestParameter.unBindWeiChat())
                .compose(App.getInstance().<BaseResutInfo>applySchedulers())
                .subscribe(new BaseSubscriber<BaseResutInfo>() {
                    @Override
                    public void onSuccess(BaseResutInfo baseResutInfo) {
                        dismissWaitDialog();
                        requestTheLastedInfo();
                    }

                    @Override
                    public void onFailed(BaseResutInfo resultInfo) {
                        dismissWaitDialog();
                    }
                });
    }

    /**
     * 请求微信服务号二维码并显示
     */
    private void requestQrCodeImage() {
        // The response's data is handed to Glide as the image source for ivQRCode. onError calls
        // super first and then closes the dialog, so an exception also ends the wait.
        showWaitDialog();
        App.getInstance().getKuaiGeApi()
                .getWeiChatServiceQrCode(RequestParameter.getWeiChatServiceQrCode())
                .compose(App.getInstance().<StringResultInfo>applySchedulers())
                .subscribe(new BaseSubscriber<StringResultInfo>() {
                    @Override
                    public void onSuccess(StringResultInfo resultInfo) {
                        dismissWaitDialog();
                        Glide.with(mAct).load(resultInfo.getData()).into(ivQRCode);
                    }

                    @Override
                    public void onFailed(BaseResutInfo resultInfo) {
                        dismissWaitDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissWaitDialog();
                    }
                });
    }

    /**
     * 请求最新的详细信息
     */
    private void requestTheLastedInfo() {
        // 获取个人信息
        showWaitDialog();
        // The fetch runs both after unbinding and when the user comes back from the scanner, so it
        // covers both directions of the binding change.
        JSONObject parameter = RequestParameter.getMineInformation();
        App.getInstance().getKuaiGeApi()
                .getMineInformation(parameter)
                .compose(App.getInstance().<UserInfo>applySchedulers())
                .filter(new isFunc1Success<>(this))
                .subscribe(new MySubscriber<UserInfo>() {
                    @Override
                    protected void onMyNext(UserInfo userInfo) {
                        dismissWaitDialog();
                        // Only a successful code updates the cache and posts the event; a failed
                        // response just closes the dialog and leaves both the cached data and the
                        // panels unchanged.
                        if (userInfo != null && ResultCode.isSuccess(userInfo.code)) {
                            UserAccountManager.getInstance().refreshData(userInfo);
                            // 发送通知，Event bus ，通知用户信息页绑定微信成功，或者取消绑定成功，刷新页面
                            EventBus.getDefault().post(new RoleBindWechatEvent());
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        // The dialog is closed before super.onError so the spinner does not
                        // outlive a failed request.
                        dismissWaitDialog();
                        super.onError(e);
                    }
                });
    }

    /**
     * MAIN thread mode keeps the panel changes in initView on the UI thread, even when the event
     * is posted from another thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBindWechat(RoleBindWechatEvent event) {
        initView();
    }

}
