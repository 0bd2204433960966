/*
 * Drives HWMap over an anonymous bfe that records each overridden backend call as a string in
 * calls, so tests can assert which calls HWMap forwards, with what arguments, and which inputs it
 * drops. The tests cover add methods with null options, animation durations, tile id math, caching
 * of UI settings, zoom limits, null guards and listener adapters.
 */
package com.huawei.map.mapapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.huawei.hms.maps.bbd;
import com.huawei.hms.maps.bbf;
import com.huawei.hms.maps.bbt;
import com.huawei.hms.maps.bby;
import com.huawei.hms.maps.bcc;
import com.huawei.hms.maps.bcy;
import com.huawei.hms.maps.bda;
import com.huawei.hms.maps.bdf;
import com.huawei.hms.maps.bdg;
import com.huawei.hms.maps.bdr;
import com.huawei.hms.maps.bdu;
import com.huawei.hms.maps.bdx;
import com.huawei.hms.maps.bee;
import com.huawei.hms.maps.bfe;
import com.huawei.hms.maps.bfi;
import com.huawei.hms.maps.bfu;
import com.huawei.map.mapapi.model.LaneGuideOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HWMapTest {

    /**
     * Shared by the recording overrides and the assertions; JUnit builds a new instance per test,
     * so it starts empty each time.
     */
    private final List<String> calls = new ArrayList<>();

    private final HWMap map = new HWMap(new bfe() {
        @Override
        public void a(List<List<Integer>> rectList) {
            calls.add("rects " + rectList);
        }

        @Override
        public void a(String path, int mode) {
            calls.add("delete " + path + " " + mode);
        }

        @Override
        public void m() {
            calls.add("m");
        }

        @Override
        public void n() {
            calls.add("n");
        }

        @Override
        public bfu w() {
            calls.add("w");
            // First call of a test: calls holds only "w", size 1, so null; any later call returns
            // a new bfu.
            return calls.size() > 1 ? new bfu() : null;
        }
    });

    @Test
    public void addMethodsWrapLiveObjectsAndApplyTheirFailureRules() {
        // A live options object gives a wrapper whose impl is set; null options give a wrapper
        // with null impl, while addLaneGuide and addCustomLayer return null themselves.
        assertNotNull(map.addMarker(new bdg()).impl);
        assertNull(map.addMarker(null).impl);
        assertNotNull(map.addCircle(new bcc()).impl);
        assertNull(map.addCircle(null).impl);
        assertNotNull(map.addPolyline(new bdx()).impl);
        assertNull(map.addPolyline(null).impl);
        assertNotNull(map.addLaneGuide(new LaneGuideOptions()));
        assertNull(map.addLaneGuide(null));
        assertNotNull(map.addCustomLayer(new bbf(), "layer"));
        assertNull(map.addCustomLayer(null, "layer"));
        assertNotNull(map.addHeatMap("heat", new bcy()).impl);
        assertNull(map.addHeatMap("heat", null).impl);
        assertNotNull(map.addPolygon(new bdu()).impl);
        assertNull(map.addPolygon(null).impl);
    }

    @Test
    public void negativeAnimationDurationNeitherMovesNorCallsBack() {
        bby start = map.getCameraPosition();
        bby target = new bby(new bda(10, 20), 12f);
        int[] finished = new int[1];
        HWMap.a callback = new HWMap.a() {
            @Override
            public void onFinish() {
                finished[0]++;
            }

            @Override
            public void onCancel() {
            }
        };
        // -1 is passed to each animate variant; none of them moves the camera or calls onFinish.
        map.animateCamera(new bbd(target), -1, callback);
        map.animateCameraByFly(target, -1, callback);
        map.animateCameraByFly(target, -1, 100f, callback);
        assertSame(start, map.getCameraPosition());
        assertEquals(0, finished[0]);

        // A zero duration is accepted: the camera takes the target and onFinish runs once.
        map.animateCamera(new bbd(target), 0, callback);
        assertSame(target, map.getCameraPosition());
        assertEquals(1, finished[0]);
    }

    /**
     * Zoom 2 has 4 columns and rows, so 180 lands in column 3 and latitude 0 in row 2; zoom 3 has
     * 8, so longitude 0 is column 4 and the clamped south pole row 7.
     */
    @Test
    public void tileIdNudgesWrapsAndClamps() {
        // 180 is nudged below the east edge: the last column, not one past it
        assertTile(map.getTileIdFromLonLat(180, 0, 2), 3, 2, 2);
        // 190 wraps to -170 and -190 to 170
        assertTile(map.getTileIdFromLonLat(190, 0, 10), 28, 512, 10);
        // At zoom 10 there are 1024 columns: 170 gives (170+180)/360*1024 ≈ 995.6, column 995, and
        // -170 gives about 28.4, column 28; latitude 0 is row 512.
        assertTile(map.getTileIdFromLonLat(-190, 0, 10), 995, 512, 10);
        // latitude is clamped to the poles: -120 is the bottom row
        assertTile(map.getTileIdFromLonLat(0, -120, 3), 4, 7, 3);
        // zoom stays within 2 and 20
        assertEquals(2, map.getTileIdFromLonLat(0, 0, 0).zoom);
        // 0 rises to 2 and 22 falls to 20.
        assertEquals(20, map.getTileIdFromLonLat(0, 0, 22).zoom);
    }

    private static void assertTile(bee tile, int x, int y, int zoom) {
        assertEquals(x, tile.x);
        assertEquals(y, tile.y);
        assertEquals(zoom, tile.zoom);
    }

    @Test
    public void uiSettingsAreCachedOnlyOnceReal() {
        // The first getUiSettings calls w, which returns null, so the bbt has no impl and is not
        // kept.
        bbt none = map.getUiSettings();
        assertNull(none.impl);
        // The second call asks w again and gets a bfu; the third returns the cached bbt without a
        // further call, leaving two entries in calls.
        bbt real = map.getUiSettings();
        assertNotNull(real.impl);
        assertSame(real, map.getUiSettings());
        assertEquals(2, calls.size());
    }

    @Test
    public void resetMinMaxZoomPreferenceLeavesMinimumAtThree() {
        map.setMinZoomPreference(8f);
        map.setMaxZoomPreference(12f);
        map.resetMinMaxZoomPreference();
        // After the reset the maximum is 20 but the minimum is 3, not the 8 set earlier.
        assertEquals(3f, map.getMinZoomLevel(), 0f);
        assertEquals(20f, map.getMaxZoomLevel(), 0f);
    }

    @Test
    public void nullGuardsAndModeFlags() {
        // Null rects make no call; an empty list is still forwarded as "rects []".
        map.setBubbleViewAreaRects(null);
        map.setBubbleViewAreaRects(Collections.emptyList());
        // A null floor or a null second argument is ignored, leaving the floor null until both are
        // given.
        map.switchIndoorFloor(null, "cover");
        map.switchIndoorFloor("F2", null);
        assertNull(map.getCurrentFloor());
        map.switchIndoorFloor("F1", "cover");
        assertEquals("F1", map.getCurrentFloor());
        // A null or empty path makes no call; deleteTiles passes mode 0 and deleteOfflineTiles
        // mode 1.
        map.deleteTiles(null);
        map.deleteOfflineTiles("");
        map.deleteTiles("/tiles");
        map.deleteOfflineTiles("/offline");
        // 0 leads to m, and both 1 and -1 to n.
        map.clearGuideArrow(0);
        map.clearGuideArrow(1);
        map.clearGuideArrow(-1);
        assertEquals(List.of("rects []", "delete /tiles 0", "delete /offline 1", "m", "n", "n"), calls);
    }

    @Test
    public void listenerAdaptersWrapTheMarkerAndPassNullThrough() {
        bfi raw = new bfi("m1");
        List<Object> got = new ArrayList<>();
        // The test expects c, e and d each to hand their listener a bdf wrapping the raw bfi.
        new HWMap.c(got::add).a(raw);
        new HWMap.e(got::add).a(raw);
        new HWMap.d(got::add).a(raw);
        for (Object marker : got) {
            assertSame(raw, ((bdf) marker).impl);
        }
        assertEquals(3, got.size());

        // h, i and j pass a null argument through as null.
        new HWMap.h(got::add).a(null);
        new HWMap.i(got::add).a(null);
        new HWMap.j(got::add).a(null);
        assertEquals(6, got.size());
        assertEquals(Collections.nCopies(3, null), got.subList(3, 6));
        // With a null listener nothing is added and no exception is thrown; g answers false
        // without a listener and the listener's answer otherwise.
        new HWMap.c(null).a(raw);
        new HWMap.h(null).a(new bdr());
        new HWMap.f(null).a();
        assertFalse(new HWMap.g(null).a());
        assertTrue(new HWMap.g(() -> true).a());
        assertEquals(6, got.size());
    }
}
