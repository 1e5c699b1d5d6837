/*
 * EnterTipCommandStatusCodeHelper maps numeric statuses onto these constants and sends unmatched
 * ones to UNKNOWN.
 */
package com.fenvevo.reader.core.pinplus.model;

/**
 * Status of the reader's enter-tip command.
 */
public enum EnterTipCommandStatusCode {
    OK,
    COMMAND_ABORTED,
    TIMEOUT,
    /** Any other status the reader sends. */
    UNKNOWN
}
