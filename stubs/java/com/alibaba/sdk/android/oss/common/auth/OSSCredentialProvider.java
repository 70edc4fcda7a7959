// Stand-in for Aliyun OSS's OSSCredentialProvider: the stand-in storage needs no credentials.
package com.alibaba.sdk.android.oss.common.auth;

public interface OSSCredentialProvider {
}
