/*
 * Presents a drop-in number picker built on the UI kit's advanced picker, styling it in both
 * constructors. It adapts Android's NumberPicker.Formatter and a simple old/new value callback to
 * the kit's own interfaces. Callers construct it, optionally set a formatter and an
 * OnValuePickedListener, and receive each change of the centered value as an oldVal/newVal pair.
 */
package com.huawei.ui.commonui.numberpicker;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import com.huawei.commonui.R;
import com.huawei.hwcommonmodel.application.BaseApplication;
import com.huawei.uikit.hwadvancednumberpicker.utils.HwFormatter;
import com.huawei.uikit.phone.hwadvancednumberpicker.widget.HwAdvancedNumberPicker;

import unnamed.DensityUtil;
import unnamed.LogUtil;

/**
 * 自定义代替NumberPicker的HwAdvancedNumberPicker
 *
 */
public class NormalNumberPicker extends HwAdvancedNumberPicker {
    /**
     * 构造方法
     *
     * @param context 上下文参数
     */
    public NormalNumberPicker(Context context) {
        super(context);
        // setupPicker runs after super so the parent view exists before colors and the divider are
        // set; it is final so a subclass override cannot run on a half-built object.
        setupPicker(context);
    }

    /**
     * 构造方法
     *
     * @param context 上下文参数
     * @param attrs 属性集合
     */
    public NormalNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupPicker(context);
    }

    public void setFormatter(final NumberPicker.Formatter formatter) {
        // Wraps the platform formatter in an HwFormatter and passes it to the inherited overload,
        // so each displayed value is formatted by the caller's formatter.
        setFormatter(new HwFormatter() {
            @Override
            @TargetApi(Build.VERSION_CODES.HONEYCOMB)
            public String format(int value) {
                return formatter.format(value);
            }
        });
    }

    /**
     * 选中后回调接口
     *
     * @param listener 选中后回调接口
     */
    public void setOnValuePickedListener(final OnValuePickedListener listener) {
        super.setOnValueChangedListener(new com.huawei.uikit.hwadvancednumberpicker.widget.HwAdvancedNumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(com.huawei.uikit.hwadvancednumberpicker.widget.HwAdvancedNumberPicker picker,
                    int oldVal, int newVal) {
                // A null listener is accepted: the wrapper is still installed and simply drops the
                // change.
                if (listener != null) {
                    listener.onValuePicked(oldVal, newVal);
                }
            }
        });
    }

    public final void setupPicker(Context context) {
        setOnColorChangeListener(new com.huawei.uikit.hwadvancednumberpicker.widget.HwAdvancedNumberPicker.OnColorChangeListener() {
            @Override
            public void onColorChange(com.huawei.uikit.hwadvancednumberpicker.widget.HwAdvancedNumberPicker picker) {
                LogUtil.info(NormalNumberPicker.class.getSimpleName(), "onColorChange");
            }
        });
        // The selected value is painted in the common orange color and the other values in the
        // dialog title color; the divider is 0.25 dp converted to pixels using the application
        // context rather than the given one.
        setSelectorPaintColor(context.getResources().getColor(R.color.text_common_orange_color));
        setSlaverPaintColor(context.getResources().getColor(R.color.common_dialog_title_text_color));
        setSelectionDivider(context.getResources().getDrawable(R.drawable.number_picker_line, null));
        setSelectionDividerHeight(DensityUtil.dipToPx(BaseApplication.getContext(), 0.25f));
    }

    /**
     * 中间框中选中值变化的回调接口
     */
    public interface OnValuePickedListener {
        /**
         * 选中后回调函数
         *
         * @param oldVal 原先值
         * @param newVal 选中的值
         */
        void onValuePicked(int oldVal, int newVal);
    }
}
