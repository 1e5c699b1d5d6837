/*
 * Query criteria: goods name, operator, a string date range, plus page number and size.
 */
package com.example.app.sql.bean;

import lombok.Data;

@Data
public class MonitorLogDTO {

    private String goodsName;

    private String operator;

    private String startDate;

    private String endDate;

    private int pageNumber;

    private int pageSize;
}
