/*
 * Saves an image into the Download folder of external storage, either by fetching a URL over HTTP
 * or by drawing a View into a PNG. One lazily created instance takes every save call and stores
 * the context and callback in shared fields, then starts an AsyncTask that copies them when it is
 * built. The URL task streams the response into a file named by timestamp and asks the media
 * scanner to index it. It calls the callback on the worker thread and shows the result text in a
 * dialog. The View task writes a PNG and reports through the callback and an optional dialog on
 * the main thread.
 */
package com.fenremex.broker.rong.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.View;

import com.fenremex.broker.rong.widget.dialog.AskDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载网络图片 or Bitmap
 */
public class ImageDownloadUtil {
    /**
     * Both fields are shared by every save call, so each task keeps its own copies of the context
     * and callback that started it.
     */
    private Callback mCallback;
    private Context mContext;
    /**
     * Created on the first instance() call and kept for the life of the process.
     */
    private static ImageDownloadUtil sSingleton;

    //保存的目录
    private static final String DOWN_PATH = "/Download";

    private ImageDownloadUtil(){}

    /**
     * The second null check inside the lock makes racing first calls end up with one shared
     * instance.
     */
    public static ImageDownloadUtil instance(){
        if (sSingleton == null){
            synchronized (ImageDownloadUtil.class){
                if (sSingleton == null){
                    sSingleton = new ImageDownloadUtil();
                }
            }
        }

        return sSingleton;
    }

    /**
     * The fields must be set before the task is built, because the task copies them in its field
     * initializers; a later call changes the fields but not a task already created.
     */
    public void save(Context context, String imgurl, Callback callback) {
        this.mContext = context;
        this.mCallback = callback;
        // No execute arguments are passed, since the URL goes in through the constructor and
        // doInBackground ignores arg0.
        new ImageDownloadTask(imgurl).execute();
    }

    public void save(Context context, View bitmapView, Callback callback) {
        // Defaults needToast to true, so a result dialog is shown.
        save(context, bitmapView, true, callback);
    }

    public void save(Context context, View bitmapView, boolean needToast, Callback callback) {
        this.mContext = context;
        this.mCallback = callback;
        // The view travels through execute and arrives in doInBackground as views[0].
        new BitmapDownloadTask(context, needToast).execute(bitmapView);
    }

    private class ImageDownloadTask extends AsyncTask<String, Void, String> {
        String imgurl;
        private final Context mContext = ImageDownloadUtil.this.mContext;
        private final Callback mCallback = ImageDownloadUtil.this.mCallback;

        public ImageDownloadTask(String imgurl) {
            this.imgurl = imgurl;
        }

        @Override
        protected String doInBackground(String... arg0) {
            String result;
            try {
                //创建保存路径
                String sdcard = Environment.getExternalStorageDirectory().toString();
                File file = new File(sdcard + DOWN_PATH);
                if (!file.exists()) {
                    file.mkdirs();
                }

                //根据url获取图片扩展名
                String name = new URL(imgurl).getPath();
                // Keeps only the last path segment, e.g. "/img/a/b.jpg" becomes "b.jpg"; getPath
                // already leaves out any query string.
                name = name.substring(name.lastIndexOf("/") + 1);
                int idx = name.lastIndexOf(".");
                // The extension is everything from the last dot of the file name in the URL path,
                // e.g. "a/b.jpg" gives ".jpg"; with no dot there, no extension is used.
                String ext = idx >= 0 ? name.substring(idx) : "";
                // A millisecond timestamp as the name keeps repeated saves of the same URL from
                // overwriting each other.
                file = new File(sdcard + DOWN_PATH + "/" + System.currentTimeMillis() + ext);

                InputStream inputStream = null;
                FileOutputStream outStream = null;
                // Set only after every byte is written and the stream is closed; the finally block
                // reads it to decide whether to delete the file.
                boolean saved = false;
                URL url = new URL(imgurl);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                try {
                    conn.setRequestMethod("GET");
                    conn.setConnectTimeout(20000);
                    if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        inputStream = conn.getInputStream();
                    }
                    // Copies in 4 KB chunks until read returns -1 at the end of the stream.
                    byte[] buffer = new byte[4096];
                    int len = 0;
                    outStream = new FileOutputStream(file);
                    while ((len = inputStream.read(buffer)) != -1) {
                        outStream.write(buffer, 0, len);
                    }

                    // Closed here, before saved is set, so an error while closing counts as a
                    // failed save.
                    outStream.close();
                    saved = true;
                } finally {
                    // This cleanup runs on success and on failure, and an unsaved file is deleted
                    // so no partial image stays on disk.
                    FileUtils.closeQuietly(outStream);
                    FileUtils.closeQuietly(inputStream);
                    conn.disconnect();
                    if (!saved) {
                        file.delete();
                    }
                }
                result = "图片已保存至：" + file.getAbsolutePath();

                //通知图库更新
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri uri = Uri.fromFile(file);
                intent.setData(uri);
                // The scan broadcast lets the gallery list the new file.
                mContext.sendBroadcast(intent);

                // This callback runs on the AsyncTask worker thread, while BitmapDownloadTask
                // calls its callback from onPostExecute on the main thread.
                if (mCallback!=null)mCallback.onSuccess();
            } catch (Exception e) {
                // Any exception from the URL, the connection or the file ends up here.
                result = "保存失败！" + e.getLocalizedMessage();
                if (mCallback!=null)mCallback.onFailure(e.getLocalizedMessage());
            }

