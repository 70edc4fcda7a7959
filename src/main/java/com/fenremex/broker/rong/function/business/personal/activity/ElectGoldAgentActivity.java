/*
 * Shows the gold-agent election screen. On creation it opens a wait dialog, then fetches share
 * content for the user's invitation code and saved city code, keeps it in finCollegeShare and
 * shows the award. The WeChat, Moments and QR buttons read that stored result and do nothing until
 * it arrives. The earnings card opens ElectRewardEarnActivity with the award, or 0 before any
 * reply. The QR path loads the user's cover, builds a code for the share link with it and shows it
 * in a dialog. It saves that view after a permission check, and isDownloading blocks overlapping
 * saves.
 */
package com.fenremex.broker.rong.function.business.personal.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.zxing.WriterException;
import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.addition.SpManager;
import com.fenremex.broker.rong.function.addition.UserAccountManager;
import com.fenremex.broker.rong.function.business.base.OnBindClickListener;
import com.fenremex.broker.rong.function.business.web.WebActivity;
import com.fenremex.broker.rong.function.external.janalytics.JAnalyticsUtils;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.BaseDataRequestInfo;
import com.fenremex.broker.rong.request.bean.FinCollegeShare;
import com.fenremex.broker.rong.request.bean.UserInfo;
import com.fenremex.broker.rong.request.rxandroid.MySubscriber;
import com.fenremex.broker.rong.request.rxandroid.isFunc1Success;
import com.fenremex.broker.rong.utils.ImageDownloadUtil;
import com.fenremex.broker.rong.utils.ShareUtil;
import com.fenremex.broker.rong.utils.qrcode.QrCreate;
import com.fenremex.broker.rong.widget.AlertUtils;
import com.fenremex.broker.rong.widget.ShareDialog;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 类描述：选举黄金经纪人
 */
public class ElectGoldAgentActivity extends SwipeBackActivity {

