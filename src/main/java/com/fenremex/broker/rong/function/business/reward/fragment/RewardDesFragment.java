/*
 * Shows a reward's description as HTML in a WebView built in code, on top of the lazy-loading base
 * fragment. createFrg stores the HTML string and a finished flag in the arguments, and initVar
 * reads them back. initView colours the title and attaches the WebView, lazyLoad renders the
 * string, and onDestroy detaches and destroys the WebView.
 */
package com.fenremex.broker.rong.function.business.reward.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.function.business.base.BaseLazyFragment;

/**
 * @description 任务详情
 */

public class RewardDesFragment extends BaseLazyFragment {

    public static final String KEY_REWARD_DES_URL = "key_reward_des";
    public static final String KEY_REWARD_FINISH = "key_reward_finish";

    @Bind(R.id.tv_reward_des)
    TextView tvRewardDes;
    @Bind(R.id.fl_reward_detail)
    FrameLayout flRewardDetail;

    private String mDesUrl;
    private boolean isFinish;
    private WebView wvRewardDes;

    /**
     * The values go into the arguments Bundle so they survive the system recreating the fragment,
     * and initVar reads them back from there.
     */
    public static RewardDesFragment createFrg(String desUrl, boolean isFinish) {
        RewardDesFragment rewardDesFragment = new RewardDesFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_REWARD_DES_URL, desUrl);
        bundle.putBoolean(KEY_REWARD_FINISH, isFinish);
        rewardDesFragment.setArguments(bundle);
        return rewardDesFragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.reward_fragment_reward_des;
    }

    @Override
    protected void initVar() {
        if (getArguments() != null) {
            isFinish = getArguments().getBoolean(KEY_REWARD_FINISH, false);
        }
        // A missing Bundle and a missing or null string both fall back to an empty string, so
        // lazyLoad never passes null content to loadData.
        if (getArguments() != null && getArguments().getString(KEY_REWARD_DES_URL) != null) {
            mDesUrl = getArguments().getString(KEY_REWARD_DES_URL);
        }else {
            mDesUrl = "";
        }
    }

    @Override
    protected void initView() {
        // Finished rewards get the lighter color_999999 and unfinished ones the darker
        // color_333333. With no context attached, the text keeps whatever colour the layout gives
        // it.
        if (isFinish){
            //完结
            if (getContext() != null) {
                tvRewardDes.setTextColor(ContextCompat.getColor(getContext(),R.color.color_999999));
            }
        }else {
            if (getContext() != null) {
                tvRewardDes.setTextColor(ContextCompat.getColor(getContext(),R.color.color_333333));
            }
        }
        wvRewardDes = new WebView(getContext());
        flRewardDetail.addView(wvRewardDes);
        // getLayoutParams is read only after addView, because FrameLayout assigns default params
        // when the view is added; before that the call would return null.
        ViewGroup.LayoutParams params = wvRewardDes.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        //给WebView 设置属性
        wvRewardDes.setLayoutParams(params);
        //编码
        wvRewardDes.getSettings().setDefaultTextEncodingName("UTF-8");
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void lazyLoad() {
        // The stored string is handed over as the page content itself rather than loaded as an
        // address, and it is decoded as UTF-8 HTML.
        wvRewardDes.loadData(mDesUrl, "text/html; charset=UTF-8", null);
    }

    @Override
    public void onDestroy() {
        // The WebView is taken out of its FrameLayout before destroy, and the field is nulled so a
        // later call skips this block.
        if (wvRewardDes != null) {
            wvRewardDes.removeAllViews();
            ((ViewGroup) wvRewardDes.getParent()).removeView(wvRewardDes);
            wvRewardDes.destroy();
            wvRewardDes = null;
        }
        super.onDestroy();
    }
}
