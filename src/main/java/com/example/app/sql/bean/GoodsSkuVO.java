/*
 * Lombok data holder for one SKU's display fields; price, quantity and shelf state are strings,
 * with nested price details.
 */
package com.example.app.sql.bean;

import lombok.Data;

@Data
public class GoodsSkuVO {

    private String id;

    private String goodsName;

    private String goodsNameEn;

    private String sn;

    private String price;

    private String quantity;

    private String shelves;

    private String singleAdjustPrice;

    private PriceDetailDTO priceDetailDTO;

}
