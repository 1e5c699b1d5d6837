/*
 * Checks parking a cart as a pending record, resuming it, and the filters, paging and deletion of
 * the pending list. ids turns one pendingPage answer into the comma-joined ids of its records, so
 * each filter is judged by which records come back.
 */
package com.example.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.ClipboardManager;
import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.stream.Collectors;

public class PendingTest extends SeededBridgeTest {
    private String ids(String reqJson) {
        return JSON.parseObject(android.pendingPage(reqJson)).getJSONObject("result").getJSONArray("records").stream()
                .map(o -> ((JSONObject) o).getString("id")).collect(Collectors.joining(","));
    }

    @Test
    public void pendingPutsTheCartAsideAndResumeBringsItBack() {
        android.addOrderItem("1", 2);
        android.addOrderItem("2", 1);
        // pending stores the cart as a record and empties the live cart.
        assertEquals(true, JSON.parseObject(android.pending()).getBoolean("success"));
        assertEquals("0.00", flow(android.getShoppingCart()));
        assertEquals(1, MainActivity.dataBase.pendingCartDao().getAll().size());
        JSONObject record = JSON.parseObject(android.pendingPage("{}")).getJSONObject("result").getJSONArray("records").getJSONObject(0);
        // The first record gets id 1 and type PENDING, and its stored content is the cart with its
        // 25.50 total.
        assertEquals("1 PENDING 25.50", record.getString("id") + " " + record.getString("type") + " " + flow(record.getString("content")));
        assertEquals("ok", android.pendingResumeCart("1"));
        assertEquals("25.50", flow(android.getShoppingCart()));
        // A record can be resumed only once; a second attempt answers with code 4001 instead of
        // "ok".
        assertEquals(4001, JSON.parseObject(android.pendingResumeCart("1")).getIntValue("code"));
    }

    @Test
    public void pendingPageFiltersPagesAndDeletes() {
        android.setOperator1("Anna", "m1", "007");
        // Record 1 is a PENDING cart built from the given JSON and record 2 is a REVERSAL, both
        // made after the operator was set.
        android.pendingfromService("{\"orderItems\":[{\"num\":1,\"skuId\":\"2\"}]}", "PENDING");
        android.reversalOrder("{\"orderItems\":[{\"num\":3,\"skuId\":\"1\"}]}");
        assertEquals("2", ids("{\"pageNumber\":2,\"pageSize\":1}"));
        assertEquals("2", ids("{\"type\":\"REVERSAL\"}"));
        assertEquals("1", ids("{\"pendingNumber\":\"1\"}"));
        // The operator filter matches 007, the third setOperator1 argument, and both records fall
        // inside the wide payment-time range.
        assertEquals("1,2", ids("{\"operator\":\"007\",\"startPaymentTime\":\"2000-01-01T00:00:00.000Z\",\"endPaymentTime\":\"2999-01-01T00:00:00.000Z\"}"));
        // An end bound earlier than the records' creation excludes both of them.
        assertEquals("", ids("{\"endPaymentTime\":\"2000-01-01T00:00:00.000Z\"}"));
        android.deletePending("1");
        assertEquals("2", ids("{}"));
        // The query only answers: no dialog pops up and the clipboard stays as it was.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).hasPrimaryClip());
    }
}
