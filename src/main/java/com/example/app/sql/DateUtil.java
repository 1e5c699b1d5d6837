/*
 * Formats the current local time for the creDate and updDate values; the shared DateTimeFormatter
 * is immutable, so concurrent callers may use it.
 */
package com.example.app.sql;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

public class DateUtil {
    private static final DateTimeFormatter FORMATTER = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /**
     * The time now as yyyy-MM-dd HH:mm:ss, which sorts and compares as text.
     */
    public static String getDateStr() {
        return LocalDateTime.now().format(FORMATTER);
    }
}
