/*
 * Room data-access interface for tbl_log: it reads all rows, inserts one row and deletes rows by
 * id.
 */
package com.example.app.sql.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.example.app.sql.bean.TblLog;

import java.util.List;

@Dao
public interface LogDao {
    @Query("select * from tbl_log")
    List<TblLog> getAll();

    @Insert
    void insert(TblLog log);


    @Query("delete from tbl_log WHERE id = :id")
    void deleteById(String id);
}
