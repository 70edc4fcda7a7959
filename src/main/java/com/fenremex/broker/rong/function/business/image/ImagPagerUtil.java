package com.fenremex.broker.rong.function.business.image;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenremex.broker.rong.R;

/**
 * 全屏查看图片：可左右翻页、缩放，点图片关闭；可附一段说明文字，可隐藏保存按钮
 */
public class ImagPagerUtil {

    private final Activity mActivity;
    private final String[] mUrls;
    private final Dialog mDialog;
    private final TextView tvContent;
    private final TextView tvIndex;

    public ImagPagerUtil(Activity activity, String[] urls) {
        mActivity = activity;
        mUrls = urls == null ? new String[0] : urls;
        mDialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.view_image_pager);
        tvContent = (TextView) mDialog.findViewById(R.id.tv_img_content);
        tvIndex = (TextView) mDialog.findViewById(R.id.tv_img_index);
        ViewPager pager = (ViewPager) mDialog.findViewById(R.id.vp_image);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mUrls.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ZoomImageView iv = new ZoomImageView(mActivity);
                Glide.with(mActivity).load(mUrls[position]).error(R.mipmap.icon_image_default).into(iv);
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialog.dismiss();
                    }
                });
                container.addView(iv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return iv;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        showIndex(0);
    }

    private void showIndex(int position) {
        tvIndex.setText(mUrls.length > 1 ? (position + 1) + "/" + mUrls.length : "");
    }

    public void setContentText(String text) {
        tvContent.setText(text);
        tvContent.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public void setSaveGone() {
        mDialog.findViewById(R.id.btn_img_save).setVisibility(View.GONE);
    }

    public void show() {
        mDialog.show();
        Window window = mDialog.getWindow();
        if (window != null) window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }
}
