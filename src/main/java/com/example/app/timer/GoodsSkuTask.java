package com.example.app.timer;

// Skeleton until issue 4 (shop server sync) lands.
public class GoodsSkuTask {
    private static final GoodsSkuTask INSTANCE = new GoodsSkuTask();

    public static GoodsSkuTask getInstance() {
        return INSTANCE;
    }

    public void startTask() {
    }
}
