/*
 * Pairs each status with a numeric code and a message; ResultUtil copies both into its result and
 * treats only SUCCESS as success.
 */
package com.example.app.sql.bean;

/**
 * 返回状态码
 */
public enum ResultCode {
    SUCCESS(200, "成功"),
    PARAMS_ERROR(4001, "参数错误");

    private final Integer code;
    private final String message;

    ResultCode(Integer code, String message) {
        this.code = code;
        this.message = message;
    }

    public Integer code() {
        return code;
    }

    public String message() {
        return message;
    }
}
