/*
 * Stands in for the host platform's class StringUtils: the string helpers that the rule classes
 * call, null-safe throughout.
 */
package kd.bos.dataentity.utils;

import java.util.ArrayList;
import java.util.List;

public class StringUtils {

    public static boolean isBlank(String str) {
        return str == null || str.trim().isEmpty();
    }

    public static boolean isNotBlank(String str) {
        return !isBlank(str);
    }

    public static boolean equalsIgnoreCase(String str1, String str2) {
        return str1 == null ? str2 == null : str1.equalsIgnoreCase(str2);
    }

    /**
     * Joins the items' texts with the separator; a null item counts as an empty text.
     */
    public static String join(Object[] items, String separator) {
        StringBuilder joined = new StringBuilder();
        for (int i = 0; i < items.length; i++) {
            if (i > 0) {
                joined.append(separator);
            }
            joined.append(items[i] == null ? "" : items[i]);
        }
        return joined.toString();
    }

    /**
     * Splits at every occurrence of the separator and drops empty parts, so "a,,b" gives [a, b]
     * and a blank string gives an empty array.
     */
    public static String[] split(String str, String separator) {
        if (isBlank(str)) {
            return new String[0];
        }
        List<String> parts = new ArrayList<>();
        int start = 0;
        for (int end = str.indexOf(separator); end >= 0; end = str.indexOf(separator, start)) {
            if (end > start) {
                parts.add(str.substring(start, end));
            }
            start = end + separator.length();
        }
        if (start < str.length()) {
            parts.add(str.substring(start));
        }
        return parts.toArray(new String[0]);
    }
}
