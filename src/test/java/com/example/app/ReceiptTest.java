/*
 * Pays for carts through the bridge and checks what is stored and what printOrder returns.
 * paymentSuccessful answers "1", writes an order row and a pay log row that share one cart JSON,
 * and empties the cart. printOrder answers "-1" before any order is paid, and otherwise a receipt
 * for the latest paid order. The VAT amounts fit a VAT included in each line at its sku rate,
 * scaled by the share of the price actually paid.
 */
package com.example.app;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.app.sql.bean.TblOrder;
import com.example.app.sql.bean.TblSumupPayLog;

import org.junit.Test;

public class ReceiptTest extends SeededBridgeTest {
    @Test
    public void paymentSuccessfulStoresTheOrderAndPrintOrderGivesTheReceiptWithVat() {
        assertEquals("-1", android.printOrder());
        android.setOperator1("Anna", "m1", "007");
        android.addOrderItem("1", 2);
        android.addOrderItem("2", 1);
        android.adjustPrice("{\"adjustType\":\"TRADE_PRICE\",\"adjustValue\":20}");
        assertEquals("1", android.paymentSuccessful("CASH", "tx-1", "f-1"));
        assertEquals("0.00", flow(android.getShoppingCart()));
        TblOrder order = MainActivity.dataBase.orderDao().getAll().get(0);
        JSONObject paid = JSON.parseObject(order.getJsonStr());
        // The order id is the transaction code, totalPrice keeps the undiscounted 25.50, and the
        // serial id is 22 characters long.
        assertEquals("tx-1 CASH 25.50 22", order.getId() + " " + paid.getString("paymentMethod") + " " + paid.getString("totalPrice") + " " + paid.getString("orderSerialId").length());
        TblSumupPayLog payLog = MainActivity.dataBase.sumupPayLogDao().getAll().get(0);
        assertEquals("CASH tx-1 f-1 Anna", payLog.getPaymentMethod() + " " + payLog.getTransactionCode() + " " + payLog.getForeignTransactionId() + " " + payLog.getOperator());
        assertEquals(order.getJsonStr(), payLog.getShoppingCartBeanJson());
        JSONObject receipt = JSON.parseObject(android.printOrder());
        // 2.79 fits the included VAT, 20.00 × 0.19 / 1.19 + 5.50 × 0.07 / 1.07 = 3.553, scaled by
        // the paid share 20.00 / 25.50 to 2.787. The job number is the third argument of
        // setOperator1, and the payment method is shown under its Chinese label.
        assertEquals("现金 007 2.79 2", receipt.getString("paymentMethodValue") + " " + receipt.getString("jobNum") + " " + receipt.getString("vatAmount") + " " + receipt.getJSONArray("orderItems").size());
        JSONObject price = receipt.getJSONObject("order").getJSONObject("priceDetailDTO");
        // flowPrice is read as a double, hence 20.0; tradeUpdatePrice is 25.50 - 20.00.
        assertEquals("20.0 25.50 5.50", price.getDouble("flowPrice") + " " + price.getString("goodsPrice") + " " + price.getString("tradeUpdatePrice"));
        // The receipt names the same order by its serial id.
        assertEquals(paid.getString("orderSerialId"), receipt.getJSONObject("order").getString("orderSerialId"));
    }

    /**
     * Pays by card with empty codes and returns the printed flow price and VAT. Each payment
     * empties the cart, so every call needs its items added again first.
     */
    private String payAndPrint() {
        android.paymentSuccessful("CARD", "", "");
        JSONObject receipt = JSON.parseObject(android.printOrder());
        return receipt.getJSONObject("order").getJSONObject("priceDetailDTO").getDouble("flowPrice") + " " + receipt.getString("vatAmount");
    }

    @Test
    public void receiptVatFollowsDiscountsGiftsAndTheFirstOrderDiscount() {
        android.addOrderItem("1", 2);
        android.addOrderItem("2", 1);
        android.adjustPrice("{\"adjustType\":\"SKU_DISCOUNT\",\"skuId\":\"1\",\"adjustValue\":18}");
        android.adjustPrice("{\"adjustType\":\"SKU_PRICE\",\"skuId\":\"2\",\"giftFlag\":true}");
        // The gifted bread adds no VAT: 18 × 0.19 / 1.19 = 2.874. With the first-order discount,
        // the full 3.553 scales by 0.9 to 3.198, printed as 3.20.
        assertEquals("18.0 2.87", payAndPrint());
        android.addOrderItem("1", 2);
        android.addOrderItem("2", 1);
        android.adjustPriceUseFirstOrderDiscount(true);
        assertEquals("22.95 3.20", payAndPrint());
    }
}
