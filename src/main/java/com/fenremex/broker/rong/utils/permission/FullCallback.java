package com.fenremex.broker.rong.utils.permission;

import java.util.ArrayList;

/**
 * 权限申请结果
 */
public interface FullCallback {

    /** 申请的权限全部已授予 */
    void grated(ArrayList<PermissionEnum> permissionsGranted);

    /** 有权限被拒绝且勾选了不再询问，只能到系统设置中打开 */
    void deniedSetting(ArrayList<PermissionEnum> permissionsDenied);

    /** 有权限被拒绝（仍可再次申请），或用户不同意再次申请 */
    void deniedCancle(ArrayList<PermissionEnum> permissionsDenied);
}
