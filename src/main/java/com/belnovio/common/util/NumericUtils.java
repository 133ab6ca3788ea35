package com.belnovio.common.util;

import java.math.BigDecimal;

/**
 * Utilerias numericas. Las comparaciones son por valor, sin importar la escala: 0.00 es cero.
 */
public class NumericUtils {
    public static final BigDecimal ZERO = BigDecimal.ZERO;

    public static boolean eqZero(BigDecimal value) {
        return value.compareTo(ZERO) == 0;
    }

    public static boolean lt(BigDecimal source, BigDecimal than) {
        return source.compareTo(than) < 0;
    }

    public static boolean gt(BigDecimal source, BigDecimal than) {
        return source.compareTo(than) > 0;
    }

    /**
     * Takes the double's decimal text, so 1.1 gives 1.1 and not its binary expansion.
     */
    public static BigDecimal newBg(double value) {
        return BigDecimal.valueOf(value);
    }
}
