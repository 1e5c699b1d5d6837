/*
 * Works as an outbox: paymentSuccessful fills tbl_order, and this sender drains it row by row,
 * deleting only what the server accepted.
 */
package com.example.app.sql;

import com.example.app.MainActivity;
import com.example.app.sql.bean.TblOrder;
import com.example.app.sql.dao.OrderDao;
import com.example.app.utils.Params;
import com.example.app.utils.ShopServer;

/**
 * Sends the paid orders stored in tbl_order to the shop server.
 */
public class SyncOfflineOrderDataService {
    private static final SyncOfflineOrderDataService INSTANCE = new SyncOfflineOrderDataService();

    public static SyncOfflineOrderDataService getInstance() {
        return INSTANCE;
    }

    /**
     * Sends each stored order (its cart JSON) and deletes it once the server took it; the rest
     * stay for the next run. The page and OrderTask both call this, one at a time.
     */
    public synchronized void sendOfflineOrderData() {
        // Any exception ends the whole pass and the unsent rows stay for the next run;
        // synchronized keeps two passes from posting the same row twice.
        try {
            OrderDao orderDao = MainActivity.dataBase.orderDao();
            for (TblOrder tblOrder : orderDao.getAll()) {
                if (ShopServer.post("/orders", tblOrder.getJsonStr())) {
                    orderDao.deleteById(tblOrder.getId());
                }
            }
        } catch (Exception e) {
            Params.logBean("sendOfflineOrderData：" + e.getMessage());
        }
    }
}
