// Stand-in for the card-reader SDK's checkout outcome (see SumUpState): paid or not, the
// reader's message (the reason when declined) and the transaction code when paid.
package com.fenvevo.merchant.reader.api;

public class CheckoutResult {
    public final boolean paid;
    public final String message;
    public final String transactionCode;

    public CheckoutResult(boolean paid, String message, String transactionCode) {
        this.paid = paid;
        this.message = message;
        this.transactionCode = transactionCode;
    }
}
