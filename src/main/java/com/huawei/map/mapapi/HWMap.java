/*
 * Gives callers one map object backed by the engine object held in iMap. Nearly every method
 * passes its arguments to an overload on iMap and returns what iMap returns, with no copying or
 * conversion. Most add methods wrap the engine object in a public wrapper type and fall back to an
 * empty wrapper when iMap returns null or a check on the returned object fails; addLaneGuide and
 * addCustomLayer return null instead. Listener setters either pass the caller's listener straight
 * through or wrap it in one of the nested adapter classes, which implement bff callback interfaces
 * and turn engine values into public ones. A few methods do their own work before delegating:
 * duration guards, null guards, the two-step setAutoZoom, and the longitude, latitude and zoom
 * normalisation in getTileIdFromLonLat. Besides iMap, the only state is the settings wrapper that
 * getUiSettings builds lazily and then caches.
 */
package com.huawei.map.mapapi;

import android.graphics.Bitmap;
import android.location.Location;
import android.util.Pair;
import android.view.View;

import com.huawei.hms.maps.bbd;
import com.huawei.hms.maps.bbf;
import com.huawei.hms.maps.bbk;
import com.huawei.hms.maps.bbn;
import com.huawei.hms.maps.bbo;
import com.huawei.hms.maps.bbp;
import com.huawei.hms.maps.bbt;
import com.huawei.hms.maps.bby;
import com.huawei.hms.maps.bcb;
import com.huawei.hms.maps.bcc;
import com.huawei.hms.maps.bce;
import com.huawei.hms.maps.bcf;
import com.huawei.hms.maps.bci;
import com.huawei.hms.maps.bcj;
import com.huawei.hms.maps.bck;
import com.huawei.hms.maps.bcp;
import com.huawei.hms.maps.bcr;
import com.huawei.hms.maps.bct;
import com.huawei.hms.maps.bcu;
import com.huawei.hms.maps.bcw;
import com.huawei.hms.maps.bcx;
import com.huawei.hms.maps.bcy;
import com.huawei.hms.maps.bcz;
import com.huawei.hms.maps.bda;
import com.huawei.hms.maps.bdb;
import com.huawei.hms.maps.bde;
import com.huawei.hms.maps.bdf;
import com.huawei.hms.maps.bdg;
import com.huawei.hms.maps.bdi;
import com.huawei.hms.maps.bdj;
import com.huawei.hms.maps.bdk;
import com.huawei.hms.maps.bdm;
import com.huawei.hms.maps.bdn;
import com.huawei.hms.maps.bdr;
import com.huawei.hms.maps.bdt;
import com.huawei.hms.maps.bdu;
import com.huawei.hms.maps.bdw;
import com.huawei.hms.maps.bdx;
import com.huawei.hms.maps.bdz;
import com.huawei.hms.maps.bee;
import com.huawei.hms.maps.bef;
import com.huawei.hms.maps.beg;
import com.huawei.hms.maps.bem;
import com.huawei.hms.maps.beu;
import com.huawei.hms.maps.bev;
import com.huawei.hms.maps.bew;
import com.huawei.hms.maps.bfa;
import com.huawei.hms.maps.bfb;
import com.huawei.hms.maps.bfc;
import com.huawei.hms.maps.bfd;
import com.huawei.hms.maps.bfe;
import com.huawei.hms.maps.bff;
import com.huawei.hms.maps.bfi;
import com.huawei.hms.maps.bfk;
import com.huawei.hms.maps.bfl;
import com.huawei.hms.maps.bfo;
import com.huawei.hms.maps.bfp;
import com.huawei.hms.maps.bfs;
import com.huawei.hms.maps.bfu;
import com.huawei.map.mapapi.model.LaneGuideOptions;

import java.util.List;

/**
 * HW Map
 **/
public final class HWMap {

    /**
     * The map type codes in this group are 0, 1, 5, 6 and 7, with none for 2 to 4, so code should
     * compare them by constant and not treat them as a continuous range.
     */
    public static final int MAP_TYPE_NONE = 0;

    /**
     * Basic map mode
     **/
    public static final int MAP_TYPE_NORMAL = 1;

    /**
     * Satellite map mode
     **/
    public static final int MAP_TYPE_SATELLITE = 5;

    /**
     * Terrain Map Mode
     **/
    public static final int MAP_TYPE_TERRAIN = 6;

    /**
     * Compound Map Mode
     **/
    public static final int MAP_TYPE_HYBRID = 7;

    /**
     * Regular Map STYLE
     **/
    public static final int MAP_STYLE_NORMAL = 0;

    /**
     * Night mode
     **/
    public static final int MAP_STYLE_NIGHT = 1;

    /**
     * Simple basic mode
     **/
    public static final int MAP_STYLE_SIMPLE = 2;

    /**
     * Simple night mode
     **/
    public static final int MAP_STYLE_SIMPLE_NIGHT = 3;

    /**
     * Transit mode
     **/
    public static final int MAP_STYLE_TRANSIT = 4;

    /**
     * Night Transit Mode
     **/
    public static final int MAP_STYLE_NIGHT_TRANSIT = 5;

    public static final int LIST_SIZE_MAX = 100000;

    /**
     * The public int code groups below reuse the same numbers: MAP_NAVI_4K_LANE,
     * NAVI_LANE_STYLE_NORMAL and LANDSCAPE_4K_LANE are all 3. A bare int therefore does not tell
     * which group it belongs to, and values from one group must not be passed where another group
     * is expected.
     */
    public static final int MAP_NAVI_NORMAL_DRIVE = 0;

    public static final int MAP_NAVI_RIDE = 1;

    public static final int MAP_NAVI_WALK = 2;

    public static final int MAP_NAVI_4K_LANE = 3;

    public static final int MAP_NAVI_4K_NORMAL = 4;

    /**
     * Lane style codes run from 3 to 6, not from 0. Their normal and night values alternate, with
     * the fullscreen pair following the plain pair.
     */
    public static final int NAVI_LANE_STYLE_NORMAL = 3;

    public static final int NAVI_LANE_STYLE_NIGHT = 4;

    public static final int NAVI_LANE_FULLSCREEN_STYLE_NORMAL = 5;

    public static final int NAVI_LANE_FULLSCREEN_STYLE_NIGHT = 6;

    /**
     * Font codes run from 0 to 5 in the order regular, bold, italic, bold italic, medium, medium
     * italic.
     */
    public static final int FONT_REGULAR = 0;

    public static final int FONT_BOLD = 1;

    public static final int FONT_ITALIC = 2;

    public static final int FONT_BOLD_ITALIC = 3;

