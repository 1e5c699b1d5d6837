/*
 * Room entity for tbl_pending_cart: a held cart serialized to JSON under a string id, with an
 * update date as text. The id is the primary key, so saving a second cart under an existing id
 * conflicts with the stored row unless it is updated or replaced.
 */
package com.example.app.sql.bean;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "tbl_pending_cart")
public class TblPendingCart {
    @PrimaryKey
    @NonNull
    private String id;
    @ColumnInfo(name = "pending_cart_vo_json")
    private String pendingCartVOJson;
    @ColumnInfo(name = "upd_date")
    private String updDate;

    public String getId() {
        return id;
    }

    public String getPendingCartVOJson() {
        return pendingCartVOJson;
    }

    public String getUpdDate() {
        return updDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPendingCartVOJson(String pendingCartVOJson) {
        this.pendingCartVOJson = pendingCartVOJson;
    }

    public void setUpdDate(String updDate) {
        this.updDate = updDate;
    }
}
