/*
 * Carries the cart as plain Lombok data that the services serialize whole as JSON. The two lists
 * start empty and totalFlowWhole starts at 0, so a new cart can be filled and summed without null
 * checks.
 */
package com.example.app.sql.bean;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * 购物车: the order being rung up, kept as JSON for pending carts, stored orders and receipts.
 */
@Data
public class ShoppingCartBean {

    private String uuid;

    private String orderSerialId;

    //下单时间, ZonedDateTime text
    private String createTime;

    //下单时间 yyyy-MM-dd HH:mm:ss, shown on the receipt
    private String createTimeStr;

    private String memberId;

    private String offlineMemberEmail;

    private String paymentMethod;

    private String receivableNo;

    private Boolean success;

    //原价合计
    private String totalPrice;

    //是否使用首单优惠
    private Boolean useFirstOrderDiscount;

    //单品调价后的合计(不含整单调价)
    private Double totalFlowWhole = 0D;

    private List<OrderItemBean> orderItems = new ArrayList<>();

    private List<PriceAdjustDTO> priceAdjustDTOList = new ArrayList<>();
}
