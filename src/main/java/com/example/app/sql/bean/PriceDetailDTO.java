/*
 * Carries price figures as plain fields with Lombok-generated getters, setters, equals and
 * toString; amounts come both as text and as Double, and nothing here computes them.
 */
package com.example.app.sql.bean;

import lombok.Data;

/**
 * 商品及订单的金额明细
 */
@Data
public class PriceDetailDTO {

    private String goodsPrice;

    private String singleAdjustPrice;

    private Double flowPrice;

    //直降优惠
    private Double discountPrice;

    //改价金额
    private Double updatePrice;

    private Double voucherAmount;

    private Double usedVoucherAmount;

    private String tradeUpdatePrice;

    private String tradeDiscountPrice;

    private String goodsPriceTotal;
}
