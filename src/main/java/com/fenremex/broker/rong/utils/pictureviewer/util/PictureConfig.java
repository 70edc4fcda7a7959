/*
 * Carries picture viewer settings through static fields. A Builder collects the list, start index,
 * indicator flag and placeholder, and build copies them into the statics that
 * ImagePagerActivity.startActivity reads. The returned instance holds nothing itself.
 */
package com.fenremex.broker.rong.utils.pictureviewer.util;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片查看的配置；Builder.build() 把配置写入这些静态字段，查看界面从中读取
 */
public class PictureConfig {

    /** 图片地址（网络地址或本地路径） */
    public static ArrayList<String> list = new ArrayList<>();
    /** 首先显示的图片下标 */
    public static int position;
    /** 是否显示 "当前/总数" */
    public static boolean isShowNumber;
    /** 加载中与加载失败时显示的图片 */
    public static int resId;
    /** 是否可长按保存图片 */
    public static boolean needDownload;
    /** 保存图片的目录 */
    public static String path = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_PICTURES;

    /**
     * Values stay in the builder until build, so settings take effect only when build is called.
     */
    public static class Builder {
        private final ArrayList<String> list = new ArrayList<>();
        private int position;
        private boolean isShowNumber;
        private int resId;

        public Builder setListData(List<String> list) {
            this.list.clear();
            // A null list leaves the builder with an empty list.
            if (list != null) {
                this.list.addAll(list);
            }
            return this;
        }

        public Builder setPosition(int position) {
            this.position = position;
            return this;
        }

        public Builder setIsShowNumber(boolean isShowNumber) {
            this.isShowNumber = isShowNumber;
            return this;
        }

        public Builder setPlacrHolder(int resId) {
            this.resId = resId;
            return this;
        }

        public PictureConfig build() {
            // Hands over the builder's own list object, so later setListData calls on this builder
            // also change PictureConfig.list.
            PictureConfig.list = list;
            PictureConfig.position = position;
            PictureConfig.isShowNumber = isShowNumber;
            PictureConfig.resId = resId;
            return new PictureConfig();
        }
    }
}
