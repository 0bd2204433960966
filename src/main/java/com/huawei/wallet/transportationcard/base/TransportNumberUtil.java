package com.huawei.wallet.transportationcard.base;

/**
 * Number parsing of the transport card parts.
 */
public final class TransportNumberUtil {
    private TransportNumberUtil() {
    }

    /**
     * Parses a decimal integer.
     *
     * @param value the text
     * @return the number, or -1 when the text is not one
     */
    public static int parseInt(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return -1;
        }
    }
}
