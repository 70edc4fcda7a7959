/*
 * Shows a swipeable gallery of invitation QR-code templates fetched from the server and lets the
 * user share an invite or save a template image. onCreate sets up the toolbar, the invitation-code
 * dialog and the layout margins, then calls requestData. A non-empty result builds one pager page
 * per template in initViewPager; otherwise the empty view is shown, and tapping it retries.
 * imageIndex is shared state: the pager's page-change listener and the left/right arrows update
 * it, while the share buttons and downImageToLocal read the template at that index. Tapping a page
 * opens a download dialog whose confirm action runs checkPermission, which downloads either at
 * once or after permissions are granted in onRequestPermissionsResult.
 */
package com.fenremex.broker.rong.function.business.personal.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.personal.MyTransformer;
import com.fenremex.broker.rong.function.business.splash.intro.adapter.MyPagerAdapter;
import com.fenremex.broker.rong.function.business.web.WebActivity;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.bean.QrTemplate;
import com.fenremex.broker.rong.request.bean.TemplateInfo;
import com.fenremex.broker.rong.request.rxandroid.MySubscriber;
import com.fenremex.broker.rong.request.rxandroid.isFunc1Success;
import com.fenremex.broker.rong.utils.DensityUtils;
import com.fenremex.broker.rong.utils.ImageDownloadUtil;
import com.fenremex.broker.rong.utils.ShareUtil;
import com.fenremex.broker.rong.utils.SystemUtility;
import com.fenremex.broker.rong.utils.pictureviewer.util.PictureConfig;
import com.fenremex.broker.rong.widget.AlertUtils;
import com.fenremex.broker.rong.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 二维码邀请
 */

