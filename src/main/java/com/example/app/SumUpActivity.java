/*
 * A screenless activity: onCreate runs the whole checkout synchronously and then finishes, and it
 * reports back to the page only through MainActivity.instance.button_back.
 */
package com.example.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.fenvevo.merchant.reader.api.CheckoutResult;
import com.fenvevo.merchant.reader.api.SumUpState;

import java.math.BigDecimal;

/**
 * Started by the page's Android.charge: checks the total out on the card reader and hands the
 * outcome to MainActivity.button_back, which calls the page's sumupPay(pay_flag, result, transaction_code).
 */
public class SumUpActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if ("charge".equals(intent.getStringExtra("action"))) {
            charge(intent);
        }
        // finish runs for every action, so an intent whose action is not "charge" just closes the
        // activity without calling back.
        finish();
    }

    private void charge(Intent intent) {
        String total = intent.getStringExtra("total");
        BigDecimal amount;
        // A total that is not a plain decimal, such as "12,50", makes BigDecimal throw, and the
        // page is told the payment failed with that text as the message.
        try {
            amount = new BigDecimal(total);
        } catch (NumberFormatException e) {
            // 金额不是数字: 告诉页面支付失败
            MainActivity.instance.button_back("0", "invalid total: " + total, "");
            return;
        }
        SumUpState.signIn();
        // Sign-in always runs before checkout; the transaction code goes back only for a paid
        // result, so a declined payment reports "0", the reader's message and an empty code.
        CheckoutResult result = SumUpState.checkout(amount, intent.getStringExtra("title"),
                intent.getStringExtra("email"), intent.getStringExtra("sms"), intent.getStringExtra("uuid"));
        MainActivity.instance.button_back(result.paid ? "1" : "0", result.message,
                result.paid ? result.transactionCode : "");
    }
}
