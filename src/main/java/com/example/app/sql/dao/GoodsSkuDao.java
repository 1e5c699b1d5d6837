/*
 * Room queries on tbl_goods_sku, which GoodsDataSyncService uses to wipe and refill the table and
 * to load it back.
 */
package com.example.app.sql.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.example.app.sql.bean.TblGoodsSku;

import java.util.List;

@Dao
public interface GoodsSkuDao {
    /**
     * Without a conflict strategy Room aborts on a duplicate id, which is why a sync deletes all
     * rows before inserting.
     */
    @Insert
    void insert(TblGoodsSku goodsInfo);

    @Insert
    void insertList(List<TblGoodsSku> goodsInfo);

    @Delete
    void delete(TblGoodsSku goodsInfo);

    @Update
    void updateTable(TblGoodsSku goodsInfo);

    @Query("DELETE FROM tbl_goods_sku")
    void deleteAll();

    @Query("SELECT * FROM tbl_goods_sku")
    List<TblGoodsSku> getAll();

    @Query("SELECT * FROM tbl_goods_sku WHERE id = :id")
    TblGoodsSku getById(String id);

    /**
     * The caller supplies the wildcards, for example "%milk%", and a row matches on its name or
     * its sn.
     */
    @Query("SELECT * FROM tbl_goods_sku WHERE goods_name LIKE :query OR sn LIKE :query")
    List<TblGoodsSku> getRoomsByName(String query);

    @Query("SELECT COUNT(*) FROM tbl_goods_sku")
    int getCount();

    @Query("SELECT * FROM tbl_goods_sku WHERE goods_name = :goodsName")
    List<TblGoodsSku> getRoomsByName1(String goodsName);
}
