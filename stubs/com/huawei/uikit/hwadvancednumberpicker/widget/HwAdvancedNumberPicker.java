// Stands in for the UI kit's number picker (not served by any registry here): a small replacement that
// hands the picking to the platform's NumberPicker.
package com.huawei.uikit.hwadvancednumberpicker.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.huawei.uikit.hwadvancednumberpicker.utils.HwFormatter;

/**
 * Number picker of the UI kit on the platform's NumberPicker.
 */
public class HwAdvancedNumberPicker extends NumberPicker {
    private OnColorChangeListener colorChangeListener;
    private Drawable selectionDivider;
    private int selectionDividerHeight;
    private int selectorPaintColor;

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

    /**
     * Sets the formatter of the shown values.
     *
     * @param formatter the formatter
     */
    public void setFormatter(HwFormatter formatter) {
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
        EditText input = inputText();
        if (input != null) {
            input.setTextColor(color);
        }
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
        EditText input = inputText();
        if (input != null && selectorPaintColor != 0) {
            input.setTextColor(selectorPaintColor);
        }
        colorChanged();
    }

    /**
     * Sets the drawable of the lines above and below the selected value.
     *
     * @param divider the drawable
     */
    public void setSelectionDivider(Drawable divider) {
        selectionDivider = divider;
        invalidate();
    }

    /**
     * Sets the height of the selection lines.
     *
     * @param height the height in pixels
     */
    @Override
    public void setSelectionDividerHeight(int height) {
        selectionDividerHeight = height;
        super.setSelectionDividerHeight(height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        EditText input = inputText();
        if (selectionDivider != null && input != null) {
            selectionDivider.setBounds(0, input.getTop() - selectionDividerHeight, getWidth(), input.getTop());
            selectionDivider.draw(canvas);
            selectionDivider.setBounds(0, input.getBottom(), getWidth(), input.getBottom() + selectionDividerHeight);
            selectionDivider.draw(canvas);
        }
    }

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
