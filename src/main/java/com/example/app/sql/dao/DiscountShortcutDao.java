/*
 * Room data access contract for tbl_discount_shortcut: insert one shortcut, list all of them, or
 * delete one by its string id.
 */
package com.example.app.sql.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Transaction;

import com.example.app.sql.bean.TblDiscountShortcut;

import java.util.List;

@Dao
public interface DiscountShortcutDao {
    /**
     * Uses the default insert conflict strategy, so inserting an id that already exists fails
     * instead of replacing the stored row.
     */
    @Transaction
    @Insert
    public void insert(TblDiscountShortcut discountShortcut);
    @Transaction
    @Query("SELECT * FROM tbl_discount_shortcut")
    public List<TblDiscountShortcut> getAll();
    @Transaction
    @Query("DELETE FROM tbl_discount_shortcut WHERE id = :id")
    void deleteById(String id);
}
