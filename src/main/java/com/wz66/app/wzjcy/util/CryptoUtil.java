/*
 * Produces a salted SHA-512 digest of a string as lowercase hex.
 */
package com.wz66.app.wzjcy.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import rx.exceptions.Exceptions;

public class CryptoUtil {

    private static final String HASH_APPEND = "HASH_SALT_PLACEHOLDER";

    public static String hash(final String string) {
        try {
            final MessageDigest digest = MessageDigest.getInstance("SHA-512");
            // The fixed suffix is appended before hashing, and getBytes uses the platform default
            // charset.
            final byte[] bytes = digest.digest((string + HASH_APPEND).getBytes());
            final StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // Adding 0x100 forces three hex digits, and substring(1) keeps the last two, so
                // byte 0x0a gives 0a and byte -1 gives 1ff then ff; the result is always 128
                // characters.
                sb.append(Integer.toString((b & 0xff) + 0x100, 16).substring(1));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException exception) {
            // Rethrows the checked exception as an unchecked one.
            throw Exceptions.propagate(exception);
        }
    }
}
