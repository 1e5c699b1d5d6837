/*
 * Holds the array it was given without copying it, and getBytes returns that same array, so later
 * changes show through.
 */
package com.fenvevo.reader.core.model;

/**
 * Raw bytes of one message received from the card reader.
 */
public class ReaderResponse {
    private final byte[] mBytes;

    public ReaderResponse(byte[] bytes) {
        mBytes = bytes;
    }

    public byte[] getBytes() {
        return mBytes;
    }
}
