// Stand-in for the map engine: keeps what the facade reads back, draws nothing.
package com.huawei.hms.maps;

import android.graphics.Bitmap;
import android.location.Location;
import android.util.Pair;
import android.util.SparseArray;

import com.huawei.map.mapapi.HWMap;
import com.huawei.map.mapapi.model.LaneGuideOptions;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * Keeps in fields what callers set (language, styles, traffic, zoom limits 2 to 20 by default, a
 * camera from 0,0 at zoom 2) and returns it from the paired getters, drawing nothing. Camera moves
 * replace the camera at once and run a non-null finish callback straight away, while bounds and
 * bcr moves change nothing. Overlay adds give a failed result for null options (false, null, or
 * marker id "addMarkerFalse") and a live one otherwise, with markers numbered marker0, marker1
 * from one counter. Traffic toggles keep a sorted set without duplicates: shown {3, 1} plus
 * enabled {2, 3} gives {1, 2, 3}.
 */
public class bfe {

    private static final float DEFAULT_MIN_ZOOM = 2f;

    private static final float DEFAULT_MAX_ZOOM = 20f;

    private static final int SNAPSHOT_SIZE = 256;

    private int mapType = HWMap.MAP_TYPE_NORMAL;

    private String langType;

    private String viewType;

    private int frameTime;

    private int naviStyle;

    private int normalMapStyle;

    private boolean trafficEnabled;

    private int[] trafficIncidents = new int[0];

    private int[] trafficStates = new int[0];

    private boolean buildingsEnabled;

    private boolean sphere;

    private boolean myLocationEnabled;

    private bdi myLocationStyle;

    private String currentFloor;

    private float minZoom = DEFAULT_MIN_ZOOM;

    private float maxZoom = DEFAULT_MAX_ZOOM;

    private bby camera = new bby(new bda(0, 0), DEFAULT_MIN_ZOOM);

    private final SparseArray<String> dirs = new SparseArray<>();

    private int markerCount;

    // camera

    public bfe c() {
        return this;
    }

    public void a(bbd update) {
        camera = update.position;
    }

    public void a(bcr update) {
    }

    public void b(bbd update) {
        a(update);
    }

    public void a(bbd update, HWMap.a callback) {
        a(update.position, 0, callback);
    }

    public void a(bbd update, long durationMs, HWMap.a callback) {
        a(update.position, durationMs, callback);
    }

    public void a(bby position, long durationMs, float height, HWMap.a callback) {
        a(position, durationMs, callback);
    }

    public void a(bby position, long durationMs, HWMap.a callback) {
        camera = position;
        if (callback != null) {
            callback.onFinish();
        }
    }

    public void a(bbd update, long durationMs, bdf marker) {
        a(update);
    }

    public int a(bby position, long duration, bdf marker, bcz laneGuideController) {
        camera = position;
        return 0;
    }

    public void a(bbd update, long duration, bdf naviLocation, bdm trackPolyline, int angle) {
        a(update);
    }

    public void a(bby position, long duration, bdf naviLocation, bcz laneGuideController, float angle) {
        camera = position;
    }

    public void a(bdb bounds, bda center, int padding) {
    }

    public void a(bdb bounds) {
    }

    public bby s() {
        return camera;
    }

    public void C() {
    }

    public void a(int left, int top, int right, int bottom) {
    }

    public void a(boolean isEnable, float x, float y) {
    }

    // zoom

    public float E() {
        return maxZoom;
    }

    public float F() {
        return minZoom;
    }

    public void G() {
        minZoom = DEFAULT_MIN_ZOOM;
        maxZoom = DEFAULT_MAX_ZOOM;
    }

    public void c(float zoom) {
        minZoom = zoom;
    }

    public void b(float zoom) {
        maxZoom = zoom;
    }

    public boolean a(int level, float zoom, float angle) {
        return true;
    }

    public boolean b(int level, float tilt) {
        return true;
    }

    public void c(int offset, int viewWidth, int viewHeight, int panelWidth) {
    }

    public void h(boolean isAutoZoom) {
    }

    public boolean a(boolean enable, double radio, double startTilt, int startZoom) {
        return true;
    }

    public void a(int x, int y) {
    }

    public void a(int type, bda targetPoint, int size) {
    }

    // overlays: a live object for options, a failed one (or null) for null options