    /**
     * Request code sent with the permission request in checkPermission. The save is not retried
     * once the prompt is answered, so the user taps save again after granting access.
     */
    private static final int REQUEST_CODE_ASK_PERMISSION_STORAGE = 0x1001;
    @Bind(R.id.tool_bar_btn_back)
    RelativeLayout toolBarBtnBack;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.tv_view_reward_rule)
    TextView tvViewRewardRule;
    @Bind(R.id.tv_share_wechat)
    TextView tvShareWechat;
    @Bind(R.id.tv_share_moments)
    TextView tvShareMoments;
    @Bind(R.id.tv_share_qrcode)
    TextView tvShareQrcode;
    @Bind(R.id.tv_amount_earn)
    TextView tvAmountEarn;
    @Bind(R.id.tv_award)
    TextView tvAward;
    @Bind(R.id.cl_earn)
    ConstraintLayout cardEarn;
    /**
     * Null until requestShareContent gets a reply with data. Every share button and the earnings
     * card check it first, so taps before then share nothing and pass an award of 0.
     */
    private FinCollegeShare finCollegeShare;//用于点击分享按钮的直接请求数据

    /**
     * True from the start of checkPermission until the save callbacks run or the permission prompt
     * is raised. The QR dialog's save click is ignored while it is set, so a double tap starts a
     * single save.
     */
    private boolean isDownloading = false;

    /**
     * One callback shared by the WeChat friend and Moments shares; it only reports the outcome as
     * a toast.
     */
    private ShareDialog.ShareCallback shareCallback = new ShareDialog.ShareCallback() {
        @Override
        public void onSuccess() {
            showToast("分享成功");
        }

        @Override
        public void onFailed() {
            showToast("分享失败");
        }

        @Override
        public void onCancel() {
            showToast("分享取消");
        }
    };

    /**
     * Starts the screen with a bare intent and no extras; the screen fetches everything it shows
     * by itself.
     */
    public static void startAct(Context context) {
        Intent intent = new Intent(context, ElectGoldAgentActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_elect_gold_agent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initVar();
        initView();
        registerListener();
        // The wait dialog is shown before the request starts because both of the request's
        // callbacks dismiss it.
        showWaitDialog();
        requestShareContent();
    }

    protected void initVar() {

    }

    protected void initView() {
        title.setText(R.string.elect_for_reward);
    }

    protected void registerListener() {
        toolBarBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //查看奖励规则
        tvViewRewardRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.startNormal(ElectGoldAgentActivity.this, "奖励规则", "http://agent.example/html/help/elect_award_rule.html");
            }
        });

        //分享微信好友
        tvShareWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareWechat();
            }
        });

        //分享微信朋友圈
        tvShareMoments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareMoments();
            }
        });

        //分享到我的二维码
        tvShareQrcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareQrCode();
            }
        });

        //我的收益
        cardEarn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Defaults to 0, so the earnings screen still opens when the share data has not
                // arrived or came back without data.
                double award = 0;
                if (finCollegeShare != null) {
                    award = finCollegeShare.getAward();
                }
                ElectRewardEarnActivity.startAct(ElectGoldAgentActivity.this, award);
            }
        });
    }

    //请求分享文案
    private void requestShareContent() {
        // Sends the logged-in user's invitation code and the city code saved in SpManager. The
        // reply passes through the app's scheduler transform and the isFunc1Success filter, and
        // replies the filter rejects never reach onMyNext.
        App.getInstance().getKuaiGeApi().getFinCollegeShare(
                RequestParameter.getFinCollegeShare(UserAccountManager.getInstance().getUserInfo().getData().getInvitationCode(), SpManager.getInstance().getLocationCityCode()))
                .compose(App.getInstance().<BaseDataRequestInfo<FinCollegeShare>>applySchedulers())
                .filter(new isFunc1Success(ElectGoldAgentActivity.this))
                .subscribe(new MySubscriber<BaseDataRequestInfo<FinCollegeShare>>() {
                    @Override
                    protected void onMyNext(BaseDataRequestInfo<FinCollegeShare> requestInfo) {
                        dismissWaitDialog();
                        // A reply without data leaves finCollegeShare as it was, so the buttons
                        // keep their earlier behaviour and the amount text is not changed.
                        if (requestInfo.getData() != null) {
                            finCollegeShare = requestInfo.getData();
                            // Concatenating with an empty string turns the award number into its
                            // default text form.
                            tvAmountEarn.setText(""+finCollegeShare.getAward());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Runs the base error handling first, then closes the wait dialog so the
                        // screen can be used after a failed request.
                        super.onError(e);
                        dismissWaitDialog();
                    }
                });
    }

    //分享给微信好友
    private void shareWechat() {
        // Shares the fetched title, description, icon and link as a WeChat friend message.
        if (finCollegeShare!=null) {
            ShareUtil.shareWeiChat(finCollegeShare.getShare().getTitle()
                    , finCollegeShare.getShare().getDesc()
                    , finCollegeShare.getShare().getIcon()
                    , finCollegeShare.getShare().getLink()
                    , shareCallback);
        }
    }

    //分享给微信朋友圈
    private void shareMoments() {
        // Sends the same four fields as shareWechat, to Moments instead, with the same callback.
        if (finCollegeShare!=null) {
            ShareUtil.shareWeiChatCircle(finCollegeShare.getShare().getTitle()
                    , finCollegeShare.getShare().getDesc()
                    , finCollegeShare.getShare().getIcon()
                    , finCollegeShare.getShare().getLink()
                    , shareCallback);
        }
    }

    //分享给自己的二维码
    private void shareQrCode() {
        if (finCollegeShare!=null) {
            // Read once and captured by the callbacks below, so the dialog shows the name as it
            // was when the tap happened.
            final UserInfo.Data userInfo = UserAccountManager.getInstance().getData();
            // Loads the cover as a bitmap first because the QR code is built with it. Everything
            // below runs only once Glide delivers the image.
            Glide.with(this).load(userInfo.getCover()).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    try {
                        //创建二维码图片
                        final Bitmap qrBitmap = QrCreate.getInstance(ElectGoldAgentActivity.this).createCode(finCollegeShare.getShare().getLink(),resource);
                        AlertUtils.electShareQrcode(ElectGoldAgentActivity.this, userInfo.getTrueName(), qrBitmap, new OnBindClickListener() {
                            @Override
                            public void onClick(View view, final View target) {
                                // The wait dialog and permission check start only when no save is
                                // running. The target view handed to the listener is what gets
                                // saved.
                                if (!isDownloading) {
                                    showWaitDialog();
                                    checkPermission(target);
                                }
                            }
                        }).show();
                    } catch (WriterException e) {
                        e.printStackTrace();
                        showToast("生成二维码失败");
                    }
                }
            });
        }
    }

    /**
     * 用户权限处理,
     * 如果全部获取, 则直接过.
     * 如果权限缺失, 则提示Dialog.
     *
     */
    private void checkPermission(View view) {
        // Set before the check so a second click is ignored. Each exit below clears it, either
        // right away or in the save callbacks.
        isDownloading = true;
        /*
         * 当手机为6.0以上的时候
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int checkInternetPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.INTERNET);
            int checkReadStoragePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
            int checkWriteStoragePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum is 0 only when all
            // three are granted. A single denial gives -1 and takes this branch.
            if (checkInternetPermission + checkReadStoragePermission + checkWriteStoragePermission != PackageManager.PERMISSION_GRANTED) {
                //缺少权限时请求权限
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.INTERNET},
                        REQUEST_CODE_ASK_PERMISSION_STORAGE);
                // The save does not start here. The flag and dialog are cleared so the user can
                // tap again after answering the prompt.
                isDownloading = false;
                dismissWaitDialog();
            } else {
                downImageToLocal(view);
            }
        } else {
            // Below Android 6.0, permissions are granted at install time, so the save proceeds
            // directly.
            downImageToLocal(view);
        }
    }

    /**
     * Saves the given view through ImageDownloadUtil. Success and failure both close the dialog
     * and clear isDownloading so another save can start; no message is shown on failure.
     */
    private void downImageToLocal(View view) {
        ImageDownloadUtil.instance().save(this, view, new ImageDownloadUtil.Callback() {
            @Override
            public void onSuccess() {
                dismissWaitDialog();
                isDownloading = false;
            }

            @Override
            public void onFailure(String msg) {
                dismissWaitDialog();
                isDownloading = false;
            }
        });
    }
    /**
     * ----------------------用户事件统计---------------------
     */
    private static void analyticsCount(Context context) {
        // Sends a FinCollege count event with the user's mobile and real name, or empty strings
        // when no account data is loaded, plus a fixed device tag.
        String phone = "", name = "";
        if (UserAccountManager.getInstance().getData() != null) {
            phone = UserAccountManager.getInstance().getData().getMobile();
            name = UserAccountManager.getInstance().getData().getTrueName();
        }
        Map<String, String> extra = new HashMap<>(3);
        extra.put("phone", phone);
        extra.put("name", name);
        extra.put("device", "android");
        JAnalyticsUtils.onCountEvent(context, "FinCollege", extra);
    }
}
