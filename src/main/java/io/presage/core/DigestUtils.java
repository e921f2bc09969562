/*
 * Turns strings into lowercase hex digests: hashString uses defaultAlgorithm, while hashStringWith
 * hashes the UTF-8 bytes of the input with a named MessageDigest algorithm and hands the digest to
 * toHex. Every checked failure from algorithm lookup, encoding or formatting is wrapped in
 * HashException.
 */
package io.presage.core;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Formatter;
import java.util.FormatterClosedException;
import java.util.IllegalFormatException;

public final class DigestUtils {

    public static final String defaultAlgorithm = CryptoStrings.Digest.ALGORITHM;

    public static String hashString(String input) throws HashException {
        return hashStringWith(input, defaultAlgorithm);
    }

    public static String hashStringWith(String input, String algorithm)
            throws HashException {
        // Null input yields null rather than an exception, so callers must handle a null result.
        if (input == null) {
            return null;
        }
        try {
            MessageDigest digest;
            digest = MessageDigest.getInstance(algorithm);
            digest.reset();
            digest.update(input.getBytes("UTF-8"));
            return toHex(digest.digest());
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            throw new HashException(e);
        }
    }

    public static String toHex(byte[] bytes) throws HashException {
        if (bytes == null) {
            return null;
        }
        try {
            Formatter formatter = new Formatter();
            for (byte b : bytes) {
                // %02x pads to two digits and prints a negative byte as its unsigned value, e.g.
                // 10 gives 0a and -1 gives ff, so the result has two characters per byte.
                formatter.format("%02x", b);
            }
            String result = formatter.toString();
            formatter.close();
            return result;
        } catch (IllegalFormatException | FormatterClosedException e) {
            throw new HashException(e);
        }
    }
}
