/*
 * Uploads the stored orders every ten minutes on a daemon timer thread; the one shared task comes
 * from getInstance and is armed by startTask.
 */
package com.example.app.timer;

import com.example.app.sql.SyncOfflineOrderDataService;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Sends the stored orders to the shop server every 10 minutes.
 */
public class OrderTask extends TimerTask {
    private static final OrderTask INSTANCE = new OrderTask();
    private static final long PERIOD = 10 * 60 * 1000L;
    private Timer timer;

    public static OrderTask getInstance() {
        return INSTANCE;
    }

    //只启动一次
    public synchronized void startTask() {
        // A TimerTask can be scheduled only once, so without this check a second call would throw
        // IllegalStateException.
        if (timer == null) {
            timer = new Timer("OrderTask", true);
            timer.schedule(this, PERIOD, PERIOD);
        }
    }

    @Override
    public void run() {
        SyncOfflineOrderDataService.getInstance().sendOfflineOrderData();
    }
}
