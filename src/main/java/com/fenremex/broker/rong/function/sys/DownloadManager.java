/*
 * Queues file downloads and runs at most three at a time. download puts a task into loadingTasks
 * keyed by URL; a timer-driven CheckQueueRunnable moves waiting tasks into downloadingTasks and
 * starts them while slots are free, and each task removes itself from downloadingTasks when it
 * finishes, freeing its slot. A finished task reports to its listener and, when asked and both URL
 * and save path end in .apk, opens the system installer.
 */
package com.fenremex.broker.rong.function.sys;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.litesuits.android.async.AsyncTask;
import com.litesuits.android.async.Log;
import com.litesuits.android.async.TaskExecutor;
import com.fenremex.broker.rong.App;
import com.fenremex.broker.rong.net.DownloadProgressListener;
import com.fenremex.broker.rong.net.HttpUtils;
import com.fenremex.broker.rong.utils.StringUtil;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 下载管理器
 */
public class DownloadManager {
  private static final int CONCURRENT_SIZE = 3;
  private static DownloadManager instance;
  private static CheckQueueRunnable runnable;
  /**
   * Keys are URLs; a URL sits in loadingTasks while waiting and in downloadingTasks while running.
   */
  private ConcurrentHashMap<String, DownloadTask> downloadingTasks = new ConcurrentHashMap<String, DownloadTask>();
  private ConcurrentHashMap<String, DownloadTask> loadingTasks = new ConcurrentHashMap<String, DownloadTask>();


  public void download(String url, String path) {
    download(url, path, null, false);
  }

  public void download(String url, String path, DownloadListener listener) {
    download(url, path, listener, false);
  }

  public void download(String url, String path, boolean autoInstallIfAPk) {
    download(url, path, null, autoInstallIfAPk);
  }

  /**
   * Invalid URLs, empty paths and URLs already waiting or running are dropped without notice, and
   * the listener passed with a dropped call is never called.
   */
  public synchronized void download(String url, String path, DownloadListener listener, boolean autoInstallIfApk) {
    if (StringUtil.isUrl(url) && !TextUtils.isEmpty(path)) {
      Log.e(this, " url = " + url + "  path  =" + path);
      DownloadTask asyncTask = new DownloadTask(url, path);
      if (!downloadingTasks.containsKey(url) && !loadingTasks.containsKey(url)) {
        asyncTask.setListener(listener);
        asyncTask.setAutoInstallIfApl(autoInstallIfApk);
        loadingTasks.put(url, asyncTask);
      }
    }
  }

  private DownloadManager() {
    runnable = new CheckQueueRunnable();
    // The constructor starts the repeating queue check, so the first getInstance call is what
    // begins processing.
    TaskExecutor.startTimerTask(runnable, 0, 3000);
  }

  public static DownloadManager getInstance() {
    if (null == instance) {
      instance = new DownloadManager();
    }
    return instance;
  }

  public boolean hasTask(String url) {
    return downloadingTasks.containsKey(url) || loadingTasks.containsKey(url);
  }

  public class CheckQueueRunnable implements Runnable {

    @Override
    public void run() {
      // Example: one running download leaves 2 free slots, so at most the next two waiting entries
      // start; with three running nothing moves.
      int size = downloadingTasks.size();
      int freeSlots = CONCURRENT_SIZE - size;
      Log.e(this, "size = " + size + "su=" + freeSlots);
      Iterator<Map.Entry<String, DownloadTask>> it = DownloadManager.this.loadingTasks.entrySet().iterator();
      if (freeSlots > 0) {
        for (int i = 0; i < freeSlots && it.hasNext(); i++) {
          Map.Entry<String, DownloadTask> entry = it.next();
          // start() executes the task and returns it, so the task is recorded as running in the
          // same step that launches it; it.remove() then drops it from the waiting map.
          downloadingTasks.put(entry.getKey(), entry.getValue().start());
          it.remove();
        }
      }
    }
  }

  public class DownloadTask extends AsyncTask<String, Long, Boolean> {
    private DownloadListener listener;
    private String downloadUrl;
    private String savePath;
    private boolean autoInstallIfApl;

    public void setListener(DownloadListener listener) {
      this.listener = listener;
    }

    public void setAutoInstallIfApl(boolean autoInstallIfApl) {
      this.autoInstallIfApl = autoInstallIfApl;
    }

    public DownloadTask(String downloadUrl, String savePath) {
      if (TextUtils.isEmpty(downloadUrl) || TextUtils.isEmpty(savePath)) {
        throw new RuntimeException("url or savepath can not be null");
      }
      this.downloadUrl = downloadUrl;
      this.savePath = savePath;
    }

    public String getDownloadUrl() {
      return downloadUrl;
    }

    @Override
    protected void onProgressUpdate(Long... values) {
      super.onProgressUpdate(values);
      if (null != listener) {
        listener.onDownload(values[0], values[1]);
      }
    }

    @Override
    protected void onPostExecute(Boolean success) {
      super.onPostExecute(success);
      // Removing it here frees a slot for the next queue check, whether the download succeeded or
      // failed.
      downloadingTasks.remove(downloadUrl);
      if (success) {
        if (null != listener) {
          listener.onDownloadEnd(true);
        }
        if (autoInstallIfApl && downloadUrl.endsWith(".apk") && savePath.endsWith(".apk")) {
          intall();
        }
      } else {
        if (null != listener) {
          listener.onDownloadEnd(false);
        }
      }
    }

    @Override
    protected Boolean doInBackground(String... params) {
      Log.e(this, "开始下载" + params[0]);
      return HttpUtils.download(params[0], params[1], new DownloadProgressListener() {
        @Override
        public void onDownload(long downloadedSize, long totalSize) {
          // Total is published first, so values[0] is the total and values[1] the downloaded size,
          // matching the listener's argument order.
          publishProgress(totalSize, downloadedSize);
        }
      });
    }

    public DownloadTask start() {
      this.execute(downloadUrl, savePath);
      return this;
    }

    /**
     * 打开系统安装界面安装下载的apk
     */
    private void intall() {
      try {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // Builds a file URI from the raw save path; any exception while launching the installer is
        // caught and ignored.
        intent.setDataAndType(Uri.parse("file://" + savePath), "application/vnd.android.package-archive");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.getInstance().startActivity(intent);
      } catch (Exception e) {
      }
    }
  }

  public interface DownloadListener {

    /**
     * 下载进度
     *
     * @param totleSize   总得大小
     * @param currentSize 现在的大小
     */
    public void onDownload(long totleSize, long currentSize);

    /**
     * 下载是否结束
     *
     * @param success 是否成功
     */
    public void onDownloadEnd(boolean success);
  }
}