    public static final int FONT_MEDIUM = 4;

    public static final int FONT_MEDIUM_ITALIC = 5;

    /**
     * Data reuse codes start at 1, so 0 is not among them. setDataReuse forwards whatever int it
     * is given without checking it.
     */
    public static final int DATA_REUSE_NORMAL = 1;

    public static final int DATA_REUSE_RASTER = 2;

    public static final int DATA_REUSE_TERRAIN = 3;

    /**
     * Navi style codes 0 to 2 form their own group, separate from the MAP_STYLE and NAVI_LANE
     * codes, even though their numbers overlap.
     */
    public static final int NAVI_STYLE_NONE = 0;

    public static final int NAVI_STYLE_NORMAL = 1;

    public static final int NAVI_STYLE_NIGHT = 2;

    /**
     * Orientation codes alternate: even values are the portrait variants and odd values the
     * landscape variants. Each portrait code plus 1 gives its landscape partner, for example
     * PORTRAIT_4K_LANE 2 and LANDSCAPE_4K_LANE 3.
     */
    public static final int PORTRAIT_NORMAL_DRIVE = 0;

    public static final int LANDSCAPE_NORMAL_DRIVE = 1;

    public static final int PORTRAIT_4K_LANE = 2;

    public static final int LANDSCAPE_4K_LANE = 3;

    public static final int PORTRAIT_4K_NORMAL = 4;

    public static final int LANDSCAPE_4K_NORMAL = 5;

    /**
     * Render choice codes 0 to 2. The value 2 is the combined case of the two single choices.
     */
    public static final int ONLY_RENDER_NAVILINE = 0;

    public static final int ONLY_RENDER_LANEGUIDE = 1;

    public static final int RENDER_LANEGUIDE_AND_NAVILINE = 2;

    /**
     * addMarker and addCompassMarker both compare the engine marker's c_() against this tag. Both
     * therefore treat a tagged marker the same way as a null one.
     */
    private static final String ERROR_MARKER_TAG = "addMarkerFalse";

    /**
     * setAutoZoom always sends these three fixed LOD values, 0.75, 10.0 and 16. setLodinNavi makes
     * the caller supply all three instead.
     */
    private static final double LOD_RATIO = 0.75;

    private static final double LOD_STARTTILT = 10.0;

    private static final int LOD_STARTZOOM = 16;

    /**
     * getTileIdFromLonLat uses this tolerance to treat a longitude as exactly 180. Any value
     * within 1e-9 of 180 is replaced by 179.999.
     */
    private static final double DOUBLE_EPSILON = 1e-9;

    /**
     * getTileIdFromLonLat is the only method that reads these three degree values. It uses 180 and
     * 360 to wrap longitude and 90 to clamp latitude.
     */
    private static final float NUM_HALF_CIRCLE = 180f;

    private static final float NUM_QUARTER_CIRCLE = 90f;

    private static final float NUM_CIRCLE = 360f;

    /**
     * The zoom passed to getTileIdFromLonLat is clamped to the range 2 to 20. These bounds apply
     * to that tile lookup alone and are independent of SDK_MIN_ZOOM and the camera zoom
     * preferences.
     */
    private static final int MAX_ZOOM = 20;

    private static final int MIN_ZOOM = 2;

    /**
     * deleteTiles sends flag 0 and deleteOfflineTiles sends flag 1, each together with the path,
     * to the same iMap call. Swapping the two values would swap the behaviour of the two public
     * methods.
     */
    private static final int ONLINE_DELETETILE = 0;

    private static final int OFFLINE_DELETETILE = 1;

    /**
     * resetMinMaxZoomPreference writes this value as the minimum zoom preference right after
     * calling G(). The last minimum written by a reset is therefore 3.0.
     */
    private static final float SDK_MIN_ZOOM = 3.0f;

    /**
     * Every public method delegates to this object. It is assigned only in the constructor, so it
     * is the same object for the whole life of this HWMap.
     */
    private bfe iMap;

    /**
     * Stays null until the first getUiSettings call in which iMap returns a non-null settings
     * object. After that, every getUiSettings call returns this same instance.
     */
    private bbt settings;

    /**
     * mapImp is stored without a null check. A null argument is only noticed on the first method
     * that delegates to iMap, which then throws NullPointerException.
     */
    public HWMap(bfe mapImp) {
        iMap = mapImp;
    }

    /**
     * Obtain the current map projection
     **/
    public bbp getProjection() {
        // Builds a new bbp around iMap.c() on every call, so two calls never return the same
        // wrapper instance.
        return new bbp(iMap.c());
    }

    /**
     * set the camera status
     **/
    public void moveCamera(bbd update) {
        // The two moveCamera overloads accept different update types, bbd and bcr. Each forwards
        // the update to iMap without validating it.
        iMap.a(update);
    }

    /**
     * Set the camera status
     **/
    public void moveCamera(bcr update) {
        iMap.a(update);
    }

    /**
     * Set the camera status, move animation
     **/
    public void animateCamera(bbd update) {
        iMap.b(update);
    }

    /**
     * Set the camera status, move animation, and modify the camera status callback to the specified Function
     **/
    public void animateCamera(bbd update, a callback) {
        iMap.a(update, callback);
    }

    /**
     * Set the camera status, move animation, and modify the camera status callback and the specified duration
     **/
    public void animateCamera(bbd update, long durationMs, a callback) {
        // A negative duration returns before iMap is called. The update is not applied and this
        // method never passes the callback on, so onFinish and onCancel are never called for it.
        if (durationMs < 0) {
            return;
        }
        iMap.a(update, durationMs, callback);
    }

    /**
     * Unlike animateCamera, this method does not check durationMs. Any value, including a negative
     * one, is forwarded to iMap.
     */
    public void animateCameraWithMarker(bbd update, long durationMs, bdf marker) {
        iMap.a(update, durationMs, marker);
    }

    /**
     * Returns the int that iMap reports without interpreting it. The bcz it takes is the kind of
     * object that addLaneGuide returns.
     */
    public int animateCameraWithMarkerBoundToLaneGuideState(bby position, long duration, bdf marker,
        bcz laneGuideController) {
        return iMap.a(position, duration, marker, laneGuideController);
    }

    /**
     * Forwards the camera update, duration, location marker, track polyline and an int angle in
     * one call. The lane guide variant below takes a float angle instead.
     */
    public void setNaviLocationWithAnimateCamera(bbd locationUpdate, long duration, bdf naviLocation,
        bdm trackPolyline, int cameraTrackingAngle) {
        iMap.a(locationUpdate, duration, naviLocation, trackPolyline, cameraTrackingAngle);
    }

