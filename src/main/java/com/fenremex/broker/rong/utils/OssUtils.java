/*
 * Uploads local files to an object storage bucket under a computed object key and reports back on
 * the main thread. Both public upload methods only build the key: images go under a caller prefix
 * with a random name, tray files under tray/ plus the user part and the given name. The private
 * upload creates a client per call, posts progress, and on success builds the object's public URL
 * before handing it to onSuccess.
 */
package com.fenremex.broker.rong.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;
import java.util.UUID;

/**
 * 上传图片与文件盘文件到对象存储；回调都在主线程，onSuccess 给出上传后的访问地址
 */
public class OssUtils {

    private static final String ENDPOINT = "http://oss.example";
    private static final String BUCKET = "broker";
    private static final String ACCESS_KEY_ID = "YOUR_ACCESS_KEY_ID";
    private static final String ACCESS_KEY_SECRET = "YOUR_ACCESS_KEY_SECRET";
    /** 文件盘文件的目录 */
    private static final String TRAY_DIR = "tray/";

    /**
     * Bound to the main looper, so every callback posted through it runs on the UI thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public interface UploadCallback {
        /**
         * Called repeatedly with the bytes sent so far and the total, e.g. 512000 of 1024000 is
         * 50%.
         */
        void onProgress(PutObjectRequest request, long currentSize, long totalSize);

        void onSuccess(String imgPath);

        void onFailure(String errorMsg);
    }

    /**
     * 上传图片到 dirPrefix 目录（如 "reviewInfo/"），以新的唯一文件名保存
     */
    public static void uploadImage(Context context, String dirPrefix, File file, UploadCallback callback) {
        upload(context, dirPrefix + getTrayFileName(file), file, callback);
    }

    /**
     * 上传文件盘文件到 tray/ 下该用户的目录（mobile 以 "/" 结尾），存为 fileAliName
     */
    public static void uploadFileToTray(Context context, String mobile, String fileAliName, File file, UploadCallback callback) {
        // The parts are joined with no separator, so mobile must end with "/": "u1/" and "a.pdf"
        // give "tray/u1/a.pdf".
        upload(context, TRAY_DIR + mobile + fileAliName, file, callback);
    }

    /**
     * 存储用的唯一文件名，保留原扩展名，如 "3f2a...9c.pdf"
     */
    public static String getTrayFileName(File file) {
        String extension = FileUtils.getFileExtension(file.getName());
        String name = UUID.randomUUID().toString().replace("-", "");
        // A file with no extension gets the bare 32-character hex name with no trailing dot.
        return extension.isEmpty() ? name : name + "." + extension;
    }

    private static void upload(Context context, final String objectKey, File file, final UploadCallback callback) {
        // A new client is built for every upload; the application context is used so the client
        // holds no Activity.
        final OSSClient client = new OSSClient(context.getApplicationContext(), ENDPOINT,
                new OSSPlainTextAKSKCredentialProvider(ACCESS_KEY_ID, ACCESS_KEY_SECRET));
        PutObjectRequest request = new PutObjectRequest(BUCKET, objectKey, file.getPath());
        request.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(final PutObjectRequest request, final long currentSize, final long totalSize) {
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onProgress(request, currentSize, totalSize);
                    }
                });
            }
        });
        client.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // Built on the SDK callback thread; only the finished string is posted to the main
                // thread.
                final String url = client.presignPublicObjectURL(BUCKET, objectKey);
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(url);
                    }
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // Prefers the client-side exception; if both are null the message falls back to
                // "upload failed", and a null message becomes the text "null".
                Exception e = clientException != null ? clientException : serviceException;
                final String msg = e == null ? "upload failed" : String.valueOf(e.getMessage());
                ZPLog.getInstance().error("OssUtils", objectKey + ": " + msg);
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailure(msg);
                    }
                });
            }
        });
    }
}
