/*
 * A log entry whose id and creation time are set on construction; Lombok adds accessors, but no
 * no-argument constructor.
 */
package com.example.app.sql.bean;

import java.time.ZonedDateTime;
import java.util.UUID;

import lombok.Data;

@Data
public class LogBean {

    /**
     * A random UUID with hyphens removed, giving 32 hex characters.
     */
    private String id = UUID.randomUUID().toString().replaceAll("-", "");
    private int logLevel;
    private String fromId;
    private String content;
    private String creDate;

    public LogBean(int logLevel, String fromId, String content) {
        this.logLevel = logLevel;
        this.fromId = fromId;
        this.content = content;
        // ISO-8601 text with offset and zone id, in the system default zone.
        this.creDate = ZonedDateTime.now().toString();
    }
}