    public void setNaviLocationWithAnimateCameraLaneGuide(bby targetposition, long duration, bdf naviLocation,
        bcz laneGuideController, float cameraTrackingAngle) {
        iMap.a(targetposition, duration, naviLocation, laneGuideController, cameraTrackingAngle);
    }

    /**
     * Set the visible rectangular area
     **/
    public void animateCameraWithBoundsCenter(bdb bounds, bda center, int padding) {
        // Passes the bounds, a centre point and the padding to iMap in one call. No duration or
        // callback is taken.
        iMap.a(bounds, center, padding);
    }

    /**
     * Set the top, bottom, left, and right margins for the current screen
     **/
    public void setPadding(int left, int top, int right, int bottom) {
        // Passes the arguments on in the order left, top, right, bottom. setBubbleViewArea uses
        // the order top, right, bottom, left, so the two must not be mixed up.
        iMap.a(left, top, right, bottom);
    }

    /**
     * Add Circle Graph
     **/
    public bcb addCircle(bcc options) {
        // bcb wraps the engine circle only when iMap returns a non-null circle and q() on it
        // returns true. Otherwise an empty bcb is returned, so this method never returns null.
        beu circle = iMap.a(options);
        if (circle != null && circle.q()) {
            return new bcb(circle);
        } else {
            return new bcb();
        }
    }

    /**
     * Add Custom POI Layer
     **/
    public bcj addCustomPoi(bck options) {
        // Follows the same pattern as addCircle: the wrapper holds the engine object only if it is
        // non-null and its q() returns true, and otherwise an empty bcj is returned.
        bew iCustomPoi = iMap.a(options);
        if (iCustomPoi != null && iCustomPoi.q()) {
            return new bcj(iCustomPoi);
        } else {
            return new bcj();
        }
    }

    /**
     * Add Heat View
     **/
    public bcx addHeatMap(String id, bcy options) {
        // Falls back to the empty bcx only when iMap returns null. No q() check is made on the
        // returned overlay, unlike addCircle.
        bfb iTileOverlay = iMap.a(id, options);
        if (iTileOverlay != null) {
            return new bcx(iTileOverlay);
        } else {
            return new bcx();
        }
    }

    /**
     * Add an EXCLUSIVE LANE view
     **/
    public bcz addLaneGuide(LaneGuideOptions laneGuideOptions) {
        // On failure this returns null rather than an empty wrapper, unlike most add methods here,
        // so callers must null-check the result before passing it to the lane-guide camera
        // methods.
        bfc iLaneGuideController = iMap.a(laneGuideOptions);
        if (iLaneGuideController != null && iLaneGuideController.q()) {
            return new bcz(iLaneGuideController);
        } else {
            return null;
        }
    }

    /**
     * Add a custom layer
     **/
    public bci addCustomLayer(bbf customLayerOptions, String layerName) {
        // Returns null when iMap returns null. Any non-null layer is wrapped without a q() check.
        bev iCustomLayer = iMap.a(customLayerOptions, layerName);
        if (iCustomLayer == null) {
            return null;
        } else {
            return new bci(iCustomLayer);
        }
    }

    /**
     * Add a Marker to the MAP
     **/
    public bdf addMarker(bdg markerOptions) {
        bfi iMarker = iMap.a(markerOptions);
        // Marker creation reports failure through a marker whose c_() equals ERROR_MARKER_TAG, not
        // through null. Either case yields an empty bdf, so the result is never null. Changing the
        // tag string breaks this check.
        if (iMarker != null && !ERROR_MARKER_TAG.equals(iMarker.c_())) {
            return new bdf(iMarker);
        } else {
            return new bdf();
        }
    }

    /**
     * Add a compass Marker to MAP
     **/
    public bce addCompassMarker(bcf markerOptions) {
        // Compass markers use the same engine type bfi and the same error-tag test as addMarker,
        // but the result is wrapped as bce. A failed add yields an empty bce, never null.
        bfi iMarker = iMap.a(markerOptions);
        if (iMarker != null && !ERROR_MARKER_TAG.equals(iMarker.c_())) {
            return new bce(iMarker);
        } else {
            return new bce();
        }
    }

    /**
     * Add a navigation arrow to MAP
     **/
    public bdj addNaviArrow(bdk naviOptions) {
        // Uses the same non-null and q() check as addCircle. A failed add gives an empty bdj.
        bfk iNaviArrow = iMap.a(naviOptions);
        if (iNaviArrow != null && iNaviArrow.q()) {
            return new bdj(iNaviArrow);
        } else {
            return new bdj();
        }
    }

    /**
     * Add a navigation line
     **/
    public bdm addNaviLine(bdn naviOptions) {
        // Uses the same check again. A failed add gives an empty bdm, which must not be confused
        // with a line that was actually added.
        bfl iNaviLine = iMap.a(naviOptions);
        if (iNaviLine != null && iNaviLine.q()) {
            return new bdm(iNaviLine);
        } else {
            return new bdm();
        }
    }

    /**
     * Add a guide arrow to MAP
     **/
    public boolean addGuideArrow(bcw guideArrowOptions) {
        // Returns iMap's boolean unchanged and produces no handle object. Removal goes through
        // clearGuideArrow, which takes a rule type rather than a handle.
        return iMap.a(guideArrowOptions);
    }

    /**
     * Add a ground overlay to MAP
     **/
    public bct addGroundOverlay(bcu groundOverlayOptions) {
        // Uses the same non-null and q() check as the other add methods. A failed add yields an
        // empty bct.
        bfa iGroundOverlay = iMap.a(groundOverlayOptions);
        if (iGroundOverlay != null && iGroundOverlay.q()) {
            return new bct(iGroundOverlay);
        } else {
            return new bct();
        }
    }

    /**
     * Add a polygon to the MAP
     **/
    public bdt addPolygon(bdu polygonOptions) {
        // Only a null result leads to the empty bdt. Like addHeatMap, no q() check is made.
        bfo iPolygon = iMap.a(polygonOptions);
        if (iPolygon != null) {
            return new bdt(iPolygon);
        } else {
            return new bdt();
        }
    }

    /**
     * Add Polyline to MAP
     **/
    public bdw addPolyline(bdx polylineOptions) {
        // Uses the same non-null and q() check. A failed add yields an empty bdw.
        bfp iPolyline = iMap.a(polylineOptions);
        if (iPolyline != null && iPolyline.q()) {
            return new bdw(iPolyline);
        } else {
            return new bdw();
        }
    }

