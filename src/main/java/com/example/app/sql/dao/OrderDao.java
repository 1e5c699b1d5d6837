/*
 * Room queries on tbl_order, the outbox of paid orders that SyncOfflineOrderDataService sends and
 * SyncOrderDataService counts.
 */
package com.example.app.sql.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.example.app.sql.bean.TblOrder;

import java.util.List;

@Dao
public interface OrderDao {
    @Query("SELECT * FROM tbl_order")
    List<TblOrder> getAll();

    @Query("SELECT COUNT(*) FROM tbl_order")
    int getCount();

    /**
     * REPLACE overwrites a row with the same id instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(TblOrder row);

    @Query("DELETE FROM tbl_order WHERE id = :id")
    void deleteById(String id);
}
