/*
 * Picks a free no-barcode sku by reading the goods list of GoodsDataSyncService and the current
 * cart of ShoppingCartService; it holds no state of its own.
 */
package com.example.app.sql;

import com.example.app.sql.bean.TblGoodsSku;

/**
 * 无码商品: goods sold without a barcode, rung up under one of a few placeholder skus.
 */
public class GoodsSkuService {
    private static final GoodsSkuService INSTANCE = new GoodsSkuService();

    public static GoodsSkuService getInstance() {
        return INSTANCE;
    }

    /**
     * The id of a no-barcode sku that is not in the cart yet, or "" when all are.
     */
    public String getSkuId() {
        // Candidates are the skus whose name contains 无码, taken in list order; one already in the
        // cart under the same sku id is skipped.
        return GoodsDataSyncService.goodsSkuListParam.stream()
                .filter(o -> o.getGoodsName().contains("无码"))
                .filter(o -> ShoppingCartService.shoppingCartBean.getOrderItems().stream().noneMatch(i -> i.getSkuId().equals(o.getId())))
                .map(TblGoodsSku::getId)
                .findFirst().orElse("");
    }
}