    /**
     * Add Tile Map
     **/
    public bef addTileOverlay(beg tileOverlayOptions) {
        // Success here is decided by c() on the returned overlay, not by q().
        bfs iTileOverlay = iMap.a(tileOverlayOptions);
        if (iTileOverlay.c()) {
            return new bef(iTileOverlay);
        } else {
            return new bef();
        }
    }

    /**
     * Add Point Layer
     **/
    public bbn addPointLayer(bbo pointSchema) {
        // A null result gives an empty bbn. Any non-null layer is wrapped with no further check.
        bfd iPointLayer = iMap.a(pointSchema);
        if (iPointLayer == null) {
            return new bbn();
        } else {
            return new bbn(iPointLayer);
        }
    }

    /**
     * Set the sky background image of the MAP
     **/
    public void setSkyImage(String skyImagePath) {
        iMap.h(skyImagePath);
    }

    /**
     * Move the camera with a fly animation
     **/
    public void animateCameraByFly(bby position, long durationMs, float height, a callback) {
        // Has the same negative-duration guard as animateCamera, so nothing moves and the callback
        // is never passed on. The height argument selects the four-argument iMap overload.
        if (durationMs < 0) {
            return;
        }
        iMap.a(position, durationMs, height, callback);
    }

    /**
     * Stop the running animation
     **/
    public void stopAnimation() {
        iMap.C();
    }

    /**
     * Move the camera with a fly animation
     **/
    public void animateCameraByFly(bby position, long durationMs, a callback) {
        // Repeats the negative-duration guard of the overload above. The only difference from it
        // is that no height is sent.
        if (durationMs < 0) {
            return;
        }

        iMap.a(position, durationMs, callback);
    }

    /**
     * Get the current map camera location information
     **/
    public bby getCameraPosition() {
        // Returns iMap's camera position object directly, without wrapping it.
        return iMap.s();
    }

    /**
     * Set the 3D terrain scale
     **/
    public void terrain3DScale(float scaleValue) {
        iMap.a(scaleValue);
    }

    /**
     * Enable or disable 3D terrain rendering
     **/
    public boolean render3DTerrain(boolean enable) {
        // Returns iMap's boolean result unchanged.
        return iMap.k(enable);
    }

    /**
     * Set Map Language
     **/
    public void setLangType(String languageCode) {
        iMap.a(languageCode);
    }

    /**
     * Get language information supported by the current MAP
     **/
    public String getLangType() {
        return iMap.a();
    }

    /**
     * Enable or disable the map database
     **/
    public void setDataBaseEnabled(boolean enable) {
        iMap.f(enable);
    }

    /**
     * setHybricDataBaseEnabled and setHybricDbVersion both forward modeType unchecked, so it must
     * be a value iMap accepts.
     */
    public void setHybricDataBaseEnabled(int modeType, boolean enable) {
        iMap.a(modeType, enable);
    }

    public void setHybricDbVersion(int modeType, String versionNum) {
        iMap.a(modeType, versionNum);
    }

    /**
     * The frame time is written through c(int) and read back through getFrameTime via k(). No
     * range check is made here.
     */
    public void setFrameTime(int frameTime) {
        iMap.c(frameTime);
    }

    public int getFrameTime() {
        return iMap.k();
    }

    /**
     * Offline Map Available
     **/

    public void setOfflineMapEnabled(boolean enable) {
        iMap.j(enable);
    }

    /**
     * Set Map View Range
     **/
    public void setLatLngBoundsForCameraTarget(bdb bounds) {
        iMap.a(bounds);
    }

    /**
     * Get the map type
     **/
    public int getMapType() {
        return iMap.t();
    }

    /**
     * Set the map type
     **/
    public void setMapType(int mapType) {
        // Forwards any int unchecked. No mapping or validation against the MAP_TYPE constants
        // happens in this class.
        iMap.f(mapType);
    }

    /**
     * Get the current map maximum zoom value settings
     **/
    public float getMaxZoomLevel() {
        return iMap.E();
    }

    /**
     * Get the current map minimum zoom value settings
     **/
    public float getMinZoomLevel() {
        return iMap.F();
    }

    /**
     * Enable or disable the traffic layer
     **/
    public void setTrafficEnabled(boolean enabled) {
        iMap.b(enabled);
    }

    /**
     * Set Infowindow Adapter
     **/
    public void setInfoWindowAdapter(l adapter) {
        // The adapter of type l is passed through unwrapped. Its getInfoWindow and getInfoContents
        // each receive the bdf marker.
        iMap.a(adapter);
    }

    public void setContentDescription(String contentDescription) {
        iMap.c(contentDescription);
    }

    /**
     * Setting up Local Location Sources
     **/
    public void setLocationSource(bbk locationSource) {
        // setLocationSource and setDefaultLocationSource pass the same bbk type to two different
        // iMap methods, a and b.
        iMap.a(locationSource);
    }

    public void setDefaultLocationSource(bbk locationSource) {
        iMap.b(locationSource);
    }

    /**
     * Neither this method nor releaseFileLock keeps a record of whether the lock is held. Matching
     * each acquire with a release is left to the caller.
     */
    public void getFileLock() {
        iMap.h();
    }

    public void releaseFileLock() {
        iMap.i();
    }

    public void setCommonRootDir(String rootDir) {
        iMap.e(rootDir);
    }

    public boolean setMapStyle(bde mapStyle) {
        return iMap.a(mapStyle);
    }

    public boolean setNaviBypassWeakenEnable(boolean enable) {
        return iMap.c(enable);
    }

    /**
     * All three lists are forwarded without null or size checks. rawPolylines pairs a string with
     * an array of bda points.
     */
    public void updateNaviBypassWeaken(List<String> ids, List<String> roads, List<Pair<String, bda[]>> rawPolylines) {
        iMap.a(ids, roads, rawPolylines);
    }

    public void setNaviType(int type) {
        iMap.d(type);
    }

    public void setNaviChangeRule(int focusZoomLevel, float focusDegrade) {
        iMap.a(focusZoomLevel, focusDegrade);
    }

    public void setLaneEnabled(boolean flag, int mode) {
        iMap.a(flag, mode);
    }

    /**
     * getDirbyType and setCommonDir both key a directory by an int type that is forwarded
     * unchecked.
     */
    public String getDirbyType(int type) {
        return iMap.b(type);
    }

    public void setCommonDir(int type, String path) {
        iMap.b(type, path);
    }

    public void setErrorReportListener(b listener) {
        iMap.a(listener);
    }

    /**
     * Bubble layout, screen center point as reference
     * support top right, bottom right, top left, bottom left
     **/
    public void setBubbleViewArea(int top, int right, int bottom, int left) {
        // Forwards the sides in the order top, right, bottom, left, the reverse direction of
        // setPadding's order.
        iMap.d(top, right, bottom, left);
    }

