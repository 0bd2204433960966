package com.huawei.wallet.commonbase.collections;

import java.util.List;

/**
 * List helpers.
 */
public final class ListUtils {
    private ListUtils() {
    }

    /**
     * Whether a list is null or has no element.
     *
     * @param list the list
     * @return true when null or empty
     */
    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }
}