            return result;
        }

        //showDialog不能放到doInBackground里面，否则更新界面时将会出错
        @Override
        protected void onPostExecute(String result) {
            // Runs on the main thread with the context copied when the task was built.
            new AlertDialog.Builder(mContext).setTitle("提示").setMessage(result).setPositiveButton("确定", null).show();
        }
    }

    private class BitmapDownloadTask extends AsyncTask<View, Void, String> {

        /**
         * Held weakly so a pending task does not keep the Activity alive; it is checked before the
         * work and again before the dialog.
         */
        private WeakReference<Context> activityWeakReference;
        private boolean needToast;
        /**
         * Written in doInBackground and read in onPostExecute, which AsyncTask runs after the
         * background result is ready.
         */
        private boolean saved;
        private final Callback mCallback = ImageDownloadUtil.this.mCallback;

        BitmapDownloadTask(Context context, boolean needToast) {
            this.activityWeakReference = new WeakReference<>(context);
            this.needToast=needToast;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(View... views) {
            String result;
            if (activityWeakReference.get() != null) {
                Bitmap bitmap = BitmapUtil.captureView(views[0]);
                try {
                    //创建保存路径
                    String sdcard = Environment.getExternalStorageDirectory().toString();
                    File file = new File(sdcard + DOWN_PATH);
                    if (!file.exists()) {
                        file.mkdirs();
                    }

                    //文件名
                    file = new File(sdcard + DOWN_PATH + "/" + System.currentTimeMillis() + ".png");
                    FileOutputStream outStream = new FileOutputStream(file);
                    // PNG is lossless, so the quality argument of 100 has no effect.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream);
                    outStream.flush();
                    outStream.close();
                    saved = true;
                    result = "图片已保存至：" + file.getAbsolutePath();

                    //通知图库更新
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    Uri uri = Uri.fromFile(file);
                    intent.setData(uri);
                    // Uses the outer class's shared mContext field, which holds the context of the
                    // latest save call, not the weakly held one.
                    mContext.sendBroadcast(intent);
                } catch (IOException e) {
                    result = "保存失败！" + e.getLocalizedMessage();
                }
            } else {
                // The context was collected, so nothing was written and saved stays false.
                result = "未知错误";
            }

            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            // Called whenever the task finishes; a failed save or a collected context reports
            // onFailure.
            if (mCallback!=null) {
                if (saved) mCallback.onSuccess();
                else mCallback.onFailure(result);
            }
            // Shown only when a dialog was requested and the context still exists.
            if (needToast&&activityWeakReference.get()!=null) new AskDialog.Builder(activityWeakReference.get()).title("提示").tip(result).showCancel(false).show();
        }
    }

    /**
     * onFailure gets the exception message or the result text.
     */
    public interface Callback {
        void onSuccess();

        void onFailure(String msg);
    }
}