    /**
     * Support corner Bubble layout, base on the center of Screen
     * support top right, bottom right, top left, bottom left
     **/
    public void setBubbleViewAreaRects(List<List<Integer>> rectList) {
        // A null list returns without calling iMap. An empty list is not filtered and is
        // forwarded.
        if (rectList == null) {
            return;
        }
        iMap.a(rectList);
    }

    public void setViewType(String type) {
        iMap.b(type);
    }

    public String getViewType() {
        return iMap.b();
    }

    /**
     * Clear the MAP
     **/
    public void clear() {
        iMap.B();
    }

    /**
     * Specify whether to zoom the map at a fixed point. The fixed point is set on screen
     **/
    public void setZoomByFixedPoint(boolean isEnable, float x, float y) {
        iMap.a(isEnable, x, y);
    }

    /**
     * Get the current map setting
     **/
    public bbt getUiSettings() {
        // When iMap has no settings object, a new bbt(null) is returned and nothing is cached, so
        // the next call asks iMap again. Once a non-null object is seen, that bbt is returned on
        // every later call without asking iMap again.
        if (settings == null) {
            bfu uiSettings = iMap.w();
            if (uiSettings == null) {
                return new bbt(null);
            }
            settings = new bbt(uiSettings);
        }
        return settings;
    }

    /**
     * Enable or disable render requests
     **/
    public void setRequestRenderEnabled(boolean enable) {
        iMap.m(enable);
    }

    public void printRenderDebugLog(boolean enable) {
        // The debug flag goes to iMap.a(boolean), a different iMap method from the one
        // setRequestRenderEnabled uses.
        iMap.a(enable);
    }

    /**
     * Set the 3D architecture effect
     **/
    public void set3dBuildingEnabled(boolean enabled) {
        // set3dBuildingEnabled and setBuildingsEnabled reach different iMap methods, d and q.
        // Changing one does not go through the other here.
        iMap.d(enabled);
    }

    /**
     * Whether buildings are enabled
     **/
    public boolean isBuildingsEnabled() {
        return iMap.D();
    }

    public boolean isConstructBuilding() {
        return iMap.p();
    }

    /**
     * Set up the 3D building effect
     **/
    public void setBuildingsEnabled(boolean enabled) {
        iMap.q(enabled);
    }

    /**
     * Enable or disable indoor maps
     **/
    public void setIndoorEnabled(boolean enabled) {
        iMap.n(enabled);
    }

    /**
     * Enable or disable fog
     **/
    public void setFogUse(boolean useFogMode) {
        iMap.o(useFogMode);
    }

    /**
     * Register the map initialization callback
     **/
    public void setOnMapLoadedCallback(b0 mapLoadedCallback) {
        // A null callback clears the engine callback with a null cast to bff.bad. The cast is what
        // picks the right overload among the many single-argument a(...) methods. A non-null
        // callback is wrapped in f.
        if (mapLoadedCallback == null) {
            iMap.a((bff.bad) null);
            return;
        }
        iMap.a(new f(mapLoadedCallback));
    }

    /**
     * Register Map Camera Idle callback
     **/
    public void setOnCameraIdleListener(n cameraIdleListener) {
        // Passes the n listener itself to iMap, with no adapter. The same holds for the other
        // direct listener setters that follow.
        iMap.a(cameraIdleListener);
    }

    /**
     * Set Map Camera Movement Start Callback
     **/
    public void setOnCameraMoveStartedListener(q cameraMoveStartedListener) {
        iMap.a(cameraMoveStartedListener);
    }

    public void setOnTrafficDataListener(p0 listener) {
        iMap.a(listener);
    }

    /**
     * Set the camera-moving callback
     **/
    public void setOnCameraMoveListener(p cameraMoveListener) {
        iMap.a(cameraMoveListener);
    }

    /**
     * Set the camera to cancel the move callback
     **/
    public void setOnCameraMoveCanceledListener(o cameraMoveCanceledListener) {
        // The null branch casts to o, the parameter's own type, so both branches reach the same
        // iMap overload.
        if (cameraMoveCanceledListener == null) {
            iMap.a((o) null);
            return;
        }
        iMap.a(cameraMoveCanceledListener);
    }

    /**
     * Register Map Camera Status Change Call
     **/
    public void setOnCameraChangeListener(m cameraListener) {
        iMap.a(cameraListener);
    }

    /**
     * Register Marker drag callback
     **/
    public void setOnMarkerDragListener(f0 listener) {
        iMap.a(listener);
    }

    /**
     * Set the map of the screen touch the callback
     **/
    public void setOnMapTouchListener(d0 mapTouchListener) {
        iMap.a(mapTouchListener);
    }

    /**
     * Set the camera touch callback
     **/
    public void setOnCameraTouchListener(r cameraTouchListener) {
        iMap.a(cameraTouchListener);
    }

    /**
     * Set callback for location changes
     **/
    public void setOnMyLocationChangeListener(h0 listener) {
        iMap.a(listener);
    }

    /**
     * Set the my-location click callback
     **/
    public void setOnMyLocationClickListener(i0 listener) {
        // Both branches pass an i0 to iMap, so a null listener reaches the same overload as a
        // non-null one.
        if (listener == null) {
            iMap.a((i0) null);
        } else {
            iMap.a(listener);
        }
    }

    /**
     * Set the my-location button click callback
     **/
    public void setOnMyLocationButtonClickListener(g0 listener) {
        // A non-null listener is wrapped in g, which turns the engine's a() into
        // onMyLocationButtonClick. A null listener clears the callback through a cast to bff.bae.
        if (listener == null) {
            iMap.a((bff.bae) null);
        } else {
            iMap.a(new g(listener));
        }
    }

    /**
     * Set the Infowindow call
     **/
    public void setOnInfoWindowClickListener(w listener) {
        // The listener is wrapped in c, which wraps each engine bfi marker in a new bdf. The
        // listener therefore gets a fresh wrapper on every event, not the instance that addMarker
        // returned.
        if (listener == null) {
            iMap.a((bff.baa) null);
        } else {
            iMap.a(new c(listener));
        }
    }

    /**
     * Uses the same scheme with adapter e for long clicks. Null clears the callback through a cast
     * to bff.bac.
     */
    public void setOnInfoWindowLongClickListener(y listener) {
        if (listener == null) {
            iMap.a((bff.bac) null);
        } else {
            iMap.a(new e(listener));
        }
    }

