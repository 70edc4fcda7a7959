/*
 * Callback that reports download progress as the size downloaded so far against the total size.
 */
package com.fenremex.broker.rong.net;

public interface DownloadProgressListener {
    public void onDownload(long downloadedSize, long totalSize);
}
