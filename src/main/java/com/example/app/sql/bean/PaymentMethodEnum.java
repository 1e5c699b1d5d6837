/*
 * Lists the payment methods, each with a display name, and maps a stored code back to its
 * constant.
 */
package com.example.app.sql.bean;

/**
 * 支付方式
 */
public enum PaymentMethodEnum {
    CASH("现金"),
    CARD("银行卡");

    private final String paymentName;

    PaymentMethodEnum(String paymentName) {
        this.paymentName = paymentName;
    }

    public String paymentName() {
        return paymentName;
    }

    /**
     * The method for a code such as "CASH"; an unknown code throws IllegalArgumentException.
     */
    public static PaymentMethodEnum paymentNameOf(String code) {
        // Enum.valueOf is case-sensitive, so "cash" throws, and a null code throws
        // NullPointerException.
        return PaymentMethodEnum.valueOf(code);
    }
}
