package com.example.app.sql.bean;

import lombok.Data;

@Data
public class SkuVO{
    //商品编号
    private String num;
    //商品信息
    private GoodsSkuVO goodsSku;
    //优惠
    private PriceDetailDTO priceDetailDTO;
    //小计 元
    private Double subTotal;
    //是否赠品
    private Boolean giftFlag;
}
