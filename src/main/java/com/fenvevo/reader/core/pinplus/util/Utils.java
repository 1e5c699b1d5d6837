/*
 * Checks the protected-message flag of a raw reader message and can log it under the SDK tag.
 */
package com.fenvevo.reader.core.pinplus.util;

import com.fenvevo.android.logging.Log;

public final class Utils {
    /**
     * Bit 8 of the module id, the first header byte (module id, command id,
     * sequence number, 2-byte message length), marks a protected message whose
     * payload can't be read in the clear.
     */
    private static final int PROTECTED_FLAG = 0x80;

    private Utils() {
    }

    /**
     * Whether {@code message} is a protected one; with {@code log} a protected
     * message is also logged here (callers that log it themselves pass false).
     */
    public static boolean isProtected(byte[] message, boolean log) {
        // Only the first byte is read, so message must hold at least one byte; a module id byte of
        // 0x81 has the flag set, and 0x01 does not.
        boolean isProtected = (message[0] & PROTECTED_FLAG) != 0;
        if (isProtected && log) {
            Log.e("Protected message");
        }
        return isProtected;
    }
}
