package com.fenremex.broker.rong.utils.permission;

/**
 * 权限被拒绝后，询问用户是否再次申请（askagain 为 true 时）
 */
public interface AskagainCallback {

    /** 向用户说明需要权限，用户的选择通过 response 回传 */
    void showRequestPermission(UserResponse response);

    interface UserResponse {
        /** true 再次申请，false 放弃（回调 deniedCancle） */
        void result(boolean askagain);
    }
}