    public beu a(bcc options) {
        return new beu(options != null);
    }

    public bew a(bck options) {
        return new bew(options != null);
    }

    public bfb a(String id, bcy options) {
        return options == null ? null : new bfb();
    }

    public bfc a(LaneGuideOptions options) {
        return new bfc(options != null);
    }

    public bev a(bbf options, String layerName) {
        return options == null ? null : new bev();
    }

    public bfi a(bdg options) {
        return marker(options != null);
    }

    public bfi a(bcf options) {
        return marker(options != null);
    }

    private bfi marker(boolean live) {
        return new bfi(live ? "marker" + markerCount++ : "addMarkerFalse");
    }

    public bfk a(bdk options) {
        return new bfk(options != null);
    }

    public bfl a(bdn options) {
        return new bfl(options != null);
    }

    public boolean a(bcw options) {
        return options != null;
    }

    public bfa a(bcu options) {
        return new bfa(options != null);
    }

    public bfo a(bdu options) {
        return options == null ? null : new bfo();
    }

    public bfp a(bdx options) {
        return new bfp(options != null);
    }

    public bfs a(beg options) {
        return new bfs(options != null);
    }

    public bfd a(bbo schema) {
        return schema == null ? null : new bfd();
    }

    public void m() {
    }

    public void n() {
    }

    public void B() {
    }

    // map state

    public void a(String languageCode) {
        langType = languageCode;
    }

    public String a() {
        return langType;
    }

    public void b(String type) {
        viewType = type;
    }

    public String b() {
        return viewType;
    }

    public void c(int time) {
        frameTime = time;
    }

    public int k() {
        return frameTime;
    }

    public void f(int type) {
        mapType = type;
    }

    public int t() {
        return mapType;
    }

    public boolean g(int style) {
        naviStyle = style;
        return true;
    }

    public int z() {
        return naviStyle;
    }

    public boolean h(int style) {
        normalMapStyle = style;
        return true;
    }

    public int A() {
        return normalMapStyle;
    }

    public void b(boolean enabled) {
        trafficEnabled = enabled;
    }

    public boolean e() {
        return trafficEnabled;
    }

    public void a(int[] typeCode, boolean isEnable) {
        trafficIncidents = toggle(trafficIncidents, typeCode, isEnable);
    }

    public int[] f() {
        return trafficIncidents;
    }

    public void b(int[] trafficType, boolean isEnable) {
        trafficStates = toggle(trafficStates, trafficType, isEnable);
    }

    public int[] g() {
        return trafficStates;
    }

    private static int[] toggle(int[] shown, int[] types, boolean on) {
        Set<Integer> set = new TreeSet<>();
        for (int type : shown) {
            set.add(type);
        }
        for (int type : types) {
            if (on) {
                set.add(type);
            } else {
                set.remove(type);
            }
        }
        return set.stream().mapToInt(Integer::intValue).toArray();
    }

    public void a(int eventTypeCode, int[] secondaryCode, boolean isEnable) {
    }

    public void q(boolean enabled) {
        buildingsEnabled = enabled;
    }

    public boolean D() {
        return buildingsEnabled;
    }

    public boolean p() {
        return false;
    }

    public boolean l(boolean isSphere) {
        sphere = isSphere;
        return true;
    }

    public boolean o() {
        return sphere;
    }

