/*
 * Encrypts text with a built-in RSA public key and returns the result as Base64.
 */
package com.fenremex.broker.rong.utils;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA 公钥加密（密码、手机号、uid 等敏感字段），私钥只在服务端。
 */
public class RSADefault {

    private static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDFD9ifLaMIQain9QEkfuJB++2h6yrVnsx66nuaSkl3pWZYpPJe9aVrEhatUthYYZDmLtrv9ECskSGun267kN1wyOvmimXvFFSX5UO4errdq1u1QJX35VQr1mSIp8b7Dz9hxcMV5lzjH3vBnGMRdsJzEG4LW6pwkF+xRNUT5GC7QQIDAQAB";

    /**
     * Parsed from PUBLIC_KEY on first use and reused afterwards.
     */
    private static PublicKey publicKey;

    /**
     * RSA/ECB/PKCS1Padding，结果为 Base64（不换行）。
     */
    public static String encrypt(String data) throws Exception {
        if (publicKey == null) {
            publicKey = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(PUBLIC_KEY, Base64.NO_WRAP)));
        }
        // A new Cipher is made on each call; PKCS1 padding caps input at the key's byte length
        // minus 11, and longer UTF-8 input makes doFinal throw.
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        return Base64.encodeToString(cipher.doFinal(data.getBytes("UTF-8")), Base64.NO_WRAP);
    }
}