    /**
     * Set the Infowindow call
     **/
    public void setOnInfoWindowCloseListener(x listener) {
        // Uses the same scheme with adapter d for closes. Null clears the callback through a cast
        // to bff.bab.
        if (listener == null) {
            iMap.a((bff.bab) null);
        } else {
            iMap.a(new d(listener));
        }
    }

    /**
     * Set the marker click callback
     **/
    public void setOnMarkerClickListener(e0 listener) {
        iMap.a(listener);
    }

    /**
     * Set the lane guide click callback
     **/
    public void setOnLaneGuideClickListener(z listener) {
        iMap.a(listener);
    }

    /**
     * Returns iMap's boolean unchanged. setAutoZoomMinTilt works the same way for the tilt of each
     * level.
     */
    public boolean setAutoZoomLevel(int level, float zoom, float angle) {
        return iMap.a(level, zoom, angle);
    }

    public boolean setAutoZoomMinTilt(int level, float tilt) {
        return iMap.b(level, tilt);
    }

    public void setAutoZoomControlArea(int offset, int viewWidth, int viewHeight, int panelWidth) {
        iMap.c(offset, viewWidth, viewHeight, panelWidth);
    }

    /**
     * Makes two calls in this order: the flag alone through h, then the flag with the fixed LOD
     * values 0.75, 10.0 and 16. Disabling auto zoom therefore also sends the LOD call with the
     * flag false.
     */
    public void setAutoZoom(boolean isAutoZoom) {
        iMap.h(isAutoZoom);
        iMap.a(isAutoZoom, LOD_RATIO, LOD_STARTTILT, LOD_STARTZOOM);
    }

    public void setAutoZoomMarkerScreenPosition(int x, int y) {
        iMap.a(x, y);
    }

    public void setAutoZoomCrossingPointsWithType(int type, bda targetPoint, int size) {
        iMap.a(type, targetPoint, size);
    }

    /**
     * Calls G() and then c(3.0f), the same call setMinZoomPreference makes. Because c runs last,
     * the minimum preference ends at SDK_MIN_ZOOM whatever G() does to it.
     */
    public void resetMinMaxZoomPreference() {
        iMap.G();
        iMap.c(SDK_MIN_ZOOM);

    }

    /**
     * No check is made that the minimum stays at or below the maximum set through
     * setMaxZoomPreference.
     */
    public void setMinZoomPreference(float minZoomPreference) {
        iMap.c(minZoomPreference);
    }

    public void setMaxZoomPreference(float maxZoomPreference) {
        iMap.b(maxZoomPreference);
    }

    public boolean setSphere(boolean isSphere) {
        return iMap.l(isSphere);
    }

    public boolean isSphere() {
        return iMap.o();
    }

    public boolean setViewPoint(int viewPoint) {
        return iMap.a(viewPoint);
    }

    /**
     * Set real-time traffic observation
     **/
    public void setTrafficStateDisplay(int[] trafficType, boolean isEnable) {
        // Traffic state goes through b(int[], boolean) and incidents through a(int[], boolean).
        // The arrays are forwarded without null or length checks.
        iMap.b(trafficType, isEnable);
    }

    public void setTrafficIncidentDisplay(int[] typeCode, boolean isEnable) {
        iMap.a(typeCode, isEnable);
    }

    public boolean isTrafficEnabled() {
        return iMap.e();
    }

    /**
     * Returns iMap's array directly; this class makes no copy of it.
     */
    public int[] getTrafficIncidentDisplay() {
        return iMap.f();
    }

    public int[] getTrafficStateDisplay() {
        return iMap.g();
    }

    public void setTrafficIncidentDisplayByEventCode(int eventTypeCode, int[] secondaryCode, boolean isEnable) {
        iMap.a(eventTypeCode, secondaryCode, isEnable);
    }

    /**
     * Enable or disable disaster recovery
     **/

    public void disasterRecoveryEnable(boolean enable) {
        iMap.g(enable);
    }

    /**
     * Set the style directory
     **/
    public void setStyleDir(String filePath) {
        iMap.d(filePath);
    }

    public void setStyleChangeAnimationEnable(boolean enable) {
        iMap.e(enable);
    }

    /**
     * Set whether three-dimensional ground support tilt
     **/
    public void setTiltUpdate(boolean isTiltUpdate) {
        iMap.i(isTiltUpdate);
    }

    /**
     * Returns without calling iMap when either string is null. Empty strings are still forwarded.
     */
    public void switchIndoorFloor(String floorId, String floorCover) {
        if (floorId == null || floorCover == null) {
            return;
        }
        iMap.a(floorId, floorCover);
    }

    public String getCurrentFloor() {
        return iMap.q();
    }

    /**
     * A non-null listener is wrapped in h, which passes the bdr result through unchanged. Null
     * clears the callback through a cast to bff.baf.
     */
    public void setOnPoiClickListener(k0 listener) {
        if (listener == null) {
            iMap.a((bff.baf) null);
        } else {
            iMap.a(new h(listener));
        }
    }

    public void setOnCustomPoiClickListener(t listener) {
        iMap.a(listener);
    }

    public void setOnGroundOverlayClickListener(v listener) {
        iMap.a(listener);
    }

    /**
     * A non-null listener is wrapped in i, with the same pass-through behaviour as h. Null clears
     * the callback through a cast to bff.bag.
     */
    public void setOnTrafficPoiClickListener(n0 listener) {
        if (listener == null) {
            iMap.a((bff.bag) null);
        } else {
            iMap.a(new i(listener));
        }
    }

    /**
     * clear guideArrow
     **/
    public void clearGuideArrow(int ruleType) {
        // Only 0 selects m(). Every other value, negatives included, selects n(), so a ruleType of
        // 2 behaves exactly like 1.
        if (ruleType == 0) {
            iMap.m();
        } else {
            iMap.n();
        }
    }

    /**
     * Set the my-location style
     **/
    public void setMyLocationStyle(bdi myLocationStyle) {
        iMap.a(myLocationStyle);
    }

    /**
     * Get Current Location Settings
     **/
    public bdi getMyLocationStyle() {
        return iMap.r();
    }

    /**
     * Set up the/close Location Status
     **/
    public void setMyLocationEnabled(boolean myLocationEnabled) {
        iMap.p(myLocationEnabled);
    }

    /**
     * Get the current location enabled status
     **/
    public boolean isMyLocationEnabled() {
        return iMap.u();
    }

    /**
     * Get the current location
     **/
    public Location getMyLocation() {
        return iMap.v();
    }

    public void onUpdateMapStyle() {
        iMap.j();
    }

    public void showDataVersion(boolean enable) {
        iMap.r(enable);
    }

    public int getNaviStyle() {
        return iMap.z();
    }

