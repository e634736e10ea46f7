package www.keymakers.co.amalschool.utils;

public class StringUtils {

    /**
     * Turns Arabic-Indic digits into ASCII digits and leaves every other character as it is.
     */
    public static String convertArNumToEn(String text) {
        StringBuilder converted = new StringBuilder(text.length());
        for (char c : text.toCharArray()) {
            converted.append(c >= '\u0660' && c <= '\u0669' ? (char) ('0' + c - '\u0660') : c);
        }
        return converted.toString();
    }
}
