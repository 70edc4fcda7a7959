/*
 * Holds a Context so it can open the system dialer with a number filled in, and can show a yes/no
 * permission prompt whose answer goes to an AskagainCallback.UserResponse.
 */
package com.fenremex.broker.rong.function.sys.sys;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

import com.fenremex.broker.rong.utils.permission.AskagainCallback;

public class CallSysServiceManager {

    /**
     * The dialer is started through this context's application context, but the prompt is built on
     * this context directly, and an AlertDialog can only be shown from an Activity context.
     */
    private Context mContext;

    public CallSysServiceManager(Context context) {
        this.mContext = context;
    }


    /**
     * 打开拨号界面
     */
    public void launchCallInter(String phone) {

        // ACTION_DIAL only fills the number into the dialer and leaves the user to place the call,
        // so no call permission is needed; for example, "123" becomes the Uri tel:123.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // The flag is needed because the application context is not an Activity, and Android
        // refuses to start an activity from such a context without a new-task flag.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.getApplicationContext().startActivity(intent);
    }

    /**
     * 请求权限对话框
     */
    private void showDialog(AskagainCallback.UserResponse response) {

        new AlertDialog.Builder(mContext).setTitle("请求权限")
                .setMessage("需要调用系统权限，否则APP部分功能无法使用")
                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        // The Yes button reports true and the No button reports false; if the
                        // dialog is dismissed any other way, neither is called.
                        response.result(true);
                    }
                }).setNegativeButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                response.result(false);
            }
        }).show();
    }
}
