/*
 * Checks that convertArNumToEn maps digits from two non-ASCII decimal digit blocks to ASCII
 * digits, and leaves hyphens, spaces and a non-digit letter as they are.
 */
package www.keymakers.co.amalschool.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StringUtilsTest {

    @Test
    public void arabicIndicAndPersianDigitsBecomeAsciiAndTheRestStays() {
        assertEquals("2026-09-14", StringUtils.convertArNumToEn("\u0662\u0660\u0662\u0666-\u0660\u0669-\u0661\u0664"));
        assertEquals("2026-09-14", StringUtils.convertArNumToEn("\u06f2\u06f0\u06f2\u06f6-\u06f0\u06f9-\u06f1\u06f4"));
        assertEquals("\u063a 2026-09-14", StringUtils.convertArNumToEn("\u063a 2026-09-14"));
    }
}
