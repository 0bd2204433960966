// Stands in for the UI kit's number picker formatter (not served by any registry here).
package com.huawei.uikit.hwadvancednumberpicker.utils;

/**
 * Turns a picker value into the text the picker shows.
 */
public interface HwFormatter {
    /**
     * Formats a value.
     *
     * @param value the value
     * @return the text shown for it
     */
    String format(int value);
}
