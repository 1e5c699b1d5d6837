/*
 * Runs the bridge's server calls against a live HTTP server at the app's shop_server_url, then
 * checks both the server's lists and the local Room tables. server() reads a list from that server
 * with a plain GET. await() polls for the outcome of calls that return before their work is done.
 * A member with upFlag 1 is waiting to be sent, and its flag is set to 0 once the server has it.
 */
package com.example.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import cn.hutool.http.HttpUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.app.sql.AppDatabase;
import com.example.app.sql.GoodsDataSyncService;
import com.example.app.sql.bean.TblGoodsSku;
import com.example.app.sql.bean.TblMember;
import com.example.app.timer.LogTask;
import com.example.app.utils.Params;
import com.example.app.utils.ShopServer;

import org.junit.Test;

import java.util.UUID;
import java.util.function.BooleanSupplier;

/**
 * Jobs 10-13 and 17 against the shop server stand-in, which must be running
 * (node stubs/shop-server/server.js).
 */
public class ShopServerSyncTest extends BridgeTestSupport {
    private String server(String path) {
        return HttpUtil.get(activity.getString(R.string.shop_server_url) + path);
    }

    // The bridge runs syncGoodsMember and synchOrderData on threads of their own.
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Checks the condition first; otherwise it fails once 20 s have passed, or sleeps 100 ms
        // and checks again. The loop has no other exit.
        for (long end = System.currentTimeMillis() + 20000; !done.getAsBoolean(); Thread.sleep(100)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
        }
    }

    @Test
    public void syncGoodsMemberReplacesTheGoodsAndSendsThenLoadsTheMembers() throws Exception {
        AppDatabase db = MainActivity.dataBase;
        TblGoodsSku stale = new TblGoodsSku();
        stale.setId("stale");
        // This sku is not on the server, so its removal shows that the sync replaces the table
        // rather than merging into it.
        db.goodsSkuDao().insert(stale);
        TblMember addedHere = new TblMember();
        addedHere.setId(UUID.randomUUID().toString());
        // upFlag 1 marks this member as not yet sent.
        addedHere.setUpFlag(1);
        db.memberDao().insert(addedHere);

        android.syncGoodsMember();
        // Members load last, so four of them means the whole sync has finished; page 2 of size 2
        // below needs those four.
        await(() -> android.MemberCount("") >= 4);
        assertNull(db.goodsSkuDao().getById("stale"));
        assertEquals(6, GoodsDataSyncService.goodsSkuListParam.size());
        // A search with an empty term reports a total of 4, although 6 skus are loaded.
        assertEquals(4, JSON.parseObject(android.findGoods("", 1, 10)).getIntValue("total"));
        TblGoodsSku sku = db.goodsSkuDao().getById("1003");
        // Server fields are copied into columns (vat) and also kept in the raw JSON (goodsNameEn).
        assertEquals(0.05, sku.getVat(), 0);
        assertEquals("Soda crackers", JSON.parseObject(sku.getJsonStr()).getString("goodsNameEn"));

        assertTrue(server("/members").contains(addedHere.getId()));
        assertEquals(0, db.memberDao().getById(addedHere.getId()).getUpFlag());
        assertEquals("m002", JSON.parseArray(android.searchMember("bob@")).getJSONObject(0).getString("id"));
        assertEquals(2, JSON.parseObject(android.memberPage(2, 2)).getJSONArray("list").size());
    }

    @Test
    public void addAndEditMemberReachTheServerAndAMemberNeedsAnEmailOrAPhone() {
        String email = UUID.randomUUID() + "@example.com";
        JSONObject added = JSON.parseObject(android.addMember(email, "", 1, "2000-01-01"));
        assertTrue(added.getBooleanValue("success"));
        assertTrue(server("/members").contains(email));

        String id = added.getJSONObject("result").getString("id");
        String mobile = String.valueOf(System.nanoTime());
        android.editMember(id, email, mobile, 0, "2000-01-02");
        assertTrue(server("/members").contains(mobile));
        // upFlag back at 0 shows the edit reached the server.
        assertEquals(0, MainActivity.dataBase.memberDao().getById(id).getUpFlag());

        // A mobile of one space counts as no phone, so with no email either the add fails and the
        // count stays at the one member added above.
        JSONObject none = JSON.parseObject(android.addMember("", " ", 1, ""));
        assertFalse(none.getBooleanValue("success"));
        assertEquals(1, android.MemberCount(""));
    }

    @Test
    public void aPaidOrderIsCountedKeptWhileTheServerIsDownThenSent() throws Exception {
        String uuid = UUID.randomUUID().toString();
        android.paymentSuccessful("CASH", uuid, "");
        assertEquals("1", android.getOrderDataCount());

        ShopServer.baseUrl = "http://127.0.0.1:1";// a closed loopback port: the server is not running
        try {
            // The failed send is logged under the method name that the wait looks for, and the
            // order count stays at 1, so the order is kept.
            android.synchOrderData();
            await(() -> MainActivity.dataBase.logDao().getAll().stream()
                    .anyMatch(o -> o.getJsonStr().contains("sendOfflineOrderData")));
            assertEquals("1", android.getOrderDataCount());
        } finally {
            // This runs in finally, so a failing assertion cannot leave later calls on the closed
            // port.
            ShopServer.baseUrl = null;
        }

        // With the server reachable again, the same order is sent and the count drops to 0.
        android.synchOrderData();
        await(() -> "0".equals(android.getOrderDataCount()));
        assertTrue(server("/orders").contains(uuid));
    }

    @Test
    public void aLogRowReachesTheServerThroughLogTask() {
        String content = "log " + UUID.randomUUID();
        // Writes a log row; run() sends it on this thread and empties the table.
        Params.logBean(content);
        LogTask.getInstance().run();
        assertTrue(server("/logs").contains(content));
        assertTrue(MainActivity.dataBase.logDao().getAll().isEmpty());
    }

    @Test
    public void checkNetAnswersAndTheReceiverTellsThePage() {
        assertEquals("1", android.checkNet());
        // A null active network makes checkNet answer "0".
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertEquals("0", android.checkNet());

        // The receiver's work lands on the main looper, hence the idle before reading the last
        // JavaScript evaluated in the WebView.
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:getNetFlag('0');", shadowOf(activity.webView).getLastEvaluatedJavascript());
    }
}
