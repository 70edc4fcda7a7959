/*
 * Mutable holder for a file path and a flag saying whether that path is local. Both are filled
 * through setters after construction, so they stay null and false until the sender sets them.
 */
package com.fenremex.broker.rong.eventbus;

/**
 * 文件维护界面点击文件。刷新其父界面，返回名称。
 */

public class TraySelectFileEvent {

    private String filePath;
    private boolean isLocalPath;    // 判断filePath是否是本地

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public boolean isLocalPath() {
        return isLocalPath;
    }

    public void setLocalPath(boolean localPath) {
        isLocalPath = localPath;
    }
}
