/*
 * Holds one entry of a cloud-folder listing: either a folder or a file, as told by the folder
 * flag. It is a plain bean of private fields with getters and setters and no logic. Folder fields
 * and file fields sit side by side, so a reader checks isFolder before choosing which id and name
 * to use.
 */
package com.fenremex.broker.rong.function.business.tray.bean;

/**
 * 文件夹（云盘）里的一项：文件夹或文件，isFolder 区分
 */
public class TrayFile {

    /**
     * Primitive ids default to 0 when never set, so 0 cannot be told apart from a missing id.
     */
    private long folderId;//文件夹id
    private long folderPid;//上级文件夹id
    private String folderName;//文件夹名
    private long fileId;//文件id
    private String fileName;//文件名
    private String fileLink;//文件地址
    private String fileType;//扩展名
    /**
     * Kept as display text, so it must be parsed before any size arithmetic or sorting.
     */
    private String fileSizeStr;//大小，如 1.2M
    private String createTimeStr;//创建时间
    /**
     * Its accessor is isFolder, the JavaBean form for a boolean property.
     */
    private boolean folder;//是文件夹

    public long getFolderId() {
        return folderId;
    }

    public void setFolderId(long folderId) {
        this.folderId = folderId;
    }

    public long getFolderPid() {
        return folderPid;
    }

    public void setFolderPid(long folderPid) {
        this.folderPid = folderPid;
    }

    public String getFolderName() {
        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public long getFileId() {
        return fileId;
    }

    public void setFileId(long fileId) {
        this.fileId = fileId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileLink() {
        return fileLink;
    }

    public void setFileLink(String fileLink) {
        this.fileLink = fileLink;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getFileSizeStr() {
        return fileSizeStr;
    }

    public void setFileSizeStr(String fileSizeStr) {
        this.fileSizeStr = fileSizeStr;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public boolean isFolder() {
        return folder;
    }

    public void setFolder(boolean folder) {
        this.folder = folder;
    }
}
