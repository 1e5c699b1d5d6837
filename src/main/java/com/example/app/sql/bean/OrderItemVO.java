/*
 * A display order line with two-language goods names and a price string.
 */
package com.example.app.sql.bean;

import lombok.Data;

@Data
public class OrderItemVO {
    private String skuId;

    private String goodsName;

    private String goodsNameEn;

    private int num;

    private String goodsPrice;

    /**
     * Starts as a fresh object, so it is non-null until replaced.
     */
    private PriceDetailDTO priceDetailDTO = new PriceDetailDTO();

}
