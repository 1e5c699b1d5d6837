/*
 * Reports how many paid orders still wait in tbl_order, reading the count straight from the table
 * on each call.
 */
package com.example.app.sql;

/**
 * Counts the paid orders waiting in tbl_order to be sent to the shop server.
 */
public class SyncOrderDataService {
    private static final SyncOrderDataService INSTANCE = new SyncOrderDataService();

    public static SyncOrderDataService getInstance() {
        return INSTANCE;
    }

    //已发送的订单会从 tbl_order 删除, 所以表中的都是未同步的
    public int getCount(AppDatabase dataBase) {
        return dataBase.orderDao().getCount();
    }
}
