// Stand-in for Hyphenate IM's com.hyphenate.EMCallBack: told when a sent message's status changes.
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
