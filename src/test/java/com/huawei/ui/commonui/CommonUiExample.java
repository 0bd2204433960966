/*
 * Drives the common UI pieces once and prints what they report, asserting nothing. A 1 to 12
 * number picker with a "month" formatter is shown in a plain activity and scrolled. A location
 * manager is started and stopped on that activity, and the map beans are built and printed.
 */
package com.huawei.ui.commonui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.baidu.location.BDAbstractLocationListener;
import com.huawei.ui.commonui.map.module.InterestPoint;
import com.huawei.ui.commonui.map.module.NormalLatLng;
import com.huawei.ui.commonui.map.utils.LocationManager;
import com.huawei.ui.commonui.numberpicker.NormalNumberPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Example of the common UI library: a number picker in a window, the location manager and the map beans.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonUiExample {
    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NormalNumberPicker picker = new NormalNumberPicker(activity);
        picker.setMinValue(1);
        picker.setMaxValue(12);
        picker.setValue(3);
        NumberPicker.Formatter formatter = value -> "month " + value;
        picker.setFormatter(formatter);
        picker.setOnValuePickedListener((oldVal, newVal) ->
                System.out.println("picked: " + oldVal + " -> " + newVal));
        activity.setContentView(picker);
        // Idling lets the picker be laid out, since the scroll below uses its height.
        shadowOf(Looper.getMainLooper()).idle();
        // A swipe up by one row moves the wheel to the next value.
        picker.scrollBy(0, -picker.getHeight() / 3);
        // As NormalNumberPickerTest expects for 5 to 6, the value should go from 3 to 4, the
        // listener should print "picked: 3 -> 4" and the first child, the edit field, should show
        // "month 4".
        EditText shown = (EditText) picker.getChildAt(0);
        System.out.println("value " + picker.getValue() + ", shown '" + shown.getText() + "'");

        LocationManager manager = new LocationManager(activity);
        System.out.println("listener registered: " + manager.registerListener(new BDAbstractLocationListener() {
        }));
        manager.startLocation();
        System.out.println("started: " + manager.locationClient.isStarted());
        manager.stopLocation();
        System.out.println("after stop: " + manager.locationClient.isStarted());
        System.out.println("default option: " + manager.createDefaultOption());

        // By the rules MapBeansTest checks, latitude 95.5 clamps to 90.0, and longitude
        // 190.1234567 wraps by 360 and rounds to six places, giving about -169.876543.
        NormalLatLng latLng = new NormalLatLng(95.5, 190.1234567);
        System.out.println("NormalLatLng(95.5, 190.1234567): " + latLng.getLatitude() + ", " + latLng.getLongitude());
        InterestPoint point = new InterestPoint();
        point.setName("Central Station");
        point.setCity("Shenzhen");
        point.setPhoneNum("13812345678");
        point.setPostCode("518000");
        // Masking as MapBeansTest expects gives "C" plus fourteen stars for the name, "S" plus
        // seven for the city and 138****5678 for the phone, with the post code left whole.
        System.out.println(point);
    }
}
