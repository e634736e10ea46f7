package www.keymakers.co.amalschool.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StringUtilsTest {

    @Test
    public void arabicIndicDigitsBecomeAsciiAndTheRestStays() {
        assertEquals("2026-09-14", StringUtils.convertArNumToEn("\u0662\u0660\u0662\u0666-\u0660\u0669-\u0661\u0664"));
        assertEquals("\u063a 2026-09-14", StringUtils.convertArNumToEn("\u063a 2026-09-14"));
    }
}
