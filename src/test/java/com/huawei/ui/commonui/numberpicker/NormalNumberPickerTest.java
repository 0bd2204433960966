package com.huawei.ui.commonui.numberpicker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NormalNumberPickerTest {
    private NormalNumberPicker picker;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        picker = new NormalNumberPicker(activity);
        picker.setMinValue(0);
        picker.setMaxValue(9);
        picker.setValue(5);
        activity.setContentView(picker);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Swipes the wheel up by one row, as a user picking the next value.
     */
    private void swipeUp() {
        picker.scrollBy(0, -picker.getHeight() / 3);
    }

    @Test
    public void valuePickedListenerGetsOldAndNewValues() {
        List<int[]> picked = new ArrayList<>();
        picker.setOnValuePickedListener((oldVal, newVal) -> picked.add(new int[] {oldVal, newVal}));
        swipeUp();
        assertEquals(1, picked.size());
        assertArrayEquals(new int[] {5, 6}, picked.get(0));

        picker.setOnValuePickedListener(null);
        swipeUp();
        assertEquals(7, picker.getValue());
        assertEquals(1, picked.size());
    }

    @Test
    public void formatterFormatsShownValues() {
        NumberPicker.Formatter formatter = value -> value + " kg";
        picker.setFormatter(formatter);
        EditText shown = (EditText) picker.getChildAt(0);
        assertEquals("5 kg", shown.getText().toString());
        swipeUp();
        assertEquals("6 kg", shown.getText().toString());
    }
}
