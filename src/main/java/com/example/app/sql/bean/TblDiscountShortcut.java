/*
 * Room entity for tbl_discount_shortcut: a discount value stored under a string id, with a
 * creation date as text. DiscountShortcutDao inserts, lists and deletes these rows.
 */
package com.example.app.sql.bean;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "tbl_discount_shortcut")
public class TblDiscountShortcut {
    /**
     * No key is generated here. Each row needs a unique, non-null id from the caller before it is
     * inserted.
     */
    @PrimaryKey
    @NonNull
    private String id;
    private Double discount;

    @ColumnInfo(name = "cre_date")
    private String creDate;

    public String getCreDate() {
        return creDate;
    }

    public Double getDiscount() {
        return discount;
    }

    @NonNull
    public String getId() {
        return id;
    }

    public void setCreDate(String creDate) {
        this.creDate = creDate;
    }

    public void setDiscount(Double discount) {
        this.discount = discount;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }
}
