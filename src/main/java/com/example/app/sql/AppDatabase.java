/*
 * Declares the Room database pos.db over the eight tbl_ entities and hands out one shared
 * instance. All DAO access goes through this class: Room supplies the abstract getters, while the
 * two concrete getters build their DAOs once from the _Impl classes and keep them in fields.
 */
package com.example.app.sql;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.example.app.sql.bean.TblCartMonitorLog;
import com.example.app.sql.bean.TblDiscountShortcut;
import com.example.app.sql.bean.TblGoodsSku;
import com.example.app.sql.bean.TblLog;
import com.example.app.sql.bean.TblMember;
import com.example.app.sql.bean.TblOrder;
import com.example.app.sql.bean.TblPendingCart;
import com.example.app.sql.bean.TblSumupPayLog;
import com.example.app.sql.dao.CartMonitorLogDao;
import com.example.app.sql.dao.CartMonitorLogDao_Impl;
import com.example.app.sql.dao.DiscountShortcutDao;
import com.example.app.sql.dao.GoodsSkuDao;
import com.example.app.sql.dao.GoodsSkuDao_Impl;
import com.example.app.sql.dao.LogDao;
import com.example.app.sql.dao.MemberDao;
import com.example.app.sql.dao.OrderDao;
import com.example.app.sql.dao.PendingCartDao;
import com.example.app.sql.dao.SumupPayLogDao;

@Database(entities = {TblCartMonitorLog.class, TblDiscountShortcut.class, TblGoodsSku.class, TblLog.class,
        TblMember.class, TblOrder.class, TblPendingCart.class, TblSumupPayLog.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    private static volatile AppDatabase instance;
    private CartMonitorLogDao cartMonitorLogDao;
    private GoodsSkuDao goodsSkuDao;

    public static AppDatabase getInstance(Context context) {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second check stops two threads that both saw null from building two databases; the
        // application context keeps the database from holding on to the caller's activity.
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    // The bridge calls the DAOs from the page's thread, so main-thread queries are allowed.
                    instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "pos.db")
                            .allowMainThreadQueries().build();
                }
            }
        }
        return instance;
    }

    // The committed _Impl classes serve these two DAOs, so Room is not asked to generate them.
    public synchronized CartMonitorLogDao cartMonitorLogDao() {
        // Being synchronized on the database, the lazy creation runs once, so every caller shares
        // one DAO per database.
        if (cartMonitorLogDao == null) {
            cartMonitorLogDao = new CartMonitorLogDao_Impl(this);
        }
        return cartMonitorLogDao;
    }

    public synchronized GoodsSkuDao goodsSkuDao() {
        if (goodsSkuDao == null) {
            goodsSkuDao = new GoodsSkuDao_Impl(this);
        }
        return goodsSkuDao;
    }

    // Room implements these abstract getters for the DAO interfaces.
    public abstract DiscountShortcutDao discountShortcutDao();

    public abstract LogDao logDao();

    public abstract MemberDao memberDao();

    public abstract OrderDao orderDao();

    public abstract PendingCartDao pendingCartDao();

    public abstract SumupPayLogDao sumupPayLogDao();
}
