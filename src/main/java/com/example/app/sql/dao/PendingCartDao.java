/*
 * Room queries on tbl_pending_cart, read and written through PendingCartService.
 */
package com.example.app.sql.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.example.app.sql.bean.TblPendingCart;

import java.util.List;

@Dao
public interface PendingCartDao {
    @Query("SELECT * FROM tbl_pending_cart")
    List<TblPendingCart> getAll();

    /**
     * REPLACE lets a cart saved again under its id overwrite the old row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(TblPendingCart row);

    @Query("DELETE FROM tbl_pending_cart WHERE id = :id")
    void deleteById(String id);
}
