/*
 * Hashes the text's UTF-8 bytes with MD5 and prints the digest in hex.
 */
package modulebase.util;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 of the text as 32 lowercase hex digits: what password fields are sent as, and the stable
 * short name of files and signatures.
 */
public class PasswordEncoder {

    public static String encode(String text) {
        try {
            // A null text throws NullPointerException here, before any hashing.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // Signum 1 reads the 16 bytes as an unsigned number, and %032x restores the leading
            // zeros that BigInteger drops, so the result is always 32 digits.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this branch is not expected to run; the
            // checked exception is rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }
}
