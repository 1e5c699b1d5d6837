/*
 * One ordered line, pairing a SKU identifier with an integer quantity.
 */
package com.example.app.sql.bean;

import lombok.Data;

@Data
public class OrderItemBean {

    private String skuId;

    private int num;

}
