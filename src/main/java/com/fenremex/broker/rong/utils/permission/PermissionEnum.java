/*
 * Maps each runtime permission the app asks for to its Android manifest permission string, and
 * back again.
 */
package com.fenremex.broker.rong.utils.permission;

import android.Manifest;

/**
 * 应用申请的运行时权限
 */
public enum PermissionEnum {
    CAMERA(Manifest.permission.CAMERA),
    READ_EXTERNAL_STORAGE(Manifest.permission.READ_EXTERNAL_STORAGE),
    WRITE_EXTERNAL_STORAGE(Manifest.permission.WRITE_EXTERNAL_STORAGE),
    READ_PHONE_STATE(Manifest.permission.READ_PHONE_STATE),
    ACCESS_COARSE_LOCATION(Manifest.permission.ACCESS_COARSE_LOCATION),
    ACCESS_FINE_LOCATION(Manifest.permission.ACCESS_FINE_LOCATION);

    private final String permission;

    PermissionEnum(String permission) {
        this.permission = permission;
    }

    /** 系统权限名，如 android.permission.CAMERA */
    public String getPermission() {
        return permission;
    }

    /**
     * Scans the constants in declaration order and returns null for any string not listed, e.g. a
     * permission outside these six.
     */
    public static PermissionEnum fromPermission(String permission) {
        for (PermissionEnum e : values()) {
            if (e.permission.equals(permission)) {
                return e;
            }
        }
        return null;
    }
}
