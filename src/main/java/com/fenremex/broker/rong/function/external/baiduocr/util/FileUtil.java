/*
 * Reads a whole file into memory in 8 KB chunks and returns the bytes. The stream is closed in
 * finally, even when a read throws.
 */
package com.fenremex.broker.rong.function.external.baiduocr.util;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 读取待识别的图片文件
 */
public class FileUtil {

    public static byte[] readFileByBytes(String filePath) throws IOException {
        InputStream in = new FileInputStream(filePath);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at end of file and may fill less than the buffer, so only the first
            // n bytes are copied.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }
}
