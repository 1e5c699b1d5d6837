/*
 * Keeps the current operator and the last paid cart in static fields shared by the whole process,
 * and writes two kinds of local rows: error logs and cart-removal records. Both writers read these
 * fields at call time, so the operator must be set before an item is removed for the row to name
 * them. logBean also works before the database exists, since it then writes only to the Android
 * log.
 */
package com.example.app.utils;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.example.app.MainActivity;
import com.example.app.sql.DateUtil;
import com.example.app.sql.GoodsDataSyncService;
import com.example.app.sql.bean.LogBean;
import com.example.app.sql.bean.TblCartMonitorLog;
import com.example.app.sql.bean.TblGoodsSku;
import com.example.app.sql.bean.TblLog;

/**
 * The till's session values set by the page, and the two rows it logs.
 */
public class Params {
    public static final int LOG_LEVEL_ERROR = 3;
    //购物车监控: 删除商品
    public static final String TblCartMonitorLog_del = "DEL";

    public static String operator = "";
    public static String operatorMemberId = "";
    public static String jobNum = "";
    public static String storeName = "";
    //最近一次支付成功的购物车, 用于打印小票
    public static String shoppingCartBeanPrintStr = "";

    /**
     * Writes an error to tbl_log, from where LogTask sends it to the shop server.
     */
    public static void logBean(String content) {
        Log.e("logBean", content);
        // Before the database exists the message still reaches the Android log; only the table row
        // is skipped.
        if (MainActivity.dataBase == null) {
            return;
        }
        LogBean logBean = new LogBean(LOG_LEVEL_ERROR, jobNum, content);
        TblLog tblLog = new TblLog();
        // The row reuses the bean's id and keeps the whole bean as JSON.
        tblLog.setId(logBean.getId());
        tblLog.setJsonStr(JSON.toJSONString(logBean));
        tblLog.setCreDate(DateUtil.getDateStr());
        MainActivity.dataBase.logDao().insert(tblLog);
    }

    /**
     * Records in the cart monitor log that the operator took a sku out of the cart.
     */
    public static void goodsDelBeanHandle(String skuId, String type) {
        TblCartMonitorLog cartMonitorLog = new TblCartMonitorLog();
        cartMonitorLog.setSkuId(skuId);
        // The name comes from the in-memory sku list, not the database; an id that is not in the
        // list is logged with an empty name.
        cartMonitorLog.setGoodsName(GoodsDataSyncService.goodsSkuListParam.stream()
                .filter(o -> o.getId().equals(skuId)).map(TblGoodsSku::getGoodsName).findFirst().orElse(""));
        cartMonitorLog.setType(type);
        cartMonitorLog.setOperator(operator);
        cartMonitorLog.setCreDate(DateUtil.getDateStr());
        MainActivity.dataBase.cartMonitorLogDao().insert(cartMonitorLog);
    }
}
