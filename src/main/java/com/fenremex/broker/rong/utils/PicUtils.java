/*
 * Shrinks an image for upload by power-of-two downsampling on decode, then lowering JPEG quality
 * until it fits a size limit.
 */
package com.fenremex.broker.rong.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片压缩（上传前）
 */
public class PicUtils {

    /** 解码时长边不超过的像素数 */
    private static final int MAX_SIDE = 1280;

    /**
     * 把 path 的图片压成不超过 maxKb KB 的 JPEG（降低质量，最低 10），写到临时目录的新文件；
     * 图片无法解码或写入失败时返回原文件
     */
    public static File compressImage(int maxKb, String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // First pass reads only the dimensions, so no pixels are allocated.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles the sample until the long side fits, e.g. 4000x3000 gives 4000, then 2000, then
        // 1000, so the sample is 4.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return new File(path);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // The limit is in bytes, maxKb times 1024; quality steps 90, 80 and so on down to 10 and
        // stops there even if the result is still too large.
        while (out.size() > maxKb * 1024 && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        bitmap.recycle();
        try {
            // The new file goes to the default temp directory and is never deleted here, so the
            // caller owns it.
            File file = File.createTempFile("compress_", ".jpg");
            FileOutputStream fos = new FileOutputStream(file);
            try {
                out.writeTo(fos);
            } finally {
                fos.close();
            }
            return file;
        } catch (IOException e) {
            ZPLog.getInstance().error("PicUtils", "compressImage: " + e.getMessage());
            return new File(path);
        }
    }
}