    public boolean setNaviStyle(int style) {
        return iMap.g(style);
    }

    public int getNormalMapStyle() {
        return iMap.A();
    }

    public boolean setNormalMapStyle(int style) {
        return iMap.h(style);
    }

    /**
     * Unlike setAutoZoom, the caller supplies the ratio, the start tilt and the start zoom here,
     * and gets back iMap's boolean.
     */
    public boolean setLodinNavi(boolean enable, double ratio, double startTilt, int startZoom) {
        return iMap.a(enable, ratio, startTilt, startZoom);
    }

    public boolean dumpScene(bcp dumpOptions) {
        return iMap.a(dumpOptions);
    }

    public void offlineFileReady(String path) {
        iMap.f(path);
    }

    public boolean offlineFileDelete(String path) {
        return iMap.g(path);
    }

    /**
     * Both masks are forwarded unchanged next to the listener. This class does not interpret their
     * bits.
     */
    public void setFeatureCompleteListener(u listener, int codeMask, int layerMask) {
        iMap.a(listener, codeMask, layerMask);
    }

    public void setNaviDynamicFPS(boolean isSatellite, int navi) {
        iMap.b(isSatellite, navi);
    }

    public boolean cutTileRenderArea(int x, int y, int x1, int y1) {
        return iMap.b(x, y, x1, y1);
    }

    public boolean setDataReuse(int dataType, List<Integer> area) {
        return iMap.a(dataType, area);
    }

    public void deleteOfflineTiles(String offlinePath) {
        // A null or empty path returns before iMap is called. deleteTiles has the same guard, and
        // the two methods differ only in the mode flag.
        if (offlinePath == null || offlinePath.isEmpty()) {
            return;
        }
        iMap.a(offlinePath, OFFLINE_DELETETILE);
    }

    public void deleteTiles(String offlinePath) {
        if (offlinePath == null || offlinePath.isEmpty()) {
            return;
        }
        iMap.a(offlinePath, ONLINE_DELETETILE);
    }

    public void setDumpSceneSize(int dumpmb) {
        iMap.e(dumpmb);
    }

    public void delDataBase() {
        this.iMap.d();
    }

    public List<bee> getCurrentScreenTileIds() {
        return this.iMap.l();
    }

    /**
     * Get the tile id for a longitude, latitude and zoom level
     **/
    public bee getTileIdFromLonLat(double longitude, double latitude, int zoom) {
        double lon = longitude;
        // A longitude within 1e-9 of +180 becomes 179.999. -180 is left unchanged: its distance
        // from 180 is 360, and the wrap step below skips it because it is not below -180.
        if (Math.abs(lon - NUM_HALF_CIRCLE) < DOUBLE_EPSILON) {
            lon = 179.999;
        }
        // wrap longitudes outside [-180, 180] back into range
        double wrappedLon = lon < -NUM_HALF_CIRCLE || lon > NUM_HALF_CIRCLE
            ? ((lon - NUM_HALF_CIRCLE) % NUM_CIRCLE + NUM_CIRCLE) % NUM_CIRCLE - NUM_HALF_CIRCLE
            : lon;
        // Wrap examples: 190 gives (10 % 360 + 360) % 360 - 180 = -170, and -190 gives (-370 % 360
        // + 360) % 360 - 180 = 350 - 180 = 170. The added 360 handles Java's negative remainder.
        // Latitude is then clamped, so 95 becomes 90.
        double clampedLat = Math.max(-NUM_QUARTER_CIRCLE, Math.min(NUM_QUARTER_CIRCLE, latitude));
        // Zoom is clamped to the range 2 to 20, so 25 becomes 20 and 0 becomes 2. The lon, lat and
        // zoom order passed to iMap must be kept.
        int clampedZoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
        return iMap.a(wrappedLon, clampedLat, clampedZoom);
    }

    /**
     * set urlRequestListener
     **/
    public void setUrlRequestListener(s0 listener) {
        // The s0 listener receives each bdz request together with an r0 callback for answering it.
        // Its boolean return value goes back to the caller.
        iMap.a(listener);
    }

    public void setUrlCancelListener(q0 listener) {
        iMap.a(listener);
    }

    public void setVmpChangedListener(t0 listener) {
        iMap.a(listener);
    }

    /**
     * Set the map click callback
     **/
    public void setOnMapClickListener(a0 listener) {
        iMap.a(listener);
    }

    /**
     * Set the map long-click callback
     **/
    public void setOnMapLongClickListener(c0 listener) {
        iMap.a(listener);
    }

    /**
     * Set the polyline click callback
     **/
    public void setOnPolylineClickListener(m0 listener) {
        iMap.a(listener);
    }

    public void setOnPolygonClickListener(l0 listener) {
        iMap.a(listener);
    }

    public void setOnCircleClickListener(s listener) {
        iMap.a(listener);
    }

    public void setOnNavilineClickListener(j0 listener) {
        iMap.a(listener);
    }

    public void snapshot(o0 listener) {
        // Delegates to the two-argument form with a null bitmap.
        snapshot(listener, null);
    }

    public void snapshot(o0 listener, Bitmap bitmap) {
        // A null listener sends null for both arguments, so any bitmap supplied is dropped.
        // Otherwise the listener is wrapped in j and the bitmap is forwarded.
        if (listener == null) {
            iMap.a((bff.bah) null, null);
        } else {
            iMap.a(new j(listener), bitmap);
        }
    }

    /**
     * SetIndoorViewListener
     **/
    public void setIndoorViewListener(final k listener) {
        iMap.a(listener);
    }

    public interface b {

        /**
         * The callback set through setErrorReportListener receives an int and a string per report.
         */
        void onErrorReport(int zero, String exception);
    }

    public interface s {

        void onCircleClick(bcb circle);
    }

    public interface t {

        void onCustomPoiClick(bcj customPoi);
    }

    /**
     * Marker Drag processing callback.
     **/
    public interface f0 {

        /**
         * The drag callback set through setOnMarkerDragListener has separate start, move and end
         * methods, each given the bdf marker.
         */
        void onMarkerDragStart(bdf marker);

        void onMarkerDrag(bdf marker);

        void onMarkerDragEnd(bdf marker);
    }

    /**
     * Marker click callback object.
     **/
    public interface e0 {

        /**
         * The click callback set through setOnMarkerClickListener returns a boolean to its caller.
         */
        boolean onMarkerClick(bdf marker);
    }

    /**
     * Map-loaded callback object
     **/
    public interface b0 {

        void onMapLoaded();
    }

    /**
     * Map touch callback object
     **/
    public interface d0 {

        /**
         * The touch callback set through setOnMapTouchListener takes no arguments.
         */
        void a();
    }

