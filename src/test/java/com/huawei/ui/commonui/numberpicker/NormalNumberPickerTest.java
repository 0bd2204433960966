/*
 * Tests NormalNumberPicker on a wheel from 0 to 9 that starts at 5 and is laid out in a plain
 * activity before each test. Two tests scroll by a third of the wheel's height, which the
 * assertions treat as one row. The third drags the wheel with synthetic touch events and then
 * checks, with native graphics, that the selected value is still drawn in the orange text colour.
 */
package com.huawei.ui.commonui.numberpicker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.NumberPicker;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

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
        // Idling runs the layout pass, so getHeight is non-zero for the scrolls and drags below.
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

        // A null listener must be accepted: the wheel still moves on to 7, but nothing more is
        // recorded.
        picker.setOnValuePickedListener(null);
        swipeUp();
        assertEquals(7, picker.getValue());
        assertEquals(1, picked.size());
    }

    @Test
    public void formatterFormatsShownValues() {
        NumberPicker.Formatter formatter = value -> value + " kg";
        picker.setFormatter(formatter);
        // Child 0 is the picker's edit field; setting the formatter must redraw the current value
        // at once, giving "5 kg" before any scroll.
        EditText shown = (EditText) picker.getChildAt(0);
        assertEquals("5 kg", shown.getText().toString());
        swipeUp();
        assertEquals("6 kg", shown.getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void selectedValueKeepsItsColourAfterADrag() {
        int x = picker.getWidth() / 2;
        int y = picker.getHeight() / 2;
        int row = picker.getHeight() / 3;
        long down = SystemClock.uptimeMillis();
        List<Integer> states = new ArrayList<>();
        picker.setOnScrollListener((view, scrollState) -> states.add(scrollState));
        picker.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // The first moves only start the drag; then the wheel turns by a row and rests before the finger lifts.
        int end = y - row * 13 / 10;
        // Each move goes one tenth of a row further up, 100 ms apart, and integer division keeps
        // whole pixels; with a 100-pixel row the finger goes 10, 20, up to 130 pixels up.
        for (int i = 1; i <= 13; i++) {
            picker.dispatchTouchEvent(MotionEvent.obtain(down, down + 100 * i, MotionEvent.ACTION_MOVE, x,
                    y - row * i / 10, 0));
        }
        // This move repeats the end point 1.9 s after the previous one, so the lift carries almost
        // no speed and the wheel is expected to settle rather than fling.
        picker.dispatchTouchEvent(MotionEvent.obtain(down, down + 2000, MotionEvent.ACTION_MOVE, x, end, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(down, down + 2100, MotionEvent.ACTION_UP, x, end, 0));
        // Advancing the clock a second lets the settle finish, after which the last reported state
        // must be idle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(6, picker.getValue());
        assertEquals(NumberPicker.OnScrollListener.SCROLL_STATE_IDLE, (int) states.get(states.size() - 1));

        Bitmap bitmap = Bitmap.createBitmap(picker.getWidth(), picker.getHeight(), Bitmap.Config.ARGB_8888);
        picker.draw(new Canvas(bitmap));
        // Pixels must equal the colour exactly, so anti-aliased edges don't count; a single
        // matching pixel passes.
        int orange = picker.getContext().getColor(com.huawei.commonui.R.color.text_common_orange_color);
        int count = 0;
        for (int px = 0; px < bitmap.getWidth(); px++) {
            for (int py = 0; py < bitmap.getHeight(); py++) {
                count += bitmap.getPixel(px, py) == orange ? 1 : 0;
            }
        }
        assertTrue("no pixel in the selected colour", count > 0);
    }
}
