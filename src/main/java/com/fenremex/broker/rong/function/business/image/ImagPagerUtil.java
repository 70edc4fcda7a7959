/*
 * Builds a fullscreen black dialog in code: a ViewPager of zoomable images fills the screen, with
 * a bottom panel holding caption text, a page counter and a save label. The constructor builds
 * everything; setContentText and setSaveGone adjust the panel afterwards, and show opens the
 * dialog. Each page loads its URL with Glide into a ZoomImageView whose click dismisses the
 * dialog, and the save label downloads the image of the current page.
 */
package com.fenremex.broker.rong.function.business.image;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenremex.broker.rong.utils.DensityUtils;
import com.fenremex.broker.rong.utils.ImageDownloadUtil;
import com.fenremex.broker.rong.utils.ToastUtil;

/**
 * 全屏看大图：可左右翻页、缩放，底部显示说明文字、页码和“保存”（setSaveGone 隐藏）；点图片关闭
 */
public class ImagPagerUtil {

    private final Activity mActivity;
    private final String[] mUrls;
    private final Dialog mDialog;
    private final TextView mTvContent;
    private final TextView mTvIndex;
    private final TextView mTvSave;
    private final ViewPager mViewPager;

    public ImagPagerUtil(Activity activity, String[] urls) {
        mActivity = activity;
        // A null array becomes empty, so the pager shows no pages, the counter stays blank and
        // save does nothing.
        mUrls = urls == null ? new String[0] : urls;
        mDialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);

        FrameLayout root = new FrameLayout(activity);
        root.setBackgroundColor(Color.BLACK);
        mViewPager = new ViewPager(activity);
        root.addView(mViewPager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout bottom = new LinearLayout(activity);
        bottom.setOrientation(LinearLayout.VERTICAL);
        int padding = DensityUtils.dp2px(16);
        bottom.setPadding(padding, padding, padding, padding);
        mTvContent = whiteText(activity);
        bottom.addView(mTvContent);
        LinearLayout bar = new LinearLayout(activity);
        mTvIndex = whiteText(activity);
        // Zero width with weight 1 lets the counter take all spare room, which pushes the save
        // label to the right edge.
        bar.addView(mTvIndex, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        mTvSave = whiteText(activity);
        mTvSave.setText("保存");
        bar.addView(mTvSave);
        bottom.addView(bar);
        root.addView(bottom, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        mDialog.setContentView(root);

        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mUrls.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the view itself as the page key, so an identity
                // comparison is enough, and destroyItem removes that same view.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ZoomImageView image = new ZoomImageView(mActivity);
                // ZoomImageView calls performClick only on a confirmed single tap, so double taps
                // zoom instead of closing.
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialog.dismiss();
                    }
                });
                container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                Glide.with(mActivity).load(mUrls[position]).into(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // The listener only fires on page changes, so the first label comes from the showIndex(0)
        // call at the end of the constructor.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        mTvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mUrls.length == 0) {
                    return;
                }
                // Saves the URL of the page shown at click time; success is silent and a failure
                // toasts its message.
                ImageDownloadUtil.instance().save(mActivity, mUrls[mViewPager.getCurrentItem()], new ImageDownloadUtil.Callback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtil.toast(msg);
                    }
                });
            }
        });
        showIndex(0);
    }

    /** 图片下方的说明文字 */
    public void setContentText(String text) {
        mTvContent.setText(text);
        // Null or empty text hides the caption so it takes no space in the panel.
        mTvContent.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** 不显示“保存” */
    public void setSaveGone() {
        mTvSave.setVisibility(View.GONE);
    }

    public void show() {
        // Skips showing once the activity is finishing.
        if (!mActivity.isFinishing()) {
            mDialog.show();
        }
    }

    private void showIndex(int position) {
        // The counter shows only for two or more images, e.g. position 0 of 3 gives "1/3"; with
        // one or no image the text is blank.
        mTvIndex.setText(mUrls.length > 1 ? (position + 1) + "/" + mUrls.length : "");
    }

    private static TextView whiteText(Activity activity) {
        TextView tv = new TextView(activity);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(15);
        return tv;
    }
}
