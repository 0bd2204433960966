/*
 * Runs HWMap over a plain bfe as a walkthrough, printing the map type and language, the result of
 * adding a marker and a circle, the camera after a move, two tile ids for wrapped and clamped
 * input, and the zoom range after a reset, then registers load and snapshot callbacks.
 */
package com.huawei.map.mapapi;

import com.huawei.hms.maps.bbd;
import com.huawei.hms.maps.bby;
import com.huawei.hms.maps.bcc;
import com.huawei.hms.maps.bda;
import com.huawei.hms.maps.bdf;
import com.huawei.hms.maps.bdg;
import com.huawei.hms.maps.bee;
import com.huawei.hms.maps.bfe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Example of the map library: run with mvn -q test -Dtest=MapExample
 **/
@RunWith(RobolectricTestRunner.class)
public class MapExample {

    @Test
    public void run() {
        HWMap map = new HWMap(new bfe());
        map.setMapType(HWMap.MAP_TYPE_SATELLITE);
        map.setLangType("en");
        System.out.println("map type " + map.getMapType() + ", language " + map.getLangType());

        bdf marker = map.addMarker(new bdg());
        // Null options still return a bdf, with a null impl, so checking impl is how the failure
        // shows.
        bdf failed = map.addMarker(null);
        System.out.println("marker " + marker.impl.c_() + ", marker from null options empty: " + (failed.impl == null));
        System.out.println("circle added: " + (map.addCircle(new bcc()).impl != null));

        map.moveCamera(new bbd(new bby(new bda(48.8584, 2.2945), 15f)));
        bby camera = map.getCameraPosition();
        System.out.println("camera at " + camera.target.latitude + ", " + camera.target.longitude + " zoom "
            + camera.zoom);

        // At zoom 10, -170 falls in column 28, the case HWMapTest asserts.
        print("tile of longitude 190 (wraps to -170)", map.getTileIdFromLonLat(190, 0, 10));
        // Latitude 95 lies past the pole and is clamped the same way HWMapTest checks -120.
        print("tile of latitude 95 (clamped to 90)", map.getTileIdFromLonLat(0, 95, 10));

        map.setMinZoomPreference(8f);
        map.setMaxZoomPreference(12f);
        map.resetMinMaxZoomPreference();
        // HWMapTest expects 3.0 and 20.0 here, not the 8 and 12 set above.
        System.out.println("zoom after reset " + map.getMinZoomLevel() + " to " + map.getMaxZoomLevel());

        map.setOnMapLoadedCallback(() -> System.out.println("map loaded"));
        // These lines print only if HWMap invokes the callbacks during the run.
        map.snapshot(bitmap -> System.out.println("snapshot " + bitmap.getWidth() + "x" + bitmap.getHeight()));
    }

    private static void print(String what, bee tile) {
        System.out.println(what + ": x " + tile.x + ", y " + tile.y + ", zoom " + tile.zoom);
    }
}
