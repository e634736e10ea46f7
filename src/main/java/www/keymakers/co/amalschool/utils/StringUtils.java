package www.keymakers.co.amalschool.utils;

public class StringUtils {

    /**
     * Turns the decimal digits of any script, Arabic-Indic and Persian among them, into ASCII digits
     * and leaves every other character as it is.
     */
    public static String convertArNumToEn(String text) {
        StringBuilder converted = new StringBuilder(text.length());
        for (char c : text.toCharArray()) {
            converted.append(Character.isDigit(c) ? (char) ('0' + Character.digit(c, 10)) : c);
        }
        return converted.toString();
    }
}
