/*
 * Tests LocationManager against its location client. The default option is built once and cached,
 * start and stop follow the client's started flag, setOption ignores null, and a null context or
 * listener is refused. recordClientCalls swaps in a client that logs, in order, each option and
 * listener handed to it.
 */
package com.huawei.ui.commonui.map.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LocationManagerTest {
    /**
     * JUnit makes a new instance for each test, so every test gets a fresh manager and an empty
     * log.
     */
    private final LocationManager manager = new LocationManager(RuntimeEnvironment.getApplication());

    private final List<Object> toClient = new ArrayList<>();

    /**
     * The overrides skip super, so the client's own option and listener stay unset, while start,
     * stop and isStarted keep their inherited behaviour.
     */
    private void recordClientCalls() {
        manager.locationClient = new LocationClient(RuntimeEnvironment.getApplication()) {
            @Override
            public void setLocOption(LocationClientOption option) {
                toClient.add(option);
            }

            @Override
            public void registerLocationListener(BDAbstractLocationListener listener) {
                toClient.add(listener);
            }
        };
    }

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

        recordClientCalls();
        manager.startLocation();
        // A null option must leave the client started and send nothing. The log ends with only the
        // later option, which also shows that startLocation sets no option and registers no
        // listener.
        manager.setOption(null);
        assertTrue(manager.locationClient.isStarted());
        LocationClientOption option = new LocationClientOption();
        manager.setOption(option);
        // A real option is expected to stop the client and reach it exactly once, with no restart.
        assertFalse(manager.locationClient.isStarted());
        assertEquals(List.of(option), toClient);
    }

    @Test
    public void nullContextOrListenerIsRefused() {
        BDAbstractLocationListener listener = new BDAbstractLocationListener() {
        };
        LocationManager withoutContext = new LocationManager(null);
        assertNull(withoutContext.locationClient);
        assertFalse(withoutContext.registerListener(listener));
        // Without a client, these calls must return quietly instead of throwing.
        withoutContext.startLocation();
        withoutContext.stopLocation();

        recordClientCalls();
        assertFalse(manager.registerListener(null));
        assertTrue(manager.registerListener(listener));
        assertEquals(List.of(listener), toClient);
    }
}
