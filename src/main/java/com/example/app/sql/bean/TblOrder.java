/*
 * Room entity for tbl_order: the whole order is kept as one JSON string under a caller-supplied
 * string id, plus a creation date as text. No order detail has its own column, so none can be
 * filtered in SQL.
 */
package com.example.app.sql.bean;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "tbl_order")
public class TblOrder {
    @PrimaryKey
    @NonNull
    private String id;

    @ColumnInfo(name = "json_str")
    private String jsonStr;

    @ColumnInfo(name = "cre_date")
    private String creDate;

    public String getCreDate() {
        return creDate;
    }

    @NonNull
    public String getId() {
        return id;
    }

    public String getJsonStr() {
        return jsonStr;
    }

    public void setCreDate(String creDate) {
        this.creDate = creDate;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public void setJsonStr(String jsonStr) {
        this.jsonStr = jsonStr;
    }
}
