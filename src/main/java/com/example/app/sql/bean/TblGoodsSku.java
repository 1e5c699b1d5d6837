/*
 * Room entity for tbl_goods_sku: a local row for one SKU. It holds its own id, the parent goods
 * id, names in two languages, quantity, price, a VAT rate, shelf and sn fields, a category path, a
 * creation date and a JSON string. Quantity and price are stored as text, so callers must parse
 * them before doing arithmetic.
 */
package com.example.app.sql.bean;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "tbl_goods_sku")
public class TblGoodsSku {

    /**
     * The SKU id is the non-null primary key and must be set before insert. A second row with the
     * same id conflicts with the first.
     */
    @PrimaryKey
    @NonNull
    private String id;

    @ColumnInfo(name = "goods_id")
    private String goodsId;

    @ColumnInfo(name = "goods_name")
    private String goodsName;

    /**
     * This column name mixes camel case and underscore, unlike the other snake_case columns. Raw
     * queries must spell it exactly as goodsName_en.
     */
    @ColumnInfo(name = "goodsName_en")
    private String goodsNameEn;

    private String quantity;

    private String price;

    /**
     * A primitive double, so the field cannot be null and a new object reads 0.0 until setVat is
     * called.
     */
    private double vat;

    private String shelves;

    private String sn;

    @ColumnInfo(name = "category_path")
    private String categoryPath;

    @ColumnInfo(name = "cre_date")
    private String creDate;

    /**
     * Raw serialized text kept alongside the typed columns. This class neither parses it nor keeps
     * it consistent with them.
     */
    @ColumnInfo(name = "json_str")
    private String jsonStr;

    public String getCategoryPath() {
        return categoryPath;
    }

    public String getCreDate() {
        return creDate;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsNameEn() {
        return goodsNameEn;
    }

    public String getId() {
        return id;
    }

    public String getJsonStr() {
        return jsonStr;
    }

    public String getPrice() {
        return price;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getShelves() {
        return shelves;
    }

    public String getSn() {
        return sn;
    }

    public double getVat() {
        return vat;
    }

    public void setCategoryPath(String categoryPath) {
        this.categoryPath = categoryPath;
    }

    public void setCreDate(String creDate) {
        this.creDate = creDate;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsNameEn(String goodsNameEn) {
        this.goodsNameEn = goodsNameEn;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public void setJsonStr(String jsonStr) {
        this.jsonStr = jsonStr;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setShelves(String shelves) {
        this.shelves = shelves;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setVat(double vat) {
        this.vat = vat;
    }
}
