// Stand-in for the card-reader SDK's entry point: the card reader (a device), its payment
// service and its merchant sign-in (billing/sign-in services) can't be had here. Sign-in always
// goes through; a checkout answers not paid (declined, with a reason) unless a test's own call
// to approveNextCheckout has set an approval, which that one checkout uses up.
package com.fenvevo.merchant.reader.api;

import android.content.Context;

import java.math.BigDecimal;

public class SumUpState {
    private static boolean signedIn;
    private static String approvedTransactionCode;

    // 应用启动时初始化: 未登录, 没有批准
    public static void init(Context context) {
        signedIn = false;
        approvedTransactionCode = null;
    }

    public static void signIn() {
        signedIn = true;
    }

    public static CheckoutResult checkout(BigDecimal total, String title, String email, String sms, String foreignTransactionId) {
        if (!signedIn) {
            return new CheckoutResult(false, "DECLINED: not signed in", null);
        }
        String transactionCode = approvedTransactionCode;
        approvedTransactionCode = null;
        if (transactionCode == null) {
            return new CheckoutResult(false, "DECLINED: no card reader answered (stand-in)", null);
        }
        return new CheckoutResult(true, "APPROVED " + total, transactionCode);
    }

    // Only a test calls this: the next checkout is approved with this transaction code.
    public static void approveNextCheckout(String transactionCode) {
        approvedTransactionCode = transactionCode;
    }
}
