/*
 * Seeds five goods before every test of its subclasses and offers helpers that read the bridge's
 * cart JSON. The pricing and receipt tests count on the seeded prices and VAT rates: sku 1 at
 * 10.00 with 0.19, and sku 2 at 5.50 with 0.07. Skus 3 and 4 are priced "0".
 */
package com.example.app;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.app.sql.GoodsDataSyncService;
import com.example.app.sql.bean.TblGoodsSku;

import org.junit.Before;

import java.util.Arrays;

/** A started MainActivity with goods as the sync leaves them: rows in tbl_goods_sku, loaded into the list the cart reads. */
public abstract class SeededBridgeTest extends BridgeTestSupport {
    @Before
    public void seedGoods() {
        MainActivity.dataBase.goodsSkuDao().insertList(Arrays.asList(sku("1", "可乐", "Cola", "10.00", 0.19),
                sku("2", "面包", "Bread", "5.50", 0.07), sku("3", "无码商品1", "No barcode 1", "0", 0.19),
                sku("4", "无码商品2", "No barcode 2", "0", 0.19), sku("5", "牛奶", "Milk", "2.00", 0.07)));
        GoodsDataSyncService.goodsSkuListParam.addAll(MainActivity.dataBase.goodsSkuDao().getAll());
    }

    /**
     * Builds an unsaved row with only the fields the tests read; the barcode is "69000" followed
     * by the id.
     */
    private static TblGoodsSku sku(String id, String name, String nameEn, String price, double vat) {
        TblGoodsSku sku = new TblGoodsSku();
        sku.setId(id);
        sku.setGoodsName(name);
        sku.setGoodsNameEn(nameEn);
        sku.setSn("69000" + id);
        sku.setPrice(price);
        sku.setVat(vat);
        return sku;
    }

    /** The whole-cart price detail of a getShoppingCart-style answer. */
    static JSONObject detail(String cartJson) {
        return JSON.parseObject(cartJson).getJSONObject("priceDetailDTO");
    }

    /**
     * Returns the flow price as the text the JSON holds, e.g. "25.50", so tests compare
     * two-decimal strings.
     */
    static String flow(String cartJson) {
        return detail(cartJson).getString("flowPrice");
    }

    /**
     * The cart bean holds priceAdjustDTOList, the adjustments in effect.
     */
    static JSONObject cartBean(String cartJson) {
        return JSON.parseObject(cartJson).getJSONObject("shoppingCartBean");
    }
}
