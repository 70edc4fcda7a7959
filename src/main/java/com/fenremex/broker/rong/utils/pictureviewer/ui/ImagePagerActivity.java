/*
 * Pages through a list of image URLs, one ImageDetailFragment per page, with an optional
 * current/total indicator. startActivity copies the PictureConfig static values into the
 * fragment's static fields and into ImageUtil.path. It passes the URL list, start index and
 * indicator flag in the Intent. onCreate reads them back, builds the pager and keeps the indicator
 * in step with page changes. The current page survives recreation through onSaveInstanceState.
 */
package com.fenremex.broker.rong.utils.pictureviewer.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.utils.pictureviewer.util.ImageUtil;
import com.fenremex.broker.rong.utils.pictureviewer.util.PictureConfig;
import com.fenremex.broker.rong.utils.pictureviewer.widget.HackyViewPager;

import java.util.ArrayList;

/**
 * 左右滑动查看多张图片，可显示 "当前/总数"；点击图片关闭
 */
public class ImagePagerActivity extends AppCompatActivity {

    private static final String EXTRA_IMAGE_URLS = "image_urls";
    private static final String EXTRA_IMAGE_INDEX = "image_index";
    private static final String EXTRA_SHOW_NUMBER = "show_number";
    private static final String STATE_POSITION = "STATE_POSITION";

    private ArrayList<String> mUrls;
    private TextView mIndicator;

    /**
     * @param config PictureConfig.Builder().build() 的结果，配置取自 build 写入的 PictureConfig 静态字段
     */
    public static void startActivity(Context context, PictureConfig config) {
        // These static fields must be set before any page fragment is created, because the
        // fragments read them in onCreateView.
        ImageDetailFragment.mImageLoading = PictureConfig.resId;
        ImageDetailFragment.mNeedDownload = PictureConfig.needDownload;
        ImageUtil.path = PictureConfig.path;
        Intent intent = new Intent(context, ImagePagerActivity.class);
        intent.putStringArrayListExtra(EXTRA_IMAGE_URLS, PictureConfig.list);
        intent.putExtra(EXTRA_IMAGE_INDEX, PictureConfig.position);
        intent.putExtra(EXTRA_SHOW_NUMBER, PictureConfig.isShowNumber);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shared_image_pager);
        mUrls = getIntent().getStringArrayListExtra(EXTRA_IMAGE_URLS);
        // A missing list yields an empty pager instead of a crash.
        if (mUrls == null) {
            mUrls = new ArrayList<>();
        }
        int position = getIntent().getIntExtra(EXTRA_IMAGE_INDEX, 0);
        if (savedInstanceState != null) {
            // After recreation, the saved page takes precedence over the index from the Intent.
            position = savedInstanceState.getInt(STATE_POSITION);
        }
        mIndicator = (TextView) findViewById(R.id.shared_indicator);
        mIndicator.setVisibility(getIntent().getBooleanExtra(EXTRA_SHOW_NUMBER, false) ? View.VISIBLE : View.GONE);

        HackyViewPager pager = (HackyViewPager) findViewById(R.id.shared_pager);
        // FragmentStatePagerAdapter drops off-screen fragments and rebuilds them later from their
        // arguments, so each page holds only its URL.
        pager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return ImageDetailFragment.newInstance(mUrls.get(position));
            }

            @Override
            public int getCount() {
                return mUrls.size();
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
        pager.setCurrentItem(position);
        // Called directly because selecting page 0 on a new pager fires no page change. It reads
        // getCurrentItem because ViewPager clamps an out-of-range index to the last page.
        showIndicator(pager.getCurrentItem());
    }

    private void showIndicator(int position) {
        // Passes a one-based position and the total; for example, page index 2 of 5 URLs gives 3
        // and 5.
        mIndicator.setText(getString(R.string.shared_image_indicator, position + 1, mUrls.size()));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_POSITION, ((ViewPager) findViewById(R.id.shared_pager)).getCurrentItem());
    }
}
