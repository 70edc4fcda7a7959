/*
 * Integer codes for the modes a tray list runs in; TrayListAdapter compares its mode against
 * BROWSE_FILE and MOVE_FILE.
 */
package com.fenremex.broker.rong.function.business.tray.util;

public class TrayMode {
    // 查看文件
    public static final int BROWSE_FILE = 1;
    // 选择文件返回本地路径
    public static final int SELECT_FILE_FOR_LOCAL_PATH = 2;
    // 选择文件返回远程路径
    public static final int SELECT_FILE_FOR_REMOTE_URL = 3;
    // 移动文件
    public static final int MOVE_FILE= 4;
    // 保存文件
    public static final int SAVE_FILE = 5;
}
