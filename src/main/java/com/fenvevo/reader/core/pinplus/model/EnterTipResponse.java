/*
 * Decodes the reader's reply to an enter-tip command. The constructor passes the raw bytes to
 * parseMessage, which rejects protected messages, drops the header, reads the status code and
 * picks one outcome. An OK status fills the base, tip and total amounts from TLV tags, while other
 * statuses set the canceled flag, the timeout flag or an error name. The amount getters convert
 * the stored bytes to an Integer on each call and return null for any tag that was absent.
 */
package com.fenvevo.reader.core.pinplus.model;

import com.fenvevo.android.logging.Log;
import com.fenvevo.reader.core.model.ReaderResponse;
import com.fenvevo.reader.core.pinplus.util.Utils;
import com.fenvevo.reader.core.utils.HexUtils;
import com.fenvevo.reader.core.utils.tlv.Parser;
import com.fenvevo.reader.core.utils.tlv.TlvObj;

import java.util.Arrays;

import javax.inject.Inject;

public class EnterTipResponse {
    public static final int MODULE_ID_LENGTH = 1;
    public static final int COMMAND_ID_LENGTH = 1;
    public static final int SEQUENCE_NUMBER_LENGTH = 1;
    public static final int MESSAGE_LENGTH_LENGTH = 2;
    public static final int STATUS_LENGTH = 2;
    /**
     * Header is 1+1+1+2 = 5 bytes. After it come the 2-byte status and the 2-byte TLV length, so
     * TLV entries start at payload offset 4.
     */
    public static final int TLV_DATA_LENGTH_LENGTH = 2;

    private static final int C0_TAG = 0xC0;
    private static final int C6_TAG = 0xC6;
    private static final int C7_TAG = 0xC7;

    /**
     * Amounts are kept as raw tag bytes and are converted only by the getters.
     */
    private byte[] mBaseAmount;
    private byte[] mTipAmount;
    private byte[] mTotalAmount;
    private boolean mIsProcessCanceled;
    private boolean mIsProcessTimeout;
    /**
     * Stays null for protected-message, OK, aborted and timeout outcomes set elsewhere; holds a
     * status name only for other statuses or the protected case.
     */
    private String mErrorStatusCode;

    @Inject
    public EnterTipResponse(ReaderResponse enterTipResponse) {
        parseMessage(enterTipResponse.getBytes());
    }

    private void parseMessage(byte[] response) {
        if (Utils.isProtected(response, false)) {
            Log.e("Cannot parse protected message");
            mErrorStatusCode = "PARSING_PROTECTED_MESSAGE";
            return;
        }

        // Example: for a 12-byte response, payloadBytes is bytes 5 through 11 of the original.
        byte[] payloadBytes = stripHeader(response);
        // Status comes from payload bytes 0 and 1. copyOfRange zero-pads if the payload is shorter
        // than 2 bytes, so a 1-byte payload yields its byte followed by 0.
        int responseStatus = HexUtils.binaryBsToInt(
                Arrays.copyOfRange(
                        payloadBytes,
                        0,
                        STATUS_LENGTH));
        final EnterTipCommandStatusCode statusCode = EnterTipCommandStatusCodeHelper
                .INSTANCE
                .getStatusCode(responseStatus);
        switch (statusCode) {
            case OK:
                // TLV data follows the status and the TLV data length fields
                for (TlvObj tlvObj : Parser.parse(payloadBytes, STATUS_LENGTH + TLV_DATA_LENGTH_LENGTH)) {
                    // Tags other than C0, C6 and C7 are skipped, and a repeated tag overwrites the
                    // earlier value.
                    switch (tlvObj.getTagAsInteger()) {
                        case C0_TAG:
                            mBaseAmount = tlvObj.getValueBytes();
                            break;
                        case C6_TAG:
                            mTipAmount = tlvObj.getValueBytes();
                            break;
                        case C7_TAG:
                            mTotalAmount = tlvObj.getValueBytes();
                            break;
                        default:
                            break;
                    }
                }
                break;
            case COMMAND_ABORTED:
                mIsProcessCanceled = true;
                break;
            case TIMEOUT:
                mIsProcessTimeout = true;
                break;
            default:
                // Any status other than OK, aborted or timeout is recorded by its enum constant
                // name.
                mErrorStatusCode = statusCode.name();
                break;
        }
    }

    /**
     * A response shorter than 5 bytes makes copyOfRange throw, because the start index would pass
     * the array end.
     */
    private static byte[] stripHeader(byte[] response) {
        return Arrays.copyOfRange(
                response,
                MODULE_ID_LENGTH
                        + COMMAND_ID_LENGTH
                        + SEQUENCE_NUMBER_LENGTH
                        + MESSAGE_LENGTH_LENGTH,
                response.length);
    }

    @Override
    public String toString() {
        // Uses the getters, so amounts print as decoded integers or null rather than byte arrays.
        return new StringBuilder("EnterTipResponse{, mBaseAmount=").append(getBaseAmount())
                .append(", mTipAmount=").append(getTipAmount())
                .append(", mTotalAmount=").append(getTotalAmount())
                .append(", mIsProcessCanceled=").append(mIsProcessCanceled)
                .append(", mIsProcessTimeout=").append(mIsProcessTimeout)
                .append(", mErrorStatusCode=").append(mErrorStatusCode)
                .append("}")
                .toString();
    }

    public Integer getBaseAmount() {
        // Returns null when the response had no C0 tag, including for every non-OK status.
        return mBaseAmount == null ? null : HexUtils.binaryBsToInt(mBaseAmount, 4);
    }

    public Integer getTipAmount() {
        return mTipAmount == null ? null : HexUtils.binaryBsToInt(mTipAmount, 4);
    }

    public Integer getTotalAmount() {
        return mTotalAmount == null ? null : HexUtils.binaryBsToInt(mTotalAmount, 4);
    }

    public String getErrorStatusCode() {
        return mErrorStatusCode;
    }

    public boolean isProcessCanceled() {
        return mIsProcessCanceled;
    }

    public boolean isProcessTimeout() {
        return mIsProcessTimeout;
    }
}
