package com.huawei.diagnosis.common;

/**
 * String checks of the diagnosis parts.
 */
public final class StringUtil {
    private StringUtil() {
    }

    /**
     * Whether a string is null or has no characters.
     *
     * @param str the string
     * @return true when str is null or empty
     */
    public static boolean isEmptyString(String str) {
        return str == null || str.isEmpty();
    }
}
