// Stands in for the UI kit's number picker (not served by any registry here): a small replacement that
// hands the picking to the platform's NumberPicker.
package com.huawei.uikit.hwadvancednumberpicker.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.EditText;
import android.widget.NumberPicker;

import java.lang.reflect.Field;

import com.huawei.uikit.hwadvancednumberpicker.utils.HwFormatter;

/**
 * Number picker of the UI kit on the platform's NumberPicker.
 */
public class HwAdvancedNumberPicker extends NumberPicker {
    private static final String TAG = "HwAdvancedNumberPicker";
    private OnColorChangeListener colorChangeListener;
    private OnScrollListener scrollListener;
    private int selectorPaintColor;

    /**
     * Constructor.
     *
     * @param context the context
     */
    public HwAdvancedNumberPicker(Context context) {
        this(context, null);
    }

    /**
     * Constructor.
     *
     * @param context the context
     * @param attrs the attributes
     */
    public HwAdvancedNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The platform hides its text field, and with it the selected colour, once the wheel is touched:
        // show it again whenever the wheel comes to rest.
        super.setOnScrollListener((picker, scrollState) -> {
            if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
                inputText().setVisibility(VISIBLE);
            }
            if (scrollListener != null) {
                scrollListener.onScrollStateChange(picker, scrollState);
            }
        });
    }

    /**
     * Sets the formatter of the shown values.
     *
     * @param formatter the formatter
     */
    public void setFormatter(HwFormatter formatter) {
        // The platform's digits-only input filter would strip the formatted text of the selected value.
        inputText().setFilters(new InputFilter[0]);
        super.setFormatter(formatter == null ? null : formatter::format);
    }

    /**
     * Sets the listener told when the value changes.
     *
     * @param listener the listener
     */
    public void setOnValueChangedListener(OnValueChangeListener listener) {
        super.setOnValueChangedListener(listener == null ? null
                : (picker, oldVal, newVal) -> listener.onValueChange(this, oldVal, newVal));
    }

    /**
     * Sets the listener told when the scroll state changes.
     *
     * @param listener the listener
     */
    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        scrollListener = listener;
    }

    /**
     * Sets the listener told when a paint colour changes.
     *
     * @param listener the listener
     */
    public void setOnColorChangeListener(OnColorChangeListener listener) {
        colorChangeListener = listener;
    }

    /**
     * Sets the colour of the selected value.
     *
     * @param color the colour
     */
    public void setSelectorPaintColor(int color) {
        selectorPaintColor = color;
        inputText().setTextColor(color);
        colorChanged();
    }

    /**
     * Sets the colour of the other values.
     *
     * @param color the colour
     */
    public void setSlaverPaintColor(int color) {
        // The platform paints the wheel and the selected value in one colour: give the selected one its own back.
        setTextColor(color);
        if (selectorPaintColor != 0) {
            inputText().setTextColor(selectorPaintColor);
        }
        colorChanged();
    }

    /**
     * Sets the drawable of the lines above and below the selected value; their height is set with the
     * platform's setSelectionDividerHeight.
     *
     * @param divider the drawable
     */
    public void setSelectionDivider(Drawable divider) {
        try {
            // The platform draws its divider from this field and has no setter for it.
            Field field = NumberPicker.class.getDeclaredField("mSelectionDivider");
            field.setAccessible(true);
            field.set(this, divider);
            invalidate();
        } catch (ReflectiveOperationException e) {
            Log.w(TAG, "setSelectionDivider: " + e);
        }
    }

    /**
     * The platform's text field of the selected value, its only EditText child.
     */
    private EditText inputText() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof EditText) {
                return (EditText) getChildAt(i);
            }
        }
        return null;
    }

    private void colorChanged() {
        if (colorChangeListener != null) {
            colorChangeListener.onColorChange(this);
        }
    }

    /**
     * Told when the value changes.
     */
    public interface OnValueChangeListener {
        /**
         * Called when the value changes.
         *
         * @param picker the picker
         * @param oldVal the old value
         * @param newVal the new value
         */
        void onValueChange(HwAdvancedNumberPicker picker, int oldVal, int newVal);
    }

    /**
     * Told when a paint colour changes.
     */
    public interface OnColorChangeListener {
        /**
         * Called when a paint colour changes.
         *
         * @param picker the picker
         */
        void onColorChange(HwAdvancedNumberPicker picker);
    }
}
