/*
 * Checks whether a string is non-empty and holds only the digits 0 to 9.
 */
package com.fenremex.broker.rong.function.sys.sys;

/**
 * 通用校验工具
 */
public class ToolsManager {

    /**
     * 是否由数字组成（非空，只含 0-9）
     */
    public static boolean isNumeric(String str) {
        return str != null && str.matches("[0-9]+");
    }
}
