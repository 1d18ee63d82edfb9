/*
 * Hashes a string, read as UTF-8 bytes, into lowercase hex text.
 */
package rxhttp.wrapper.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Digests for ParamsSignature: digest is the MD5 of the signed string, sign the SHA-256 of that.
 */
public class EncryptUtils {

    public static String digest(String source) {
        return hex("MD5", source);
    }

    public static String sign(String digest) {
        return hex("SHA-256", digest);
    }

    private static String hex(String algorithm, String source) {
        try {
            byte[] bytes = MessageDigest.getInstance(algorithm).digest(source.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // Each byte becomes two hex digits, so MD5 yields 32 characters and SHA-256 yields
                // 64; %02x keeps a leading zero, and a negative byte such as -1 prints as ff.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // MD5 and SHA-256 are required on every Java platform; rethrowing unchecked spares
            // callers a catch.
            throw new IllegalStateException(e);
        }
    }
}
