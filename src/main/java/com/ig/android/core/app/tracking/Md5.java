/*
 * Turns a string into the lowercase hexadecimal MD5 digest of its bytes, and gives null for null
 * input.
 */
package com.ig.android.core.app.tracking;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import timber.log.Timber;

/**
 * Calculates the MD5 of a string.
 */
public class Md5 {

    public static String hash(String value) {
        if (value == null) {
            return null;
        }
        try {
            // Uses the platform default charset, so the same text can hash differently on runtimes
            // with different defaults.
            byte[] defaultBytes = value.getBytes();
            MessageDigest algorithm = MessageDigest.getInstance("MD5");
            byte[] md5Bytes = algorithm.digest(defaultBytes);
            StringBuilder hexString = new StringBuilder();
            for (int i = 0; i < md5Bytes.length; i++) {
                // Masking with 0xFF reads the byte as unsigned, so a byte of -1 gives "ff", not
                // "ffffffff". Values under 0x10 get a leading zero so each byte yields two digits:
                // 0x0A becomes "0a", and 16 bytes give 32 characters.
                if ((0xFF & md5Bytes[i]) < 0x10) {
                    hexString.append("0");
                }
                hexString.append(Integer.toHexString(0xFF & md5Bytes[i]));
            }
            return hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            // Pretty unlikely
            Timber.e(e, "Couldn't find MD5 - what a strange JVM");
            // Returns an empty string here, which differs from the null returned for null input.
            return "";
        }
    }
}
