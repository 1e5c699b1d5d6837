/*
 * Drives the cart's price adjustments through the bridge and checks the flow price and price
 * detail each one leaves. Every test starts from the same cart, built in the @Before method on top
 * of the seeded goods: two of sku 1 at 10.00 and one of sku 2 at 5.50, 25.50 in all. Each bridge
 * call answers the whole cart as JSON, and the SeededBridgeTest helpers pull out the flow price,
 * the price detail or the cart bean.
 */
package com.example.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;

public class PricingTest extends SeededBridgeTest {
    @Before
    public void cartOf25_50() {
        android.addOrderItem("1", 2);
        android.addOrderItem("2", 1);
    }

    /**
     * Builds the adjustPrice request by string concatenation; the whole-trade and clerk kinds are
     * sent with an empty skuId, and the double prints as e.g. 15.0.
     */
    private String adjust(String type, String skuId, double value) {
        return android.adjustPrice("{\"adjustType\":\"" + type + "\",\"skuId\":\"" + skuId + "\",\"adjustValue\":" + value + "}");
    }

    @Test
    public void adjustPriceAppliesEachKind() {
        // 15 becomes the line total of the two colas, not their unit price: 15 + 5.50 = 20.50. The
        // SKU_DISCOUNT of 18 then gives 18 + 5.50 = 23.50, so it replaces the earlier sku 1 price
        // rather than adding to it.
        assertEquals("20.50", flow(adjust("SKU_PRICE", "1", 15)));
        assertEquals("23.50", flow(adjust("SKU_DISCOUNT", "1", 18)));
        JSONObject trade = detail(adjust("TRADE_PRICE", "", 20));
        // tradeUpdatePrice is the cut from the 23.50 then in effect to the new total: 23.50 - 20 =
        // 3.5.
        assertEquals("20.00 3.5", trade.getString("flowPrice") + " " + trade.getDouble("tradeUpdatePrice"));
        // TRADE_DISCOUNT's value is likewise taken as the new total, 21.15.
        assertEquals("21.15", flow(adjust("TRADE_DISCOUNT", "", 21.15)));
        JSONObject voucher = detail(android.adjustPrice("{\"voucherAmount\":5}"));
        // The voucher comes off the unadjusted 25.50 (25.50 - 5 = 20.50), so the earlier
        // adjustments are no longer in effect.
        assertEquals("20.50 5.0", voucher.getString("flowPrice") + " " + voucher.getDouble("voucherAmount"));
        assertEquals("25.50", flow(android.clearVoucherAmount()));
        JSONObject clerk = detail(adjust("CLERK_DISCOUNT", "", 0.8));
        // 0.8 is a factor: 25.50 × 0.8 = 20.40, a cut of 5.10. The clerk voucher of 3 below stacks
        // on it: 20.40 - 3 = 17.40 and 5.1 + 3 = 8.1.
        assertEquals("20.40 5.1", clerk.getString("flowPrice") + " " + clerk.getDouble("clerkUpdatePrice"));
        clerk = detail(adjust("CLERK_VOUCHER", "", 3));
        assertEquals("17.40 8.1", clerk.getString("flowPrice") + " " + clerk.getDouble("clerkUpdatePrice"));
        // clearClerkChannel takes a JSON array of the clerk kinds to drop; dropping both gives the
        // full 25.50 again.
        android.clearClerkChannel("[\"CLERK_DISCOUNT\",\"CLERK_VOUCHER\"]");
        assertEquals("25.50", flow(android.getShoppingCart()));
    }

    @Test
    public void giftIsFreeAndAPriceBackAtTheOriginalIsDropped() {
        String cart = android.adjustPrice("{\"adjustType\":\"SKU_PRICE\",\"skuId\":\"2\",\"adjustValue\":5.5,\"giftFlag\":true}");
        // A gift line drops out of both the flow price and the original price: 25.50 - 5.50 =
        // 20.00. Setting the bread back to its own 5.50 then leaves priceAdjustDTOList empty.
        assertEquals("20.00 20.00", flow(cart) + " " + detail(cart).getString("originalPrice"));
        cart = adjust("SKU_PRICE", "2", 5.5);
        assertEquals("25.50 0", flow(cart) + " " + cartBean(cart).getJSONArray("priceAdjustDTOList").size());
    }

    @Test
    public void clerkDiscountOutsideZeroToOneAndNegativeOrOversizedClerkVouchers() {
        // A clerk discount factor outside 0 to 1 and a negative clerk voucher leave the full
        // 25.50. A voucher of 30 on the 25.50 total stops at 0.00, with the cut capped at 25.5.
        assertEquals("25.50", flow(adjust("CLERK_DISCOUNT", "", 1.5)));
        assertEquals("25.50", flow(adjust("CLERK_DISCOUNT", "", -0.5)));
        assertEquals("25.50", flow(adjust("CLERK_VOUCHER", "", -3)));
        JSONObject clerk = detail(adjust("CLERK_VOUCHER", "", 30));
        assertEquals("0.00 25.5", clerk.getString("flowPrice") + " " + clerk.getDouble("clerkUpdatePrice"));
    }

    @Test
    public void voucherNeverGoesBelowZeroAndKeepsOnlyRaisedPrices() {
        // Raising sku 1 to 25 allows a voucher, and lowering sku 2 to 5 forbids it again. A
        // voucher of 40 on 25 + 5.50 = 30.50 floors at 0.00. Of the two entries kept, the first is
        // the raised sku 1 price; the lowered bread price is gone, so a voucher of 25 leaves 30.50
        // - 25 = 5.50.
        adjust("SKU_PRICE", "1", 25);
        assertTrue(android.checkUseVoucher());
        adjust("SKU_PRICE", "2", 5);
        assertFalse(android.checkUseVoucher());
        String cart = android.adjustPrice("{\"voucherAmount\":40}");
        assertEquals("0.00", flow(cart));
        JSONArray kept = cartBean(cart).getJSONArray("priceAdjustDTOList");
        assertEquals("2 1 25.0", kept.size() + " " + kept.getJSONObject(0).getString("skuId") + " " + kept.getJSONObject(0).getDouble("adjustValue"));
        assertEquals("5.50", flow(android.adjustPrice("{\"voucherAmount\":25}")));
    }

    @Test
    public void firstOrderDiscountIsNinetyPercentAndRestoresTheAdjustmentsItReplaced() {
        // The first-order discount is 90% of the unadjusted total and replaces the trade price of
        // 20: 25.50 × 0.9 = 22.95, a cut of 2.55. Switching it off brings the trade price back
        // (20.00). Adding a cola while it is on gives the plain 3 × 10.00 + 5.50 = 35.50.
        adjust("TRADE_PRICE", "", 20);
        JSONObject first = detail(android.adjustPriceUseFirstOrderDiscount(true));
        assertEquals("22.95 2.55", first.getString("flowPrice") + " " + first.getDouble("tradeUpdatePrice"));
        assertFalse(android.checkUseVoucher());
        assertEquals("20.00", flow(android.adjustPriceUseFirstOrderDiscount(false)));
        android.adjustPriceUseFirstOrderDiscount(true);
        assertEquals("35.50", flow(android.addOrderItem("1", 1)));
    }
}
