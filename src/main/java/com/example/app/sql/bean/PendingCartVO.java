/*
 * Holds one pending cart record as read back, with Lombok generating accessors, equality, both
 * constructors and a builder.
 */
package com.example.app.sql.bean;

import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * @Description 挂单读取
 */
@AllArgsConstructor
@NoArgsConstructor
@Data
@Builder
public class PendingCartVO {

    private Integer id;
    private String operatorMemberId;
    private String jobNum;
    private String operator;
    /**
     * The cart is kept as a JSON string, while content holds map data; nothing here keeps the two
     * in step.
     */
    private String shoppingCartBeanJson;
    private Map<String, Object> content;
    private String type;
    private String createTime;
}
