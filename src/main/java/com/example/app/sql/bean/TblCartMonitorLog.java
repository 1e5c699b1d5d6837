package com.example.app.sql.bean;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "tbl_cart_monitor_log")
public class TblCartMonitorLog {
    /**
     * Room assigns this key on insert. The insert SQL binds it through nullif(?, 0), so 0 means
     * "assign the next rowid", while any non-zero value is stored as given and aborts the insert
     * if that id already exists.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;

    /*
   商品id
    */
    @ColumnInfo(name = "sku_id")
    private String skuId;
    /*
   商品名称
    */
    @ColumnInfo(name = "goods_name")
    private String goodsName;
    /*
   类型
    */
    @ColumnInfo(name = "type")
    private String type;
    /*
    操作人
     */
    @ColumnInfo(name = "operator")
    private String operator;
    /*
    创建日期
     */
    @ColumnInfo(name = "cre_date")
    private String creDate;

    /**
     * The creation date is plain text, so the DAO's start and end filters and its descending sort
     * compare it character by character. Only a format that sorts as text in time order gives
     * correct date ranges.
     */
    public String getCreDate() {
        return creDate;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public long getId() {
        return id;
    }

    public String getOperator() {
        return operator;
    }

    public String getSkuId() {
        return skuId;
    }

    public String getType() {
        return type;
    }

    public void setCreDate(String creDate) {
        this.creDate = creDate;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
