/*
 * Launches gallery or camera intents with startActivityForResult, keyed by the caller's request
 * code.
 */
package com.fenremex.broker.rong.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * 打开相册、相机，结果回到 onActivityResult(requestCode)
 */
public class PhotoUtils {

    /**
     * 从相册选一张图片，选中图片的 Uri 在返回 Intent 的 data 中（imageUri 留给调用方在 data 为空时使用）
     */
    public static void openPic(Activity activity, Uri imageUri, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 拍照，照片写到 imageUri
     */
    public static void takePicture(Activity activity, Uri imageUri, int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Grants the camera app read and write access to imageUri, which it needs to write the
        // photo there.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // With EXTRA_OUTPUT set, the photo lands in imageUri and the returned Intent may carry no
        // data, so read the result from imageUri.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        activity.startActivityForResult(intent, requestCode);
    }
}
