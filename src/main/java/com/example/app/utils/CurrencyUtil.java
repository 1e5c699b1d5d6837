/*
 * Each operand goes through BigDecimal.valueOf, which uses its shortest decimal string, and the
 * exact result becomes the nearest double; mul(1.1, 3) gives 3.3 where plain doubles give
 * 3.3000000000000003.
 */
package com.example.app.utils;

import java.math.BigDecimal;

/**
 * Money arithmetic in decimal, so that 0.1 + 0.2 is 0.3; nothing is rounded here.
 */
public class CurrencyUtil {
    public static double add(double v1, double v2) {
        return BigDecimal.valueOf(v1).add(BigDecimal.valueOf(v2)).doubleValue();
    }

    public static double sub(double v1, double v2) {
        return BigDecimal.valueOf(v1).subtract(BigDecimal.valueOf(v2)).doubleValue();
    }

    public static double mul(double v1, double v2) {
        return BigDecimal.valueOf(v1).multiply(BigDecimal.valueOf(v2)).doubleValue();
    }
}
