package com.example.app.sql;

import com.example.app.sql.bean.TblGoodsSku;

import java.util.ArrayList;
import java.util.List;

// Skeleton until issue 4 (shop server sync) lands.
public class GoodsDataSyncService {
    private static final GoodsDataSyncService INSTANCE = new GoodsDataSyncService();
    public static List<TblGoodsSku> goodsSkuListParam = new ArrayList<>();

    public static GoodsDataSyncService getInstance() {
        return INSTANCE;
    }

    public void initLoadGoodsDataAll(AppDatabase dataBase) {
    }

    public void sendGetRequestGoodsAsync(AppDatabase dataBase) {
    }
}
