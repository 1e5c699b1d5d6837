/*
 * Combines raw bytes into an int, most significant byte first; an empty array gives 0.
 */
package com.fenvevo.reader.core.utils;

public final class HexUtils {
    private HexUtils() {
    }

    /**
     * All bytes read as one big-endian unsigned number.
     */
    public static int binaryBsToInt(byte[] bytes) {
        return binaryBsToInt(bytes, bytes.length);
    }

    /**
     * The first {@code maxBytes} bytes (or fewer, if shorter) read as one big-endian unsigned number.
     */
    public static int binaryBsToInt(byte[] bytes, int maxBytes) {
        int value = 0;
        for (int i = 0; i < Math.min(bytes.length, maxBytes); i++) {
            // Masking with 0xFF stops sign extension: bytes 0x01 0xF4 give 500, while the unmasked
            // 0xF4, which is -12, would set every high bit.
            value = (value << 8) | (bytes[i] & 0xFF);
        }
        return value;
    }
}
