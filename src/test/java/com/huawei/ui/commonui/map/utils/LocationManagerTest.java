package com.huawei.ui.commonui.map.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClientOption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocationManagerTest {
    private final LocationManager manager = new LocationManager(RuntimeEnvironment.getApplication());

    @Test
    public void defaultOptionIsBuiltOnceAndShared() {
        LocationClientOption option = manager.createDefaultOption();
        assertSame(manager.locationOption, option);
        assertSame(option, manager.createDefaultOption());
    }

    @Test
    public void startStopAndSetOptionFollowClientState() {
        manager.startLocation();
        assertTrue(manager.locationClient.isStarted());
        manager.stopLocation();
        assertFalse(manager.locationClient.isStarted());

        manager.startLocation();
        manager.setOption(null);
        assertTrue(manager.locationClient.isStarted());
        manager.setOption(new LocationClientOption());
        assertFalse(manager.locationClient.isStarted());
    }

    @Test
    public void nullContextOrListenerIsRefused() {
        BDAbstractLocationListener listener = new BDAbstractLocationListener() {
        };
        LocationManager withoutContext = new LocationManager(null);
        assertNull(withoutContext.locationClient);
        assertFalse(withoutContext.registerListener(listener));
        withoutContext.startLocation();
        withoutContext.stopLocation();

        assertFalse(manager.registerListener(null));
        assertTrue(manager.registerListener(listener));
    }
}
