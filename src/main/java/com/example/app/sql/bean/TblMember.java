/*
 * Room entity for tbl_member: one member's record. It holds contact details, a member code, a
 * birthday, a wallet balance as text, sex, points and level as nullable integers, a first-discount
 * flag, an extra text field, a creation date and an upload flag. The string id is the non-null
 * primary key and must come from the caller.
 */
package com.example.app.sql.bean;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "tbl_member")
public class TblMember {
    @PrimaryKey
    @NonNull
    private String id;

    private String username;
    private String mobile;
    private String email;
    @ColumnInfo(name = "member_code")
    private String memberCode;
    private String birthday;
    /**
     * The balance is stored as text, not as a number, so any arithmetic needs parsing first, and
     * null means no balance was stored.
     */
    @ColumnInfo(name = "wallet_balance")
    private String walletBalance;
    /**
     * Sex, point and level are boxed Integers, so their columns may hold null. Callers must check
     * for null before unboxing, or they get a NullPointerException.
     */
    private Integer sex;
    private Integer point;
    private Integer level;

    /**
     * This is a nullable Boolean, so the column has three states: null, true and false. A plain
     * truth test must handle null first.
     */
    @ColumnInfo(name = "used_first_discount")
    private Boolean usedFirstDiscount;

    /**
     * Free-form text that this class stores and returns without interpreting it.
     */
    private String extra;

    @ColumnInfo(name = "cre_date")
    private String creDate;

    /**
     * A primitive int, unlike the nullable Integer fields, so its column is never null and a new
     * object starts with 0.
     */
    @ColumnInfo(name = "up_flag")
    private int upFlag;

    public String getBirthday() {
        return birthday;
    }

    public String getCreDate() {
        return creDate;
    }

    public String getEmail() {
        return email;
    }

    public String getExtra() {
        return extra;
    }

    @NonNull
    public String getId() {
        return id;
    }

    public Integer getLevel() {
        return level;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public String getMobile() {
        return mobile;
    }

    public Integer getPoint() {
        return point;
    }

    public Integer getSex() {
        return sex;
    }

    public int getUpFlag() {
        return upFlag;
    }

    public Boolean getUsedFirstDiscount() {
        return usedFirstDiscount;
    }

    public String getUsername() {
        return username;
    }

    public String getWalletBalance() {
        return walletBalance;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCreDate(String creDate) {
        this.creDate = creDate;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPoint(Integer point) {
        this.point = point;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public void setUpFlag(int upFlag) {
        this.upFlag = upFlag;
    }

    public void setUsedFirstDiscount(Boolean usedFirstDiscount) {
        this.usedFirstDiscount = usedFirstDiscount;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setWalletBalance(String walletBalance) {
        this.walletBalance = walletBalance;
    }
}
