/*
 * Builds raw reader responses byte by byte to check how EnterTipResponse reads them, then checks
 * the TLV Parser on its own. A payload opens with two status bytes: 00 00 is OK, 00 01 canceled,
 * 00 02 timeout, and 01 00 gives the UNKNOWN error status. An OK payload carries the amounts as
 * TLVs tagged C0, C6 and C7, and getters for missing amounts return null.
 */
package com.fenvevo.reader.core.pinplus.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fenvevo.reader.core.model.ReaderResponse;
import com.fenvevo.reader.core.utils.tlv.Parser;
import com.fenvevo.reader.core.utils.tlv.TlvObj;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EnterTipResponseTest {

    // header (module id, command id, sequence number, 2-byte length), then the payload
    private static EnterTipResponse parse(int moduleId, int... payload) {
        // The header has five bytes. The command 0x10 and sequence 0x01 are fixed, and only the
        // low length byte is set, so a payload must be shorter than 256 bytes.
        byte[] bytes = new byte[5 + payload.length];
        bytes[0] = (byte) moduleId;
        bytes[1] = 0x10;
        bytes[2] = 0x01;
        bytes[4] = (byte) payload.length;
        for (int i = 0; i < payload.length; i++) {
            bytes[5 + i] = (byte) payload[i];
        }
        return new EnterTipResponse(new ReaderResponse(bytes));
    }

    @Test
    public void okResponseGivesTheThreeAmounts() {
        // After the OK status, 00 10 matches the 16 TLV bytes that follow, 6 + 4 + 6.
        EnterTipResponse r = parse(0x01, 0x00, 0x00, 0x00, 0x10,
                0xC0, 0x04, 0x00, 0x01, 0x86, 0xA0,   // 100000
                0xC6, 0x02, 0x3A, 0x98,               // 15000
                0xC7, 0x04, 0x00, 0x01, 0xC1, 0x38);  // 115000
        assertEquals(Integer.valueOf(100000), r.getBaseAmount());
        assertEquals(Integer.valueOf(15000), r.getTipAmount());
        assertEquals(Integer.valueOf(115000), r.getTotalAmount());
        assertFalse(r.isProcessCanceled() || r.isProcessTimeout());
        assertNull(r.getErrorStatusCode());
        // toString is pinned exactly, including the ", " right after the brace.
        assertEquals("EnterTipResponse{, mBaseAmount=100000, mTipAmount=15000, mTotalAmount=115000,"
                + " mIsProcessCanceled=false, mIsProcessTimeout=false, mErrorStatusCode=null}", r.toString());
    }

    @Test
    public void otherStatusesAndProtectedMessages() {
        EnterTipResponse aborted = parse(0x01, 0x00, 0x01);
        assertTrue(aborted.isProcessCanceled());
        assertFalse(aborted.isProcessTimeout());
        assertNull(aborted.getBaseAmount());

        EnterTipResponse timeout = parse(0x01, 0x00, 0x02);
        assertTrue(timeout.isProcessTimeout());
        assertFalse(timeout.isProcessCanceled());

        EnterTipResponse unknown = parse(0x01, 0x01, 0x00);
        assertEquals("UNKNOWN", unknown.getErrorStatusCode());
        assertFalse(unknown.isProcessCanceled() || unknown.isProcessTimeout());

        // protected flag in the module id: nothing of the payload is read, even an OK status with amounts
        EnterTipResponse prot = parse(0x81, 0x00, 0x00, 0x00, 0x03, 0xC0, 0x01, 0x05);
        assertEquals("PARSING_PROTECTED_MESSAGE", prot.getErrorStatusCode());
        assertNull(prot.getBaseAmount());

        // Cancel and timeout are not error statuses: the code stays null.
        assertEquals("EnterTipResponse{, mBaseAmount=null, mTipAmount=null, mTotalAmount=null,"
                + " mIsProcessCanceled=true, mIsProcessTimeout=false, mErrorStatusCode=null}", aborted.toString());
        assertTrue(timeout.toString().contains("mIsProcessTimeout=true"));
        assertTrue(prot.toString().endsWith("mErrorStatusCode=PARSING_PROTECTED_MESSAGE}"));
    }

    @Test
    public void parserReadsMultiByteTagsAndLengths() {
        // 519 bytes, filled exactly: 2 skipped bytes; 2 tag + 2 length + 200 value; 3 tag + 3
        // length + 300 value; then 4 and 3 bytes for the two short TLVs.
        byte[] data = new byte[2 + 4 + 200 + 6 + 300 + 4 + 3];
        int i = 2;                                                // skipped by the offset
        // Following BER-TLV, a first tag byte whose low five bits are all ones continues into the
        // next byte, and each later tag byte with its top bit set continues again.
        data[i++] = (byte) 0x9F; data[i++] = 0x02;                // two-byte tag
        data[i++] = (byte) 0x81; data[i++] = (byte) 200;          // 0x81 length: 200
        data[i] = 0x11;
        i += 200;
        data[i++] = (byte) 0xDF; data[i++] = (byte) 0x81; data[i++] = 0x05; // three-byte tag
        data[i++] = (byte) 0x82; data[i++] = 0x01; data[i++] = 0x2C;        // 0x82 length: 300
        // Only the first and last value bytes are marked, which is enough to catch a value that is
        // cut short or shifted.
        data[i + 299] = 0x22;
        i += 300;
        data[i++] = (byte) 0xC0; data[i++] = 0x02; data[i++] = 0x01; data[i++] = 0x02;
        data[i++] = (byte) 0xC6; data[i++] = 0x01; data[i] = 0x07;

        // Tags come back as one integer of all their bytes, e.g. 0xDF8105.
        List<TlvObj> tlvs = Parser.parse(data, 2);
        assertEquals(4, tlvs.size());
        assertEquals(0x9F02, tlvs.get(0).getTagAsInteger());
        assertEquals(200, tlvs.get(0).getValueBytes().length);
        assertEquals(0x11, tlvs.get(0).getValueBytes()[0]);
        assertEquals(0xDF8105, tlvs.get(1).getTagAsInteger());
        assertEquals(300, tlvs.get(1).getValueBytes().length);
        assertEquals(0x22, tlvs.get(1).getValueBytes()[299]);
        assertEquals(0xC0, tlvs.get(2).getTagAsInteger());
        assertArrayEquals(new byte[] {1, 2}, tlvs.get(2).getValueBytes());
        assertArrayEquals(new byte[] {7}, tlvs.get(3).getValueBytes());
    }
}
