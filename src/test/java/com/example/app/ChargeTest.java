/*
 * Drives a card charge through the bridge. charge starts SumUpActivity, the test runs that
 * activity by hand, and the result arrives as a sumupPay call evaluated in the page's WebView.
 * SumUpState decides whether the next checkout is declined or approved.
 */
package com.example.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.fenvevo.merchant.reader.api.SumUpState;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ChargeTest extends BridgeTestSupport {
    /** Charges as the page does, runs the SumUpActivity it starts, and returns the page's callback. */
    private String charge(String total) {
        android.charge(total, "Order", "a@b.c", "", "u1");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SumUpActivity.class.getName(), intent.getComponent().getClassName());
        // Robolectric only records started intents, so the activity is built from the intent here
        // and must already be finishing after setup.
        assertTrue(Robolectric.buildActivity(SumUpActivity.class, intent).setup().get().isFinishing());
        return shadowOf(activity.webView).getLastEvaluatedJavascript();
    }

    @Test
    public void chargeIsDeclinedByDefaultAndApprovedWithATransactionCodeWhenSet() {
        assertTrue(charge("12.50").startsWith("javascript:sumupPay(\"0\", \"DECLINED"));
        SumUpState.approveNextCheckout("TX42");
        assertTrue(charge("12.50").matches("javascript:sumupPay\\(\"1\", \".*\", \"TX42\"\\);"));
    }

    @Test
    public void aTotalThatIsNotANumberIsReportedAsFailedWithoutCheckingOut() {
        SumUpState.approveNextCheckout("TX42");
        // A total that is not a number is rejected even when an approval is queued.
        assertEquals("javascript:sumupPay(\"0\", \"invalid total: abc\", \"\");", charge("abc"));
    }
}
