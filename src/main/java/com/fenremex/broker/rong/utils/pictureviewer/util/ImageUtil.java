/*
 * Writes a bitmap as a JPEG file into the directory held in the static path, which
 * ImagePagerActivity sets before viewing.
 */
package com.fenremex.broker.rong.utils.pictureviewer.util;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片查看中的图片保存
 */
public class ImageUtil {

    /** 保存图片的目录 */
    public static String path = PictureConfig.path;

    /**
     * 把图片存为 path 目录下的 JPEG 文件，返回该文件
     */
    public static File saveBitmap(Bitmap bitmap, String fileName) throws IOException {
        File dir = new File(path);
        dir.mkdirs();
        File file = new File(dir, fileName);
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } finally {
            // Closed in finally so the file is released even when compress throws.
            out.close();
        }
        return file;
    }
}
