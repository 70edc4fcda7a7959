package com.fenremex.broker.rong.function.sys.sys;

/**
 * 输入校验等小工具
 */
public class ToolsManager {

    /**
     * 非空且只含数字 0-9
     */
    public static boolean isNumeric(String str) {
        return str != null && str.matches("[0-9]+");
    }
}