    /**
     * Camera touch callback object
     **/
    public interface r {

        void onCameraTouch();
    }

    /**
     * Map click callback object
     **/
    public interface a0 {

        void onMapClick(bda latLng);
    }

    /**
     * Map long-click callback object
     **/

    public interface c0 {

        void onMapLongClick(bda latLng);
    }

    /**
     * Location change callback object.
     **/
    public interface h0 {

        void onMyLocationChange(Location location);
    }

    public interface i0 {

        void onMyLocationClick(bda latLng);
    }

    /**
     * Set the callback object of the camera move.
     **/
    public interface p {

        void onCameraMove();
    }

    public interface l {

        /**
         * Both methods return a View for the given marker.
         */
        View getInfoWindow(bdf marker);

        View getInfoContents(bdf marker);
    }

    public interface n0 {

        void onTrafficPoiClick(bdr result);
    }

    public interface k0 {

        void onPoiClick(bdr result);
    }

    /**
     * Feature completion callback object.
     **/
    public interface u {

        void onFeatureComplete();
    }

    public interface n {

        void onCameraIdle();
    }

    /**
     * Camera move cancel callback object.
     **/
    public interface o {

        void onCameraMoveCanceled();
    }

    public interface t0 {

        /**
         * The callback set through setVmpChangedListener receives a list of bem items and an r0
         * callback, and returns a boolean.
         */
        boolean a(List<bem> list, r0 callback);
    }

    public interface s0 {

        boolean a(bdz request, r0 callback);
    }

    public interface q0 {

        /**
         * The cancel callback receives the bdz request and has no result.
         */
        void a(bdz request);
    }

    public interface q {

        /**
         * Receives the int reason as iMap delivers it; this class does not map it to named values.
         */
        void onCameraMoveStarted(int reason);
    }

    public interface w {

        void onInfoWindowClick(bdf marker);
    }

    public interface x {

        void onInfoWindowClose(bdf marker);
    }

    public interface y {

        void onInfoWindowLongClick(bdf marker);
    }

    public interface m {

        void onCameraChange(bby position);
    }

    public interface r0 {

        /**
         * Answer channel handed to the s0 and t0 listeners. onResponse carries the bytes with a
         * separate length, and onFailure carries an int error.
         */
        void onResponse(byte[] bytes, int length);

        void onFailure(int error);
    }

    public interface v {

        void onGroundOverlayClick(bct groundOverlay);
    }

    public interface l0 {

        void onPolygonClick(bdt polygon);
    }

    public interface p0 {

        void onTrafficData(boolean hasTrafficData);
    }

    public interface j0 {

        void onNavilineClick(bdm navilineMarker);
    }

    /**
     * InDoorView Listener
     **/
    public interface k {

        /**
         * Focus reports the building, floor id, floor name and title. Leave takes no arguments.
         */
        void onIndoorFocus(String buildingId, String floorId, String floorName, String titleName);

        void onIndoorLeave();
    }

    /**
     * Snapshot callback object.
     **/
    public interface o0 {

        void onSnapshotReady(Bitmap bitmap);
    }

    public interface m0 {

        void onPolylineClick(bdw polyline);
    }

    /**
     * The listener field is public and mutable, and a() checks it for null on each call. Setting
     * it to null after registration therefore silences the callback without touching iMap.
     */
    public static class f implements bff.bad {

        public b0 listener;

        public f(b0 listener) {
            this.listener = listener;
        }

        @Override
        public void a() {
            if (listener != null) {
                listener.onMapLoaded();
            }
        }
    }

    public static class g implements bff.bae {

        public g0 listener;

        public g(g0 listener) {
            this.listener = listener;
        }

        @Override
        public boolean a() {
            // With no listener the result is false and onMyLocationButtonClick is not called.
            // Otherwise the listener's own answer is returned.
            return listener != null && listener.onMyLocationButtonClick();
        }
    }

    public static class c implements bff.baa {

        public w listener;

        public c(w listener) {
            this.listener = listener;
        }

        /**
         * Each event wraps the engine marker in a new bdf before calling onInfoWindowClick.
         * Nothing is called when the listener field is null.
         */
        @Override
        public void a(bfi marker) {
            if (null != listener) {
                listener.onInfoWindowClick(new bdf(marker));
            }
        }
    }

    public static class e implements bff.bac {

        public y listener;

        public e(y listener) {
            this.listener = listener;
        }

        /**
         * Uses the same wrapping as c, but routes to onInfoWindowLongClick.
         */
        @Override
        public void a(bfi marker) {
            if (null != listener) {
                listener.onInfoWindowLongClick(new bdf(marker));
            }
        }
    }

    public static class d implements bff.bab {

        public x listener;

        public d(x listener) {
            this.listener = listener;
        }

        /**
         * Uses the same wrapping as c, but routes to onInfoWindowClose.
         */
        @Override
        public void a(bfi marker) {
            if (null != listener) {
                listener.onInfoWindowClose(new bdf(marker));
            }
        }
    }

    public static class i implements bff.bag {

        public n0 listener;

        public i(n0 listener) {
            this.listener = listener;
        }

        /**
         * Passes the bdr result through unchanged. Nothing is called when the listener field is
         * null.
         */
        @Override
        public void a(bdr result) {
            if (listener != null) listener.onTrafficPoiClick(result);
        }
    }

    public static class j implements bff.bah {

        public o0 listener;

        public j(o0 listener) {
            this.listener = listener;
        }

        /**
         * Hands the bitmap to onSnapshotReady exactly as the engine supplies it.
         */
        @Override
        public void a(Bitmap bitmap) {
            if (null != listener) {
                listener.onSnapshotReady(bitmap);
            }
        }
    }

    public static class h implements bff.baf {

        public k0 listener;

        public h(k0 listener) {
            this.listener = listener;
        }

        /**
         * Passes the bdr result through unchanged to onPoiClick.
         */
        @Override
        public void a(bdr result) {
            if (listener != null) listener.onPoiClick(result);
        }
    }

    public interface g0 {

        /**
         * g calls this method and returns its boolean to the engine.
         */
        boolean onMyLocationButtonClick();
    }

    /**
     * Lane guide click callback object.
     **/
    public interface z {

        /**
         * The lane guide click callback receives the bcz object and returns a boolean.
         */
        boolean onLaneGuideClick(bcz markerObj);
    }

    /**
     * Camera animation callback object.
     **/
    public interface a {

        /**
         * animateCamera and animateCameraByFly hand this callback to iMap. They do not pass it on
         * when the duration is negative.
         */
        void onFinish();

        void onCancel();
    }
}
