/*
 * Keeps the goods in the static goodsSkuListParam, which cart pricing and the no-barcode lookup
 * read. initLoadGoodsDataAll fills it from the table at start, and sendGetRequestGoodsAsync
 * replaces table and list from the server; both swap the list reference rather than editing it.
 */
package com.example.app.sql;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.app.sql.bean.TblGoodsSku;
import com.example.app.sql.dao.GoodsSkuDao;
import com.example.app.utils.ShopServer;

import java.util.ArrayList;
import java.util.List;

/**
 * The goods (SKUs) on sale: pulled from the shop server into tbl_goods_sku and held in memory.
 */
public class GoodsDataSyncService {
    private static final GoodsDataSyncService INSTANCE = new GoodsDataSyncService();
    //内存中的商品列表, 同步后整体替换
    public static volatile List<TblGoodsSku> goodsSkuListParam = new ArrayList<>();

    public static GoodsDataSyncService getInstance() {
        return INSTANCE;
    }

    /**
     * Loads the goods stored in tbl_goods_sku into the list.
     */
    public void initLoadGoodsDataAll(AppDatabase dataBase) {
        goodsSkuListParam = dataBase.goodsSkuDao().getAll();
    }

    /**
     * Pulls the goods from the shop server and replaces tbl_goods_sku and the list with them;
     * each row's json_str keeps the SKU's JSON as received. A failed pull changes nothing.
     */
    public void sendGetRequestGoodsAsync(AppDatabase dataBase) {
        // The pull runs on the caller's thread; GoodsSkuTask calls it from its timer thread.
        JSONArray goodsArray = JSON.parseArray(ShopServer.get("/goods"));
        List<TblGoodsSku> goodsSkuList = new ArrayList<>();
        // One timestamp for the whole pull, so every row of a sync carries the same creDate.
        String creDate = DateUtil.getDateStr();
        for (int i = 0; i < goodsArray.size(); i++) {
            JSONObject goods = goodsArray.getJSONObject(i);
            TblGoodsSku tblGoodsSku = goods.toJavaObject(TblGoodsSku.class);
            tblGoodsSku.setJsonStr(goods.toJSONString());
            tblGoodsSku.setCreDate(creDate);
            goodsSkuList.add(tblGoodsSku);
        }
        GoodsSkuDao goodsSkuDao = dataBase.goodsSkuDao();
        // Delete and insert share one transaction, so readers never see an empty table, and a
        // failed insert rolls the old rows back.
        dataBase.runInTransaction(() -> {
            goodsSkuDao.deleteAll();
            goodsSkuDao.insertList(goodsSkuList);
        });
        // Reached only after the transaction succeeded, so the list matches what was stored.
        goodsSkuListParam = goodsSkuList;
    }
}
