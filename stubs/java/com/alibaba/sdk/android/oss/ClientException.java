// Stand-in for Aliyun OSS's ClientException: a local failure (file or connection) of an upload.
package com.alibaba.sdk.android.oss;

public class ClientException extends Exception {
    public ClientException(Throwable cause) {
        super(cause);
    }
}
