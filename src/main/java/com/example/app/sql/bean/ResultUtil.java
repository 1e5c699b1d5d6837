/*
 * Builds the result envelopes the bridge turns into JSON: every factory goes through of, which
 * copies the ResultCode's code and message and sets success only for SUCCESS.
 */
package com.example.app.sql.bean;

import lombok.Data;

/**
 * 返回结果: what the bridge hands the page as JSON.
 */
@Data
public class ResultUtil<T> {

    private boolean success;

    private Integer code;

    private String message;

    private T result;

    private static <T> ResultUtil<T> of(ResultCode resultCode, T result) {
        ResultUtil<T> resultUtil = new ResultUtil<>();
        resultUtil.setSuccess(resultCode == ResultCode.SUCCESS);
        resultUtil.setCode(resultCode.code());
        resultUtil.setMessage(resultCode.message());
        resultUtil.setResult(result);
        return resultUtil;
    }

    public static <T> ResultUtil<T> success() {
        return of(ResultCode.SUCCESS, null);
    }

    public static <T> ResultUtil<T> data(T result) {
        return of(ResultCode.SUCCESS, result);
    }

    /**
     * Passing ResultCode.SUCCESS here gives success true with a null result, the same as
     * success().
     */
    public static <T> ResultUtil<T> error(ResultCode resultCode) {
        return of(resultCode, null);
    }
}
