/*
 * Holds the cart in the static shoppingCartBean, which the add, update and delete methods edit in
 * place by sku id. paymentSuccessful fills in the order fields, prices the cart from the goods
 * list, writes tbl_order and tbl_sumup_pay_log, keeps the JSON for printing and then resets the
 * cart; every reset also clears PriceAdjustDTOJson.
 */
package com.example.app.sql;

import com.alibaba.fastjson.JSON;
import com.example.app.sql.bean.OrderItemBean;
import com.example.app.sql.bean.PriceAdjustDTO;
import com.example.app.sql.bean.ShoppingCartBean;
import com.example.app.sql.bean.TblGoodsSku;
import com.example.app.sql.bean.TblOrder;
import com.example.app.sql.bean.TblSumupPayLog;
import com.example.app.utils.CurrencyUtil;
import com.example.app.utils.Params;

import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

/**
 * The cart being rung up. It lives in memory; a paid cart goes to tbl_order.
 */
public class ShoppingCartService {
    private static final ShoppingCartService INSTANCE = new ShoppingCartService();
    public static ShoppingCartBean shoppingCartBean = new ShoppingCartBean();
    //使用首单优惠前的调价, 取消首单优惠时恢复
    public static String PriceAdjustDTOJson = "";

    public static ShoppingCartService getInstance() {
        return INSTANCE;
    }

    public void addOrderItem(String skuId, int addNum) {
        Optional<OrderItemBean> orderItem = findOrderItem(skuId);
        if (orderItem.isPresent()) {
            // An sku already in the cart gets its count raised, so addOrderItem never adds a
            // second item for the same sku.
            orderItem.get().setNum(orderItem.get().getNum() + addNum);
        } else {
            OrderItemBean orderItemBean = new OrderItemBean();
            orderItemBean.setSkuId(skuId);
            orderItemBean.setNum(addNum);
            shoppingCartBean.getOrderItems().add(orderItemBean);
        }
    }

    public void updateOrderItem(String skuId, int num) {
        // An sku not in the cart is ignored; the count is set, not added to.
        findOrderItem(skuId).ifPresent(o -> o.setNum(num));
    }

    public void deleteOrderItem(String skuId) {
        shoppingCartBean.getOrderItems().removeIf(o -> o.getSkuId().equals(skuId));
        // Price adjustments for the removed sku go too; those with no sku id never equal it and
        // stay.
        shoppingCartBean.getPriceAdjustDTOList().removeIf(o -> skuId.equals(o.getSkuId()));
    }

    public void clearShoppingCartAll() {
        shoppingCartBean = new ShoppingCartBean();
        PriceAdjustDTOJson = "";
    }

    /**
     * Completes the paid cart, stores it as an order to send, logs the payment, keeps it for the
     * receipt and starts a new cart.
     */
    public void paymentSuccessful(AppDatabase dataBase, String paymentMethod, String uuid, String foreignId) {
        // The paid cart is captured first, because clearShoppingCartAll at the end replaces the
        // static field.
        ShoppingCartBean paidCart = shoppingCartBean;
        ZonedDateTime now = ZonedDateTime.now();
        paidCart.setPaymentMethod(paymentMethod);
        // Without a payment uuid a random one is made; the order row and the receipt use it, while
        // the pay log below keeps the uuid as passed.
        paidCart.setUuid(uuid == null || uuid.isEmpty() ? UUID.randomUUID().toString() : uuid);
        paidCart.setCreateTime(now.toString());
        paidCart.setCreateTimeStr(DateUtil.getDateStr());
        // Twelve digits of local time down to the second plus ten zero-padded random digits, so a
        // draw of 42 gives 0000000042 and the id is always 22 characters.
        paidCart.setOrderSerialId(now.format(DateTimeFormatter.ofPattern("yyMMddHHmmss"))
                + String.format("%010d", ThreadLocalRandom.current().nextLong(10_000_000_000L)));
        paidCart.setTotalPrice(String.format("%.2f", originalTotal(paidCart)));
        paidCart.setSuccess(true);
        // Serialized after every field is set, so the stored order, the pay log and the receipt
        // carry the same text.
        String json = JSON.toJSONString(paidCart);

        TblOrder tblOrder = new TblOrder();
        tblOrder.setId(paidCart.getUuid());
        tblOrder.setJsonStr(json);
        tblOrder.setCreDate(paidCart.getCreateTimeStr());
        dataBase.orderDao().insert(tblOrder);

        TblSumupPayLog payLog = new TblSumupPayLog();
        payLog.setOperator(Params.operator);
        payLog.setDescribe("paymentSuccessful");
        payLog.setPaymentMethod(paymentMethod);
        payLog.setTransactionCode(uuid);
        payLog.setForeignTransactionId(foreignId);
        payLog.setShoppingCartBeanJson(json);
        payLog.setCreDate(paidCart.getCreateTimeStr());
        dataBase.sumupPayLogDao().insert(payLog);

        Params.shoppingCartBeanPrintStr = json;
        clearShoppingCartAll();
    }

    //原价: 商品单价乘数量, 无码商品按录入的单价, 赠品不计
    private double originalTotal(ShoppingCartBean cart) {
        double total = 0;
        for (OrderItemBean orderItem : cart.getOrderItems()) {
            Optional<TblGoodsSku> sku = GoodsDataSyncService.goodsSkuListParam.stream()
                    .filter(o -> o.getId().equals(orderItem.getSkuId())).findFirst();
            Optional<PriceAdjustDTO> adjust = cart.getPriceAdjustDTOList().stream()
                    .filter(o -> orderItem.getSkuId().equals(o.getSkuId())).findFirst();
            // Items whose sku is missing from the goods list, and gift items, add nothing.
            if (!sku.isPresent() || (adjust.isPresent() && Boolean.TRUE.equals(adjust.get().getGiftFlag()))) {
                continue;
            }
            double price = Double.parseDouble(sku.get().getPrice());
            if (sku.get().getGoodsName().contains("无码")) {
                // No-barcode skus take the entered price from singleAdjustValue, or 0 without one:
                // an entered 4.0 times 2 adds 8.0, while a normal sku priced "2.50" times 3 adds
                // 7.5.
                price = adjust.isPresent() && adjust.get().getSingleAdjustValue() != null ? adjust.get().getSingleAdjustValue() : 0;
            }
            total = CurrencyUtil.add(total, CurrencyUtil.mul(price, orderItem.getNum()));
        }
        return total;
    }

    private Optional<OrderItemBean> findOrderItem(String skuId) {
        return shoppingCartBean.getOrderItems().stream().filter(o -> o.getSkuId().equals(skuId)).findFirst();
    }
}
