/*
 * Room entity for tbl_log: each row pairs a caller-supplied string id with a JSON payload and a
 * creation date, both stored as text. No id is generated, so writers must supply a unique,
 * non-null value.
 */
package com.example.app.sql.bean;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "tbl_log")
public class TblLog {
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
