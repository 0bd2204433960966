// Stands in for the UI kit's phone number picker (not served by any registry here): the kit's picker as it is.
package com.huawei.uikit.phone.hwadvancednumberpicker.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The phone form of the UI kit's number picker.
 */
public class HwAdvancedNumberPicker extends com.huawei.uikit.hwadvancednumberpicker.widget.HwAdvancedNumberPicker {
    /**
     * Constructor.
     *
     * @param context the context
     */
    public HwAdvancedNumberPicker(Context context) {
        super(context);
    }

    /**
     * Constructor.
     *
     * @param context the context
     * @param attrs the attributes
     */
    public HwAdvancedNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
