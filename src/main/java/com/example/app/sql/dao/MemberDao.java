/*
 * Room queries on tbl_member, used by MemberService.
 */
package com.example.app.sql.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.example.app.sql.bean.TblMember;

import java.util.List;

@Dao
public interface MemberDao {
    @Query("SELECT * FROM tbl_member")
    List<TblMember> getAll();

    @Query("SELECT * FROM tbl_member WHERE id = :id")
    TblMember getById(String id);

    /**
     * REPLACE makes insert an upsert by id, so MemberService uses it both to add and to update
     * rows, including the up_flag change.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(TblMember row);

    @Query("DELETE FROM tbl_member WHERE id = :id")
    void deleteById(String id);
}
