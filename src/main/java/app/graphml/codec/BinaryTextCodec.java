package app.graphml.codec;

import java.util.Base64;

/**
 * The binary-to-text encoding of graph files: standard Base64 (RFC 4648),
 * padded, without line breaks.
 */
public final class BinaryTextCodec {

    private BinaryTextCodec() {
    }

    public static String encode(byte[] bytes) {
        return Base64.getEncoder().encodeToString(bytes);
    }

    /**
     * @throws IllegalArgumentException if <code>text</code> is not Base64.
     */
    public static byte[] decode(String text) {
        return Base64.getDecoder().decode(text);
    }
}