public class QrCodeInviteAct extends SwipeBackActivity {


    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.ab_action)
    TextView abAction;
    @Bind(R.id.scroll_view)
    ScrollView scrollView;
    @Bind(R.id.view_pager)
    ViewPager viewPager;
    @Bind(R.id.btn_left)
    TextView btnLeft;
    @Bind(R.id.btn_right)
    TextView btnRight;
    @Bind(R.id.empty_view)
    TextView emptyView;
    @Bind(R.id.v_divider)
    View vDivider;
    @Bind(R.id.root_view)
    ConstraintLayout rootView;

    @Bind(R.id.bg_qr_code)
    TextView tvBgQrCode;
    @Bind(R.id.prompt_invite_agent)
    TextView tvPromptInviteAgent;
    @Bind(R.id.btn_invite_list)
    TextView tvBtnInviteList;
    @Bind(R.id.ll_container_of_bottom_btn)
    LinearLayout llContainerOfBottomBtn;

    /**
     * Holds one inflated page per template, in the same order as data, and backs the pager
     * adapter.
     */
    private List<View> viewList;

    private List<QrTemplate> data;

    private ArrayList<String> tempList;

    private String shareTitle;
    private String shareSubtitle;

    private PictureConfig config;

    private Dialog copyCodeDialog;

    /**
     * Request code that onRequestPermissionsResult matches, so only the answer to this activity's
     * storage request starts a download.
     */
    private final int REQUEST_CODE_ASK_PERMISSION_STORAGE = 4097;

    private Dialog downloadDialog;

    /**
     * Set while an image save is running and cleared in both download callbacks. A second save
     * request during that time only shows a toast.
     */
    private boolean hasDownloadTask = false;

    /**
     * Zero-based position of the template on screen, kept in step with the pager. Both the share
     * guard and the download read data at this index.
     */
    private int imageIndex = 0;

    /**
     * Number of loaded templates. It is the upper bound for the right arrow and for resetState.
     */
    private int imageSize = 0;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_qr_code_invite;
    }

    @Override
    @OnClick({R.id.ab_action, R.id.btn_invitation_code, R.id.btn_invite_list, R.id.btn_share_wechat, R.id.btn_share_moments, R.id.empty_view, R.id.btn_right, R.id.btn_left, R.id.tool_bar_btn_back})
    public void onClick(View v) {
        // Every bound clickable view sends its click here, and the view id selects the action.
        switch (v.getId()) {
            case R.id.tool_bar_btn_back:
                finish();
                break;
            case R.id.btn_invitation_code:
                // The dialog is created in onCreate, so the null check only matters if this click
                // arrives before that.
                if (this.copyCodeDialog != null) {
                    this.copyCodeDialog.show();
                }
                break;

            case R.id.ab_action:
                // Opens the how-to-invite page in the in-app web view, using the app name as the
                // title.
                WebActivity.startNormal(this.mAct, this.getString(R.string.app_name), "http://agent.example/html/activity/invite-how-develop.html");
                break;

            case R.id.btn_share_wechat:
                // 微信
                if (data != null && data.get(imageIndex) != null && !TextUtils.isEmpty(data.get(imageIndex).getUrl())) {
                    ShareUtil.shareWeiChat(shareTitle, shareSubtitle, "http://resources.example/images/app/logo/estate_agent_720.png",
                            RequestParameter.getInviteAgentUrlWithParams(), null);
                }
                break;

            case R.id.btn_share_moments:
                //朋友圈

                if (data != null && data.get(imageIndex) != null && !TextUtils.isEmpty(data.get(imageIndex).getUrl())) {
                    ShareUtil.shareWeiChatCircle(shareTitle, shareSubtitle, "http://resources.example/images/app/logo/estate_agent_720.png",
                            RequestParameter.getInviteAgentUrlWithParams(), null);
                }
                break;
            case R.id.btn_invite_list:
                InviteListAct.startAct(this);
                break;
            case R.id.empty_view:
                requestData();
                break;
            case R.id.btn_left:
                // Clamps at the first page without moving the pager. For example, at index 0 a
                // left tap keeps the index at 0 and returns.
                if (imageIndex <= 0) {
                    imageIndex = 0;
                    return;
                }
                imageIndex--;
                showCurrentPage(imageIndex);

                break;
            case R.id.btn_right:
                // Clamps at the last page. For example, with 3 templates at index 2, a right tap
                // sees 2 >= 2, keeps the index at 2 and returns without calling showCurrentPage.
                if (imageIndex >= imageSize - 1) {
                    imageIndex = imageSize - 1;
                    return;
                }
                imageIndex++;
                showCurrentPage(imageIndex);
                break;
        }
    }

    /**
     * Starts this screen without extras, because it loads all of its data itself.
     */
    public static void startAct(Context context) {
        final Intent intent = new Intent(context, QrCodeInviteAct.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The share texts are read once here and reused by both share buttons.
        this.shareTitle = this.getString(R.string.base_share_title);
        this.shareSubtitle = this.getString(R.string.base_share_subtitle);
        title.setText(this.getString(R.string.title_activity_qr_code_invite));
        abAction.setVisibility(View.VISIBLE);
        abAction.setText("如何邀请？");

        vDivider.setVisibility(View.GONE);
        this.copyCodeDialog = AlertUtils.invitationCode(this);

        // Runs before any data arrives, so the margins depend only on the fixed views in the
        // layout.
        adjustPanoramicScreen();

        requestData();
    }

    /**
     * 全面屏幕自适应
     */
    private void adjustPanoramicScreen() {
        // Spreads any vertical space left on tall screens into the top margins of the prompt text
        // and the bottom buttons. Margins change only when space remains.
        int screenHeight = SystemUtility.getScreenHeight();
        int statusBarHeight = SystemUtility.getStatusBarHeight();

        // The usable height excludes the status bar. For example, a 2160 px screen with a 60 px
        // status bar leaves 2100 px.
        int containerHeight = screenHeight - statusBarHeight;

        tvBgQrCode.measure(1, 1);
        int bgHeight = tvBgQrCode.getMeasuredHeight();

        tvPromptInviteAgent.measure(1, 1);
        int inviteTextHeight = tvPromptInviteAgent.getMeasuredHeight();

        tvBtnInviteList.measure(1, 1);
        int tutorialTextHeight = tvBtnInviteList.getMeasuredHeight();
        int tutorialTextMarginTop = DensityUtils.dp2px(12f);

        llContainerOfBottomBtn.measure(1, 1);
        int bottomContainerHeight = llContainerOfBottomBtn.getMeasuredHeight();
        int bottomContainerMarginTop = DensityUtils.dp2px(8f);

        // Subtracts every measured block and its fixed margin. For example, 2100 - 1200 - 100 - 50
        // - 36 - 200 - 24 leaves 490 px.
        int remainHeight = containerHeight - bgHeight
                - inviteTextHeight - tutorialTextHeight - tutorialTextMarginTop
                - bottomContainerHeight - bottomContainerMarginTop;

        // When the blocks already fill or overflow the height, the layout's own margins are kept.
        if (remainHeight > 0) {
            float marginOfInviteText = 0.25f;
            float marginOfBottomBtn = 0.30f;

            ConstraintLayout.LayoutParams lpText = (ConstraintLayout.LayoutParams) tvPromptInviteAgent.getLayoutParams();
            // A quarter of the spare space goes above the prompt text. With 490 px that is (int)
            // 122.5 = 122 px.
            lpText.setMargins(0, (int) (remainHeight * marginOfInviteText), 0, 0);
            tvPromptInviteAgent.setLayoutParams(lpText);

            ConstraintLayout.LayoutParams lpBottomBtn = (ConstraintLayout.LayoutParams) llContainerOfBottomBtn.getLayoutParams();
            // Thirty percent of the spare space is added to the 8dp base margin. With 490 px and a
            // 24 px base that gives 24 + 147 = 171 px.
            lpBottomBtn.setMargins(0, (int) (bottomContainerMarginTop + remainHeight * marginOfBottomBtn), 0, 0);
            llContainerOfBottomBtn.setLayoutParams(lpBottomBtn);
        }
    }

    private void requestData() {
        this.showWaitDialog();
        // The wait dialog shown above is dismissed in both subscriber paths. Only responses that
        // pass the isFunc1Success filter reach onMyNext.
        App.getInstance().getKuaiGeApi().getTemplates(RequestParameter.getTemplates())
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<TemplateInfo>() {
                    @Override
                    protected void onMyNext(TemplateInfo templateInfo) {
                        // A null response, a null list or an empty list all fall to the empty
                        // view, which is clickable and calls requestData again.
                        if (templateInfo != null && templateInfo.getData() != null && templateInfo.getData().size() > 0) {
                            data = templateInfo.getData();
                            initViewPager(data);
                            scrollView.setVisibility(View.VISIBLE);
                            emptyView.setVisibility(View.GONE);
                        } else {
                            scrollView.setVisibility(View.GONE);
                            emptyView.setVisibility(View.VISIBLE);
                        }
                        dismissWaitDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request shows the same retry view as an empty result.
                        super.onError(e);
                        scrollView.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                        dismissWaitDialog();
                    }
                });

    }

    private void initViewPager(List<QrTemplate> templateList) {

        // With a single template the right arrow is hidden at once, because no page change will
        // come to call resetState.
        this.imageSize = templateList.size();
        if (this.imageSize == 1) {
            btnRight.setVisibility(View.GONE);
        }
        this.viewList = new ArrayList<>();
        tempList = new ArrayList<>();
        for (QrTemplate qrTemplate : templateList) {
            tempList.add(qrTemplate.getLink());
        }
        for (int i = 0; i < templateList.size(); i++) {
            final QrTemplate qrTemplate = templateList.get(i);
            // Each page is inflated without a parent, because the pager adapter attaches it.
            View view = LayoutInflater.from(this).inflate(R.layout.item_qr_code_templates, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.image_view);

            // 加载图片
            Glide.with(this).load(qrTemplate.getThumb()).into(imageView);

            // Each listener captures its own template, so the dialog shows the link of the page
            // that was tapped.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDownloadDialog(qrTemplate.getLink());
                }
            });
            this.viewList.add(view);
        }
        // MyPagerAdapter receives viewList, and MyTransformer supplies the page-change animation.
        viewPager.setAdapter(new MyPagerAdapter(this.viewList));//设置适配器
        viewPager.setPageTransformer(false, new MyTransformer());//设置动画效果
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipes update the shared index, so the arrows, sharing and downloading follow
                // the visible page.
                imageIndex = position;
                resetState(imageIndex);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void showCurrentPage(int position) {
        resetState(position);
        // The arrow state is set before the pager moves. The page-change callback then sets the
        // same index again.
        viewPager.setCurrentItem(position);
    }

    private void resetState(int position) {
        // Shows only the arrows that can move. For example, position 0 of 3 shows right and hides
        // left, and position 2 of 3 hides right.
        if (position < imageSize - 1) {
            btnRight.setVisibility(View.VISIBLE);
        } else {
            btnRight.setVisibility(View.GONE);
        }
        if (position > 0) {
            btnLeft.setVisibility(View.VISIBLE);
        } else {
            btnLeft.setVisibility(View.GONE);
        }
    }

    private void checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Runtime permission checks apply only from API 23 onward. Older versions download
            // directly.
            int internetPermissionCheck = ContextCompat.checkSelfPermission(this,
                    Manifest.permission.INTERNET);
            int readStoragePermission = ContextCompat.checkSelfPermission(this, Manifest.permission
                    .READ_EXTERNAL_STORAGE);
            int writeStoragePermission = ContextCompat.checkSelfPermission(this, Manifest
                    .permission
                    .WRITE_EXTERNAL_STORAGE);
            // checkSelfPermission returns 0 when granted and -1 when denied, so any denial makes
            // the sum nonzero. For example, two denials give -2.
            int permissionCheck = internetPermissionCheck + readStoragePermission +
                    writeStoragePermission;

            if (permissionCheck != 0) {
                String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.INTERNET};
                // The result arrives in onRequestPermissionsResult, which continues the download
                // only if every permission is granted.
                ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE_ASK_PERMISSION_STORAGE);
            } else {
                downImageToLocal();
            }
        } else {
            downImageToLocal();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, as when the request is cancelled, is ignored. Otherwise a single
        // denial aborts without notice.
        if (requestCode == REQUEST_CODE_ASK_PERMISSION_STORAGE && grantResults.length > 0) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            }
            downImageToLocal();
        }
    }

    private void showDownloadDialog(String url) {
        // The url fills the dialog, and its click callback starts the permission check that leads
        // to the download.
        downloadDialog = AlertUtils.invitationImage(this, url, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPermission();
            }
        });
        downloadDialog.show();
    }

    private void downImageToLocal() {


        // Downloads the link of the template at imageIndex. A template with an empty link is
        // skipped silently.
        if (!TextUtils.isEmpty(data.get(imageIndex).getLink())) {
            if (hasDownloadTask) {
                showToast("已经在下载中，请稍等再操作");
            } else {
                this.showWaitDialog();
                hasDownloadTask = true;

                // The flag and the wait dialog are reset in both callbacks, so a failure still
                // allows a new attempt; the error text is not shown.
                ImageDownloadUtil.instance().save(this, data.get(imageIndex).getLink(), new ImageDownloadUtil.Callback() {
                    @Override
                    public void onSuccess() {
                        hasDownloadTask = false;
                        dismissWaitDialog();
                    }

                    @Override
                    public void onFailure(String error) {
                        hasDownloadTask = false;
                        dismissWaitDialog();
                    }
                });

            }
        }
    }
}
