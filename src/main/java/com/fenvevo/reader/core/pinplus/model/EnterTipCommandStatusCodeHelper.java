/*
 * Stateless, so the single INSTANCE can be shared. It compares the whole int, so the caller passes
 * the two status bytes already combined: bytes 00 01 become 1, which is COMMAND_ABORTED.
 */
package com.fenvevo.reader.core.pinplus.model;

/**
 * Maps the 2-byte status of an enter-tip response to its {@link EnterTipCommandStatusCode}.
 */
public final class EnterTipCommandStatusCodeHelper {
    public static final EnterTipCommandStatusCodeHelper INSTANCE = new EnterTipCommandStatusCodeHelper();

    static final int STATUS_OK = 0x0000;
    static final int STATUS_COMMAND_ABORTED = 0x0001;
    static final int STATUS_TIMEOUT = 0x0002;

    private EnterTipCommandStatusCodeHelper() {
    }

    public EnterTipCommandStatusCode getStatusCode(int status) {
        switch (status) {
            case STATUS_OK:
                return EnterTipCommandStatusCode.OK;
            case STATUS_COMMAND_ABORTED:
                return EnterTipCommandStatusCode.COMMAND_ABORTED;
            case STATUS_TIMEOUT:
                return EnterTipCommandStatusCode.TIMEOUT;
            // A status such as 0x0003, or a negative int, lands here instead of throwing.
            default:
                return EnterTipCommandStatusCode.UNKNOWN;
        }
    }
}
