package com.fenvevo.reader.core.utils;

public final class HexUtils {
    private static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    private HexUtils() {
    }

    /**
     * Bytes as upper-case hex, e.g. "01A0FF"; with {@code withSpaces} "01 A0 FF".
     */
    public static String bsToString(byte[] bytes, boolean withSpaces) {
        StringBuilder sb = new StringBuilder(bytes.length * 3);
        for (int i = 0; i < bytes.length; i++) {
            if (withSpaces && i > 0) {
                sb.append(' ');
            }
            sb.append(HEX_DIGITS[(bytes[i] >> 4) & 0x0F]).append(HEX_DIGITS[bytes[i] & 0x0F]);
        }
        return sb.toString();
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
            value = (value << 8) | (bytes[i] & 0xFF);
        }
        return value;
    }
}
