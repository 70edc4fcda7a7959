/*
 * Shows a share sheet as a translucent dialog with four share targets and a cancel button. Callers
 * configure it through setters before showShare, and the values are read later: the QQ-hide flag
 * in onCreateView, and the rest in onClick. Each target click passes name, content, image URL and
 * link to ShareUtil with one shared callback, then closes the dialog. On a reported success with a
 * positive expand id, the callback sends a count request whose result is ignored.
 */
package com.fenremex.broker.rong.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.request.RequestParameter;
import com.fenremex.broker.rong.request.rxandroid.isFunc1Success;
import com.fenremex.broker.rong.utils.ShareUtil;

public class ShareDialog extends DialogFragment implements View.OnClickListener{

    /**
     * Empty-string defaults are what ShareUtil receives when the setters are never called.
     */
    private String shareUrl = "";
    private String imageUrl = "";
    /**
     * -1 means no count is sent; only ids above zero trigger the report after a share succeeds.
     */
    private long expandId = -1;
    /**
     * Read only in onCreateView, so it must be set before the dialog is shown.
     */
    private boolean isHideQQ = false;

    private String name;
    public String getShareContent() {
        return shareContent;
    }

    public void setShareUrl(String websiteUrl){
        shareUrl = websiteUrl;
    }

    private String shareContent;
    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }
    public void setShareImageUrl(String url){
        imageUrl = url;
    }

    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setExpandId(long id){
        expandId = id;
    }
    public void setHideQQ(boolean isHideQQ) {
        this.isHideQQ = isHideQQ;
    }

    /**
     * Switches the two WeChat targets to their image-only calls; the QQ targets ignore this flag.
     */
    public void setShareImage(boolean flag){
        isShareImage = flag;
    }
    private View view;
    private FrameLayout root;
    private FrameLayout fl;

    private boolean isShowCollect;
    private Context ctx;
    /**
     * The style is set in the constructor so the dialog created later has no title bar and a
     * translucent window.
     */
    public ShareDialog() {
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must be assigned before any findView or initViewById call, since both read this field.
        view = View.inflate(getActivity(), R.layout.share_dialog, null);
        root = (FrameLayout) view.findViewById(R.id.root);
        fl = (FrameLayout) view.findViewById(R.id.fl);
        findView(R.id.layout_share).setVisibility(View.VISIBLE);

        initViewById(R.id.layout_share_weichat_friend);
        initViewById(R.id.layout_share_weichat_circle);
        initViewById(R.id.layout_share_qq);
        initViewById(R.id.layout_share_qq_zome);
        initViewById(R.id.bt_share_cancel);

        // Hidden after their listeners are attached; GONE also removes them from the layout.
        if(isHideQQ && root != null) {
            View shareToQQBtn = root.findViewById(R.id.layout_share_qq);
            View shareToQzoneBtn = root.findViewById(R.id.layout_share_qq_zome);
            if(shareToQQBtn != null) { shareToQQBtn.setVisibility(View.GONE); }
            if(shareToQzoneBtn != null) { shareToQzoneBtn.setVisibility(View.GONE); }
        }

        // Clicks on the root view, outside the buttons, reach onClick with an id that matches no
        // case, so they just close the dialog.
        view.setOnClickListener(this);
        return view;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        return dialog;
    }

    @Override
    public void setEnterTransition(Object transition) {
        super.setEnterTransition(transition);
    }

    /**
     * A null activity means nothing is shown.
     */
    public void showShare(FragmentActivity ac) {
        if (ac != null) {
            FragmentManager fm = ac.getSupportFragmentManager();
            String tag = "Share";
            this.show(fm, tag);
        }
    }

    /**
     * If the id is not in the inflated layout, findViewById returns null and this call throws.
     */
    public void initViewById(int id) {
        findView(id).setOnClickListener(this);
    }

    private boolean isShareImage = false;
    @Override
    public void onClick(View v) {
        // Every share target falls through to the dismiss after the switch; cancel returns early
        // so dismiss runs only once.
        switch (v.getId()) {
            case R.id.layout_share_weichat_friend:
                if(isShareImage) {
                    ShareUtil.shareImageToWeiChat(name, shareContent, imageUrl, mShareCallback);
                }else {
                    ShareUtil.shareWeiChat(name, shareContent, imageUrl, shareUrl, mShareCallback);
                }
                break;
            case R.id.layout_share_weichat_circle:
                if(isShareImage){
                    ShareUtil.shareImageToWeiMoments(name, shareContent, imageUrl, mShareCallback);
                }else{
                        ShareUtil.shareWeiChatCircle(name, shareContent, imageUrl, shareUrl, mShareCallback);
                }
                break;
            case R.id.layout_share_qq:
                ShareUtil.shareQQFriend(name, shareContent, imageUrl, shareUrl, mShareCallback);
                break;
            case R.id.layout_share_qq_zome:
                ShareUtil.shareQQZone(name, shareContent, imageUrl, shareUrl, mShareCallback);
                break;
            case R.id.bt_share_cancel:
                dismiss();
                return;
        }
        dismiss();
    }

    /**
     * Searches only the view inflated in onCreateView.
     */
    private View findView(int id) {
        return view.findViewById(id);
    }

    public interface ShareCallback {
        void onSuccess();

        void onFailed();

        void onCancel();
    }
    /**
     * One instance shared by every target; only onSuccess acts, and failure or cancel do nothing.
     */
    private ShareCallback mShareCallback = new ShareCallback() {
        @Override
        public void onSuccess() {
            if (expandId > 0){
               // Both subscribe handlers are empty, so the response and any error are ignored; the
               // error handler keeps RxJava from raising an unhandled-error exception.
               App.getInstance().getKuaiGeApi()
                        .countExpandShare(RequestParameter.countExpandShare(expandId))
                        .compose(App.getInstance().applySchedulers())
                        .filter(new isFunc1Success(App.getInstance()))
                        .subscribe(result -> {
                        }, throwable -> {
                        });
            }
        }

        @Override
        public void onFailed() {
        }

        @Override
        public void onCancel() {
        }
    };
}
