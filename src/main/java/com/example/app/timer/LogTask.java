/*
 * Sends the log rows on a daemon Timer thread; the one instance is both the task and the owner of
 * its timer, and nothing is sent until startTask is called.
 */
package com.example.app.timer;

import android.util.Log;

import com.example.app.MainActivity;
import com.example.app.sql.bean.TblLog;
import com.example.app.sql.dao.LogDao;
import com.example.app.utils.ShopServer;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Sends the tbl_log rows to the shop server every 10 minutes, deleting each once the server took it.
 */
public class LogTask extends TimerTask {
    private static final LogTask INSTANCE = new LogTask();
    private static final long PERIOD = 10 * 60 * 1000L;
    private Timer timer;

    public static LogTask getInstance() {
        return INSTANCE;
    }

    //只启动一次
    public synchronized void startTask() {
        // The null check makes startTask safe to repeat, since scheduling the same TimerTask twice
        // throws; the first send comes one period after start.
        if (timer == null) {
            timer = new Timer("LogTask", true);
            timer.schedule(this, PERIOD, PERIOD);
        }
    }

    @Override
    public void run() {
        // A failed post leaves its row for the next run; an exception ends this pass, but since it
        // is caught the timer thread survives.
        try {
            LogDao logDao = MainActivity.dataBase.logDao();
            for (TblLog tblLog : logDao.getAll()) {
                if (ShopServer.post("/logs", tblLog.getJsonStr())) {
                    logDao.deleteById(tblLog.getId());
                }
            }
        } catch (Exception e) {
            // Not Params.logBean: a failed send would only add rows to send.
            Log.e("LogTask", "send: " + e.getMessage());
        }
    }
}
