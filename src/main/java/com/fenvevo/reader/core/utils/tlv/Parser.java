/*
 * Reads a flat sequence of tag-length-value objects into TlvObj instances, copying each tag and
 * value out of the input array.
 */
package com.fenvevo.reader.core.utils.tlv;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * BER-TLV parser (top level only; a constructed object's value is left as bytes).
 */
public final class Parser {
    private Parser() {
    }

    /**
     * Parses the TLV objects from {@code offset} to the end of {@code data}.
     * Tag: one byte, or more when its low 5 bits are all 1 (then further bytes
     * while bit 8 is set). Length: one byte below 0x80, else 0x8n followed by n length bytes.
     */
    public static List<TlvObj> parse(byte[] data, int offset) {
        List<TlvObj> objects = new ArrayList<>();
        int i = offset;
        while (i < data.length) {
            int tagStart = i;
            // When the low five bits are all set, the tag continues: 9F 02 is a two-byte tag
            // because 0x9F & 0x1F is 0x1F and 0x02 has bit 8 clear.
            if ((data[i++] & 0x1F) == 0x1F) {
                while ((data[i++] & 0x80) != 0) {
                    // further tag bytes
                }
            }
            byte[] tag = Arrays.copyOfRange(data, tagStart, i);

            int length = data[i++] & 0xFF;
            if (length > 0x7F) {
                // Long form: 0x81 0xC8 means one length byte follows, giving 200.
                int lengthBytes = length & 0x7F;
                length = 0;
                for (int k = 0; k < lengthBytes; k++) {
                    length = (length << 8) | (data[i++] & 0xFF);
                }
            }
            // A declared length beyond the remaining bytes throws here; a negative length comes
            // from a four-byte length field whose top bit is set.
            if (length < 0 || length > data.length - i) {
                throw new IllegalArgumentException("TLV value runs past the end of the data");
            }
            objects.add(new TlvObj(tag, Arrays.copyOfRange(data, i, i + length)));
            i += length;
        }
        return objects;
    }
}
