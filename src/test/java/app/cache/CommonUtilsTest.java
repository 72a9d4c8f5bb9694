/*
 * Checks that formatScore and formatPriceUp write a dot as the decimal separator even under a
 * German default locale.
 */
package app.cache;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.Test;

public class CommonUtilsTest {

    @Test
    public void amountsKeepADecimalDotWhereTheLocaleWritesAComma() {
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            assertEquals("1234.5", CommonUtils.formatScore(1234.5));
            // 10.161 becomes 10.17, so formatPriceUp rounds up at two places rather than to the
            // nearest cent.
            assertEquals("10.17", CommonUtils.formatPriceUp(10.161));
        } finally {
            // The default locale is JVM-wide; restoring it in finally protects later tests even
            // when an assertion fails.
            Locale.setDefault(before);
        }
    }
}
