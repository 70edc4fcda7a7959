// Stand-in for Aliyun OSS's OSSClient: stores uploads on the backend stand-in (PUT <broker.server>/oss/<key>), or in a local folder when that property is unset.
package com.alibaba.sdk.android.oss;

import android.content.Context;
import android.net.Uri;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class OSSClient {
    private final File localRoot;

    /** The endpoint is not used: uploads go to the configured backend stand-in. */
    public OSSClient(Context context, String endpoint, OSSCredentialProvider credentialProvider) {
        localRoot = new File(context.getFilesDir(), "oss");
    }

    /** Uploads on a worker thread; the callbacks run on it. The bucket is not part of the stored path. */
    public void asyncPutObject(final PutObjectRequest request,
                               final OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        // Unlike the real client, nothing is returned to cancel or await the upload, and progress
        // is reported once, only after the whole file is sent.
        new Thread(() -> {
            File file = new File(request.getUploadFilePath());
            try {
                String server = server();
                if (server == null) {
                    File dest = new File(localRoot, request.getObjectKey());
                    dest.getParentFile().mkdirs();
                    try (OutputStream out = new FileOutputStream(dest)) {
                        copy(file, out);
                    }
                } else {
                    HttpURLConnection connection = (HttpURLConnection) new URL(server + encodedPath(request.getObjectKey())).openConnection();
                    connection.setRequestMethod("PUT");
                    connection.setDoOutput(true);
                    connection.setFixedLengthStreamingMode(file.length());
                    try (OutputStream out = connection.getOutputStream()) {
                        copy(file, out);
                    }
                    int code = connection.getResponseCode();
                    connection.disconnect();
                    if (code / 100 != 2) {
                        callback.onFailure(request, null, new ServiceException(code, "upload refused: HTTP " + code));
                        return;
                    }
                }
            } catch (IOException e) {
                callback.onFailure(request, new ClientException(e), null);
                return;
            }
            if (request.getProgressCallback() != null) {
                request.getProgressCallback().onProgress(request, file.length(), file.length());
            }
            callback.onSuccess(request, new PutObjectResult());
        }).start();
    }

    /** Where an uploaded object can be loaded from. */
    public String presignPublicObjectURL(String bucketName, String objectKey) {
        String server = server();
        // The bucket name is ignored, whereas the real client puts it in the URL's host.
        return server == null ? Uri.fromFile(new File(localRoot, objectKey)).toString() : server + encodedPath(objectKey);
    }

    /** The backend stand-in's base URL with a trailing slash, or null. */
    private static String server() {
        String s = System.getProperty("broker.server");
        if (s == null || s.isEmpty()) {
            return null;
        }
        return s.endsWith("/") ? s : s + "/";
    }

    private static String encodedPath(String objectKey) {
        StringBuilder path = new StringBuilder("oss");
        for (String segment : objectKey.split("/")) {
            path.append('/').append(Uri.encode(segment));
        }
        return path.toString();
    }

    private static void copy(File file, OutputStream out) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
    }
}
