/*
 * Computes MD5 digests of bytes or UTF-8 strings as hex text; failures return null instead of
 * throwing.
 */
package com.fenremex.broker.rong.utils;

import java.security.MessageDigest;

/**
 * MD5 摘要，结果为 32 位小写十六进制。
 */
public class MD5 {

    public static String getMessageDigest(byte[] buffer) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(buffer);
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff stops sign extension, so byte -1 prints as "ff" and byte 10 as
                // "0a".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }

    public static String md5(String str) {
        try {
            return getMessageDigest(str.getBytes("UTF-8"));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Same result as md5.
     */
    public static String simpleMD5(String str) {
        return md5(str);
    }
}
