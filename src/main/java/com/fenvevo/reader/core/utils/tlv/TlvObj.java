/*
 * Keeps the arrays it is given without copying them, so getValueBytes exposes the caller's array.
 */
package com.fenvevo.reader.core.utils.tlv;

/**
 * One BER-TLV data object: its tag bytes and its value bytes.
 */
public class TlvObj {
    private final byte[] mTag;
    private final byte[] mValue;

    public TlvObj(byte[] tag, byte[] value) {
        mTag = tag;
        mValue = value;
    }

    /**
     * The tag bytes as one big-endian number, e.g. 0xC0 or 0x9F02.
     */
    public int getTagAsInteger() {
        int tag = 0;
        for (byte b : mTag) {
            // Masking keeps each byte unsigned, so 9F 02 becomes 0x9F << 8 | 0x02 = 0x9F02 and not
            // a negative number.
            tag = (tag << 8) | (b & 0xFF);
        }
        return tag;
    }

    public byte[] getValueBytes() {
        return mValue;
    }
}
