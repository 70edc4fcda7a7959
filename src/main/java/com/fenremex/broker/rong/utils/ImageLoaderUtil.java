/*
 * Sets up the Universal Image Loader singleton and wraps its display calls. init must run once,
 * before any display call, with a context whose application object is App. It sizes a memory
 * cache, tries to build a 30 MB LRU disk cache under the app cache path, and passes both into the
 * loader configuration. The static displayImage overloads forward to ImageLoader with the default,
 * caller-given or avatar options. AnimateFirstDisplayListener fades an image in only the first
 * time its URI finishes loading.
 */
package com.fenremex.broker.rong.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.UsingFreqLimitedMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.R;

import java.io.File;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class ImageLoaderUtil {

    private static String TAG = "ImageLoaderUtil";

    private static App mApp;

    /**
     * 存放图片的缓存文件夹名
     */
    private static final String PICTURE_CACHE_DIR = "picture";

    /**
     * Shows one placeholder while loading, for an empty URI and on failure. RGB_565 takes 2 bytes
     * per pixel where ARGB_8888 takes 4, EXACTLY scales the decoded image to the target size, and
     * results are cached in memory and on disk.
     */
    private static DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
            .showStubImage(R.mipmap.icon_image_default)
            .showImageForEmptyUri(R.mipmap.icon_image_default)
            .showImageOnFail(R.mipmap.icon_image_default)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .imageScaleType(ImageScaleType.EXACTLY)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .build();

    public DisplayImageOptions getDefaultOptions() {
        return defaultOptions;
    }

    /**
     * 初始化
     *
     * @param context
     */
    public static void init(Context context) {

        // The cast throws ClassCastException if the application object is not App.
        mApp = (App) context.getApplicationContext();

        // 使用最大内存的1/10作为内存缓存大小
        int memoryCacheSize = (int) (Runtime.getRuntime().maxMemory() / 10);
        File cacheDir = getCacheDirectory(context);
        // Disk cache bounded to 30 MB; when null the loader builds its own default disk cache.
        DiskCache diskCache = null;
        if (cacheDir != null) {
            try {
                // If building the LRU cache throws, diskCache stays null and only a warning is
                // logged.
                diskCache = new LruDiscCache(cacheDir, new HashCodeFileNameGenerator(), 30 * 1024 * 1024);
            } catch (Exception e) {
                Log.w(TAG, "init# Unable to create disk cache", e);
            }
        }

        // Bitmaps held in memory are limited to 320x480, only one size per URI is kept in memory,
        // and LIFO loads the newest requests first. Connections time out after 5 s and reads after
        // 30 s. Calls that pass no options use createSimple.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .memoryCacheExtraOptions(320, 480)
                // default = device screen dimensions
                .threadPoolSize(3)
                // default
                .threadPriority(Thread.NORM_PRIORITY - 1)
                .denyCacheImageMultipleSizesInMemory()
                .memoryCache(new UsingFreqLimitedMemoryCache(memoryCacheSize))
                .memoryCacheSize(2 * 1024 * 1024)
                .diskCacheSize(30 * 1024 * 1024)
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .diskCache(diskCache)
                .defaultDisplayImageOptions(DisplayImageOptions.createSimple())
                .imageDownloader(new BaseImageDownloader(context, 5 * 1000, 30 * 1000)) // connectTimeout (5 s), readTimeout (30 s)超时时间
                .build();

        // Initialize ImageLoader with configuration.
        ImageLoader.getInstance().init(config);
    }

    /**
     * 获取缓存目录
     *
     * @return
     */
    private final static File getCacheDirectory(Context context) {
        // The path is joined without a separator, so the app cache path must end with one for
        // "picture" to become a subfolder.
        String cacheDir = SystemUtility.getAppCachePath();
        return createDir(cacheDir + PICTURE_CACHE_DIR);
    }

    private static final File createDir(String cacheDir) {
        File appCacheDir = new File(cacheDir);
        // An existing folder is returned as is; null comes back only when the folder is missing
        // and cannot be made.
        if (!appCacheDir.exists() && !appCacheDir.mkdirs()) {
            Log.i(TAG, "createDir# Unable to create external cache directory");
            appCacheDir = null;
        }
        return appCacheDir;
    }

    public static void displayImage(String uri, ImageView imageView, DisplayImageOptions options) {
        ImageLoader.getInstance().displayImage(uri, imageView, options);
    }

    public static void displayImage(String uri, ImageView imageView,
                                    ImageLoadingListener listener) {
        ImageLoader.getInstance().displayImage(uri, imageView, defaultOptions, listener);
    }

    /**
     * Passes no options, so the loader's default from init (createSimple) applies, not
     * defaultOptions as in the overload below.
     */
    public static void displayImage(ImageView imageView, String url) {
        ImageLoader.getInstance().displayImage(url, imageView);
    }

    public static void displayImage(String url, ImageView imageView) {
        ImageLoader.getInstance().displayImage(url, imageView, defaultOptions);
    }


    public static void displayImage(String uri, ImageView imageView,
                                    DisplayImageOptions option,
                                    ImageLoadingListener listener) {
        ImageLoader.getInstance().displayImage(uri, imageView, option, listener);
    }

    /**
     * Builds new options on each call with the avatar placeholder for loading, empty and failure;
     * with no bitmap config or scale type set, the library defaults apply.
     */
    public static DisplayImageOptions getAvatarDisplayOptions() {
        DisplayImageOptions options;
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.icon_image_toux)
                .showImageForEmptyUri(R.mipmap.icon_image_toux)
                .showImageOnFail(R.mipmap.icon_image_toux)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
        return options;
    }

    public static class AnimateFirstDisplayListener extends
            SimpleImageLoadingListener {

        /**
         * Remembers the URIs already faded in. The list grows with each distinct URI until clear
         * is called.
         */
        private List<String> displayedImages = Collections
                .synchronizedList(new LinkedList<String>());

        public void clear() {
            displayedImages.clear();
        }

        @Override
        public void onLoadingComplete(String imageUri, View view,
                                      Bitmap loadedImage) {
            if (loadedImage != null) {
                ImageView imageView = (ImageView) view;
                // contains on a linked list is linear in the number of remembered URIs.
                boolean firstDisplay = !displayedImages.contains(imageUri);
                if (firstDisplay) {
                    // Fades in over 300 ms, then records the URI so later loads show without the
                    // fade.
                    FadeInBitmapDisplayer.animate(imageView, 300);
                    displayedImages.add(imageUri);
                }
            }
        }
    }

}
