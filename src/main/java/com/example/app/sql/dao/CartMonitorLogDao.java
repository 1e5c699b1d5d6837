/*
 * Room data access contract for tbl_cart_monitor_log: insert one log, delete one by id, read one
 * filtered page, count the rows that match the same filters, or read every row.
 */
package com.example.app.sql.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Transaction;

import com.example.app.sql.bean.TblCartMonitorLog;

import java.util.List;

@Dao
public interface CartMonitorLogDao {
    @Transaction
    @Insert
    void insert(TblCartMonitorLog cartMonitorLog);
    @Query("DELETE FROM tbl_cart_monitor_log WHERE id = :id")
    void deleteById(long id);
    /**
     * A filter is skipped when its argument is null. goodsName is matched with LIKE, so callers
     * add % for partial names. Rows are sorted newest cre_date first, and pageSize rows are
     * returned starting after offset rows.
     */
    @Query("SELECT * FROM tbl_cart_monitor_log where (:goodsName is null or goods_name like :goodsName ) and (:operator is null or operator=:operator) and (:startDate is null or cre_date>=:startDate) and (:endDate is null or cre_date<=:endDate)  order by cre_date desc LIMIT :pageSize OFFSET :offset ")
    List<TblCartMonitorLog> getCartMonitorLogPage(String goodsName, String operator, String startDate, String endDate, int offset, int pageSize);
    /**
     * Uses the same four filters as getCartMonitorLogPage, so the count matches the rows paged
     * through. Keep the two WHERE clauses identical when either one changes.
     */
    @Query("SELECT COUNT(*) FROM tbl_cart_monitor_log where (:goodsName is null or goods_name like :goodsName ) and (:operator is null or operator=:operator) and (:startDate is null or cre_date>=:startDate) and (:endDate is null or cre_date<=:endDate)")
    int getTotalCount(String goodsName, String operator, String startDate, String endDate);
    @Query("SELECT * FROM tbl_cart_monitor_log")
    List<TblCartMonitorLog> getAll();
}
