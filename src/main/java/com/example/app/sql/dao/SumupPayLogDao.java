/*
 * Room access to tbl_sumup_pay_log, the payment log that paymentSuccessful appends to.
 */
package com.example.app.sql.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.example.app.sql.bean.TblSumupPayLog;

import java.util.List;

@Dao
public interface SumupPayLogDao {
    @Insert
    void insert(TblSumupPayLog payLog);

    @Query("SELECT * FROM tbl_sumup_pay_log")
    List<TblSumupPayLog> getAll();
}
