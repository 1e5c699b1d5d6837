/*
 * Order amount input parameters; Lombok generates accessors, and every field starts null.
 */
package com.example.app.sql.bean;

import lombok.Data;

/**
 *    订单金额接口入参
 */
@Data
public class PriceDetail1DTO {
    
    //商品流水总金额
    private String flowPrice;
    
    /**
     * These amounts are strings, unlike the Double fields, so they must be parsed before any
     * arithmetic.
     */
    private String goodsPrice;
    
    private String singleAdjustPrice;
    
    private Double tradeUpdatePrice;

    private String originalPrice;

    /**
     * 核销金额价格
     */
    private Double voucherAmount;
    /**
     * 营业员优惠调整总金额（不包含单品调整)
     */
    private Double clerkUpdatePrice;
}
