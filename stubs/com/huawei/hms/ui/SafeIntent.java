package com.huawei.hms.ui;

import android.content.Intent;

/**
 * STAND-IN for the services kit's SafeIntent: an Intent copied from another that tolerates a null source.
 */
public class SafeIntent extends Intent {
    /**
     * @param intent the intent to copy, or null for an empty one
     */
    public SafeIntent(Intent intent) {
        super(intent == null ? new Intent() : intent);
    }
}
