/*
 * Rounding works on the double's shortest decimal text (valueOf), so 60.405 gives "60.41".
 */
package utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class FormatUtils {
    /** Two decimals at most, without trailing zeros: 0.45 gives "0.45", 48 gives "48". */
    public static String format(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }
}
