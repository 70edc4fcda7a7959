/*
 * Shows one image in a zoomable PhotoView, loaded by Glide from the URL kept in the fragment
 * arguments. The static placeholder and save settings are shared by every instance;
 * ImagePagerActivity.startActivity writes them before pages are created. A tap finishes the host
 * activity unless that is turned off. When saving is allowed, a long press writes the currently
 * shown bitmap through ImageUtil.saveBitmap and reports the result in a toast.
 */
package com.fenremex.broker.rong.utils.pictureviewer.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.bm.library.PhotoView;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.fenremex.broker.rong.R;
import com.fenremex.broker.rong.utils.pictureviewer.util.ImageUtil;

import java.io.File;
import java.io.IOException;

/**
 * 查看一张图片：可双指缩放，点击关闭查看界面（setExitOnPhotoTap(false) 时不关闭），
 * mNeedDownload 为 true 时长按保存到 ImageUtil.path
 */
public class ImageDetailFragment extends Fragment {

    /** 加载中与加载失败时显示的图片，0 为不显示 */
    public static int mImageLoading;
    /** 是否可长按保存 */
    public static boolean mNeedDownload;

    private static final String ARG_URL = "url";

    private boolean exitOnPhotoTap = true;

    public static ImageDetailFragment newInstance(String url) {
        ImageDetailFragment fragment = new ImageDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    public void setExitOnPhotoTap(boolean exitOnPhotoTap) {
        this.exitOnPhotoTap = exitOnPhotoTap;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.shared_image_detail, container, false);
        final PhotoView photo = (PhotoView) view.findViewById(R.id.shared_photo);
        photo.enable();
        // The URL comes from the arguments, so a fragment recreated by the pager adapter or the
        // system loads the same image.
        DrawableRequestBuilder<String> request = Glide.with(this).load(getArguments().getString(ARG_URL));
        if (mImageLoading != 0) {
            // The same resource serves as both placeholder and error image; with 0, neither is
            // set.
            request = request.placeholder(mImageLoading).error(mImageLoading);
        }
        request.into(photo);
        photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (exitOnPhotoTap) {
                    getActivity().finish();
                }
            }
        });
        photo.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!mNeedDownload) {
                    // Returning false leaves the long press unconsumed, so other handling of it
                    // still runs.
                    return false;
                }
                save(photo.getDrawable());
                return true;
            }
        });
        return view;
    }

    private void save(Drawable drawable) {
        // Saving needs a BitmapDrawable; any other drawable, or none at all, ends in the failure
        // toast.
        if (!(drawable instanceof BitmapDrawable)) {
            Toast.makeText(getContext(), R.string.shared_image_save_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        try {
            // The millisecond time keeps file names distinct, for example img_123456789.jpg. The
            // toast then shows the folder, not the file name.
            File file = ImageUtil.saveBitmap(bitmap, "img_" + System.currentTimeMillis() + ".jpg");
            Toast.makeText(getContext(), getString(R.string.shared_image_saved, file.getParent()), Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(getContext(), R.string.shared_image_save_failed, Toast.LENGTH_SHORT).show();
        }
    }
}
