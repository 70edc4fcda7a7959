/*
 * Slides through banner images in a ViewPager that fills the layout. clearData and addImageTitle
 * fill two parallel lists of URLs and titles. commit hands copies of them to a new adapter, so
 * nothing shows until commit and later edits wait for the next commit. Each page is an ImageView
 * built on demand, loaded with Glide, that reports taps with its position to the listener.
 */
package com.fenremex.broker.rong.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner of images the user slides through. Fill it with clearData, addImageTitle for each image
 * and then commit, which shows the list from the first image. A tap on an image reports its
 * position to the item click listener.
 */
public class ImageSlideView extends FrameLayout {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private final ViewPager mPager;
    private final List<String> mUrls = new ArrayList<>();
    private final List<String> mTitles = new ArrayList<>();
    private OnItemClickListener mListener;

    public ImageSlideView(Context context) {
        this(context, null);
    }

    public ImageSlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPager(context);
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void clearData() {
        mUrls.clear();
        mTitles.clear();
    }

    /** The title becomes the image's content description. */
    public void addImageTitle(String url, String title) {
        mUrls.add(url);
        mTitles.add(title);
    }

    public void commit() {
        // The copies keep the adapter's lists fixed even when clearData runs before the next
        // commit. Each commit's new adapter replaces the previous one.
        mPager.setAdapter(new SlideAdapter(new ArrayList<>(mUrls), new ArrayList<>(mTitles)));
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    private class SlideAdapter extends PagerAdapter {
        private final List<String> urls;
        private final List<String> titles;

        SlideAdapter(List<String> urls, List<String> titles) {
            this.urls = urls;
            this.titles = titles;
        }

        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is its ImageView itself, as returned by instantiateItem.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView iv = new ImageView(container.getContext());
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Titles are read by the same index as URLs, so both lists must have equal length;
            // addImageTitle keeps them equal.
            iv.setContentDescription(titles.get(position));
            iv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so it may be set before or after commit.
                    if (mListener != null) {
                        mListener.onItemClick(v, position);
                    }
                }
            });
            container.addView(iv);
            Glide.with(container.getContext()).load(urls.get(position)).into(iv);
            return iv;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes a view the pager no longer keeps; a later visit to that page builds and
            // loads it again.
            container.removeView((View) object);
        }
    }
}