    public void p(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public boolean u() {
        return myLocationEnabled;
    }

    public void a(bdi style) {
        myLocationStyle = style;
    }

    public bdi r() {
        return myLocationStyle;
    }

    public Location v() {
        return null;
    }

    public void a(String floorId, String floorCover) {
        currentFloor = floorId;
    }

    public String q() {
        return currentFloor;
    }

    public void b(int type, String path) {
        dirs.put(type, path);
    }

    public String b(int type) {
        return dirs.get(type);
    }

    public bfu w() {
        return new bfu();
    }

    public bee a(double lon, double lat, int zoom) {
        int n = 1 << zoom;
        double latRad = Math.toRadians(lat);
        double y = (1 - Math.log(Math.tan(latRad) + 1 / Math.cos(latRad)) / Math.PI) / 2 * n;
        return new bee((int) Math.floor((lon + 180) / 360 * n), (int) Math.max(0, Math.min(n - 1, Math.floor(y))),
            zoom);
    }

    public List<bee> l() {
        return Collections.emptyList();
    }

    // switches and files with nothing to read back

    public void a(float scaleValue) {
    }

    public boolean k(boolean enable) {
        return enable;
    }

    public void f(boolean enable) {
    }

    public void a(int modeType, boolean enable) {
    }

    public void a(int modeType, String versionNum) {
    }

    public void j(boolean enable) {
    }

    public void c(String contentDescription) {
    }

    public void h() {
    }

    public void i() {
    }

    public void e(String rootDir) {
    }

    public boolean a(bde style) {
        return style != null;
    }

    public boolean c(boolean enable) {
        return true;
    }

    public void a(List<String> ids, List<String> roads, List<Pair<String, bda[]>> rawPolylines) {
    }

    public void d(int type) {
    }

    public void a(int focusZoomLevel, float focusDegrade) {
    }

    public void a(boolean flag, int mode) {
    }

    public void d(int top, int right, int bottom, int left) {
    }

    public void a(List<List<Integer>> rectList) {
    }

    public void m(boolean enable) {
    }

    public void a(boolean enable) {
    }

    public void d(boolean enabled) {
    }

    public void n(boolean enabled) {
    }

    public void o(boolean useFogMode) {
    }

    public boolean a(int viewPoint) {
        return true;
    }

    public void g(boolean enable) {
    }

    public void d(String filePath) {
    }

    public void e(boolean enable) {
    }

    public void i(boolean isTiltUpdate) {
    }

    public void j() {
    }

    public void r(boolean enable) {
    }

    public boolean a(bcp dumpOptions) {
        return false;
    }

    public void f(String path) {
    }

    public boolean g(String path) {
        return false;
    }

    public void h(String skyImagePath) {
    }

    public void b(boolean isSatellite, int navi) {
    }

    public boolean b(int x, int y, int x1, int y1) {
        return false;
    }

    public boolean a(int dataType, List<Integer> area) {
        return false;
    }

    public void a(String path, int mode) {
    }

    public void e(int dumpMb) {
    }

    public void d() {
    }

    // listeners: the loaded and snapshot callbacks are answered, the rest wait for events a renderer would send

    public void a(bff.bad callback) {
        if (callback != null) {
            callback.a();
        }
    }

    public void a(bff.bah callback, Bitmap bitmap) {
        if (callback != null) {
            callback.a(bitmap != null ? bitmap : Bitmap.createBitmap(SNAPSHOT_SIZE, SNAPSHOT_SIZE,
                Bitmap.Config.ARGB_8888));
        }
    }

    public void a(bbk source) {
    }

    public void b(bbk source) {
    }

    public void a(HWMap.l adapter) {
    }

    public void a(HWMap.b listener) {
    }

    public void a(HWMap.n listener) {
    }

    public void a(HWMap.q listener) {
    }

    public void a(HWMap.p0 listener) {
    }

    public void a(HWMap.p listener) {
    }

    public void a(HWMap.o listener) {
    }

    public void a(HWMap.m listener) {
    }

    public void a(HWMap.f0 listener) {
    }

    public void a(HWMap.d0 listener) {
    }

    public void a(HWMap.r listener) {
    }

    public void a(HWMap.h0 listener) {
    }

    public void a(HWMap.i0 listener) {
    }

    public void a(bff.bae listener) {
    }

    public void a(bff.baa listener) {
    }

    public void a(bff.bac listener) {
    }

    public void a(bff.bab listener) {
    }

    public void a(HWMap.e0 listener) {
    }

    public void a(HWMap.z listener) {
    }

    public void a(bff.baf listener) {
    }

    public void a(HWMap.t listener) {
    }

    public void a(HWMap.v listener) {
    }

    public void a(bff.bag listener) {
    }

    public void a(HWMap.u listener, int codeMask, int layerMask) {
    }

    public void a(HWMap.s0 listener) {
    }

    public void a(HWMap.q0 listener) {
    }

    public void a(HWMap.t0 listener) {
    }

    public void a(HWMap.a0 listener) {
    }

    public void a(HWMap.c0 listener) {
    }

    public void a(HWMap.m0 listener) {
    }

    public void a(HWMap.l0 listener) {
    }

    public void a(HWMap.s listener) {
    }

    public void a(HWMap.j0 listener) {
    }

    public void a(HWMap.k listener) {
    }
}
