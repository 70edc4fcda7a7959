// Stand-in for Aliyun OSS's OSSPlainTextAKSKCredentialProvider: the keys are not used by the stand-in storage.
package com.alibaba.sdk.android.oss.common.auth;

public class OSSPlainTextAKSKCredentialProvider implements OSSCredentialProvider {
    public OSSPlainTextAKSKCredentialProvider(String accessKeyId, String accessKeySecret) {
    }
}
