/*
 * Carries one price adjustment; Lombok generates accessors plus no-argument and all-field
 * constructors.
 */
package com.example.app.sql.bean;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@AllArgsConstructor
@Data
public class PriceAdjustDTO {
    /**
     * The no-argument constructor keeps these defaults: empty strings and zero amounts. The
     * all-field constructor overwrites every field, so nulls can still come in.
     */
    private String adjustType = "";
    /**
     * 购物车单个商品价格调整SKU编码
     */
    private String skuId = "";

    /**
     * 购物车订单价格调整金额
     */
    private Double adjustValue = 0D;
    private Double singleAdjustValue = 0D;
    /**
     * 核销金额
     */
    private Double voucherAmount;
    /**
     * 是否赠品
     */
    private Boolean giftFlag;

    private String remark;

}
