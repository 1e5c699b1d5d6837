/*
 * Runs GoodsDataSyncService's pull on a daemon Timer thread; the one instance is both the task and
 * the owner of its timer.
 */
package com.example.app.timer;

import com.example.app.MainActivity;
import com.example.app.sql.GoodsDataSyncService;
import com.example.app.utils.Params;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Pulls the goods from the shop server every 30 minutes.
 */
public class GoodsSkuTask extends TimerTask {
    private static final GoodsSkuTask INSTANCE = new GoodsSkuTask();
    private static final long PERIOD = 30 * 60 * 1000L;
    private Timer timer;

    public static GoodsSkuTask getInstance() {
        return INSTANCE;
    }

    //只启动一次
    public synchronized void startTask() {
        // A TimerTask can be scheduled only once, so the null check keeps a repeated start from
        // throwing; the first pull comes one period after start.
        if (timer == null) {
            timer = new Timer("GoodsSkuTask", true);
            timer.schedule(this, PERIOD, PERIOD);
        }
    }

    @Override
    public void run() {
        // An exception escaping run would end the Timer thread and stop every later pull.
        try {
            GoodsDataSyncService.getInstance().sendGetRequestGoodsAsync(MainActivity.dataBase);
        } catch (Exception e) {
            Params.logBean("GoodsSkuTask：" + e.getMessage());
        }
    }
}
