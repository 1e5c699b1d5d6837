package com.example.app.sql.bean;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "tbl_sumup_pay_log")
public class TblSumupPayLog {
    /**
     * Leave this at 0 before insert so the database assigns the next id. The id becomes known only
     * when the row is read back.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    /*
   操作人
    */
    @ColumnInfo(name = "operator")
    private String operator;
    /*
   描述
    */
    @ColumnInfo(name = "describe")
    private String describe;

    @ColumnInfo(name = "transaction_code")
    private String transactionCode;

    /**
     * Stored next to transactionCode as plain text. Neither column is unique here, so repeated
     * events for the same transaction become separate rows.
     */
    @ColumnInfo(name = "foreign_transaction_id")
    private String foreignTransactionId;

    @ColumnInfo(name = "payment_method")
    private String paymentMethod;

    /**
     * The cart is copied into this row as serialized text, so the log keeps its own copy rather
     * than a link to another table.
     */
    @ColumnInfo(name = "shopping_cart_bean_json")
    private String shoppingCartBeanJson;

    /*
    创建日期
     */
    @ColumnInfo(name = "cre_date")
    private String creDate;

    public String getCreDate() {
        return creDate;
    }

    public String getDescribe() {
        return describe;
    }

    public String getForeignTransactionId() {
        return foreignTransactionId;
    }

    public long getId() {
        return id;
    }

    public String getOperator() {
        return operator;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public String getShoppingCartBeanJson() {
        return shoppingCartBeanJson;
    }

    public String getTransactionCode() {
        return transactionCode;
    }

    public void setCreDate(String creDate) {
        this.creDate = creDate;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setForeignTransactionId(String foreignTransactionId) {
        this.foreignTransactionId = foreignTransactionId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setShoppingCartBeanJson(String shoppingCartBeanJson) {
        this.shoppingCartBeanJson = shoppingCartBeanJson;
    }

    public void setTransactionCode(String transactionCode) {
        this.transactionCode = transactionCode;
    }
}
