/*
 * Declares the map-control contract on top of IAMap: creating overlays and textures from bitmap
 * descriptors, moving the camera, dispatching touch and gesture input, converting coordinates,
 * switching layers, styles and render modes, and passing on pause and resume. It has no bodies,
 * only signatures, so behaviour comes from whatever class implements it. Many coordinate methods
 * return void and take a caller-supplied point object as their last parameter. Indexed getters for
 * zoom, tilt, floats and layers take an int index.
 */
package app.map.control;

import android.content.Context;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.location.Location;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.autonavi.ae.gmap.GLMapEngine;
import com.autonavi.ae.gmap.GLMapState;
import com.autonavi.ae.gmap.gesture.EAMapPlatformGestureInfo;
import com.autonavi.ae.gmap.listener.AMapWidgetListener;
import com.autonavi.amap.mapcore.AbstractCameraUpdateMessage;
import com.autonavi.amap.mapcore.DPoint;
import com.autonavi.amap.mapcore.FPoint;
import com.autonavi.amap.mapcore.IPoint;
import com.autonavi.amap.mapcore.interfaces.IAMap;
import com.autonavi.amap.mapcore.interfaces.IMarkerAction;
import com.autonavi.amap.mapcore.message.AbstractGestureMapMessage;

public interface MapController extends IAMap {
    /**
     * Returns a MapOverlay, the same type addDrawable accepts, so its result fits that call's
     * parameter.
     */
    MapOverlay addMarkerIcon(BitmapDescriptor descriptor);

    MapOverlay addTexture(BitmapDescriptor descriptor, boolean flag);

    void addDrawable(MapOverlay overlay);

    /**
     * animateCamera and moveCamera take the same AbstractCameraUpdateMessage type, so any camera
     * update message can be passed to either.
     */
    void animateCamera(AbstractCameraUpdateMessage message);

    void moveCamera(AbstractCameraUpdateMessage message);

    void clearAll();

    void clearCache();

    int dispatchGestureInfo(EAMapPlatformGestureInfo info);

    /**
     * The dispatch methods that take an int index put it first, ahead of the MotionEvent or
     * gesture message.
     */
    void dispatchGestureMessage(int index, AbstractGestureMapMessage message);

    boolean dispatchMultiTouch(int index, MotionEvent event);

    void dispatchTouchEvent(int index, MotionEvent event);

    int findMarkerAt(IMarkerAction action, Rect rect);

    Context getContext();

    GLMapEngine getEngine();

    /**
     * getFloatAtIndex and setFloatAtIndex form an indexed get and set pair over float values.
     */
    float getFloatAtIndex(int index);

    void setFloatAtIndex(int index, float value);

    float getFloatValue(int index);

    LatLngBounds getBoundsAt(LatLng latLng, float first, float second, float third);

    void setIndoorEnabled(boolean enabled);

    int getIntAt(int index);

    float[] getMatrixValues();

    float getCenterMetersPerPixel();

    /**
     * ScaleAction calls this through its host's controller after each scale change and ignores the
     * returned MapProjection.
     */
    MapProjection getMapProjection();

    void setGestureEnabled(boolean first, boolean second);

    GLMapState getMapState();

    void setScaleEnabled(boolean enabled);

    void setRotateEnabled(boolean enabled);

    boolean isMapLoaded();

    void setMapListener(MapListener listener);

    void setSceneMode(int mode);

    void setWidgetListener(AMapWidgetListener listener);

    float getZoomAt(int index);

    float getFloatZoomStep();

    View getMapView();

    boolean isInitialized();

    String getConfigValue(String key);

    /**
     * Like the coordinate methods that follow it, this returns void and takes a point object from
     * the caller as its last parameter.
     */
    void setGeoCenter(double x, double y, IPoint point);

    MapLayer getLayerAt(int index);

    void setGeoAt(double x, double y, IPoint point);

    void setCenterOffset(float x, float y, IPoint point);

    boolean isStyleLoaded(String name);

    void setPointerPosition(int x, int y, PointF point);

    void setScreenPoint(int x, int y, IPoint point);

    void setScreenAnchor(int x, int y, FPoint point);

    void setAnchorGeo(int x, int y, DPoint point);

    void setPointGeo(int x, int y, DPoint point);

    void setCustomTexture(String name, boolean enabled, int value);

    int getMapTypeValue();

    void setRenderMode(int mode);

    void requestRender();

    int getRenderState();

    void setWorldPoint(int index, IPoint point);

    void resetState();

    void setRotationMode(int mode);

    void onPause();

    void setLogoOffset(int x, int y);

    void setViewSize(int width, int height);

    void reloadMap();

    boolean isLayerShown(int index);

    void onResume();

    void setGeoToScreen(double x, double y, FPoint point);

    void setMapTypeValue(int type);

    void setZoomGesturesEnabled(boolean enabled);

    void setTouchEnabled(boolean enabled);

    void setMyLocation(Location location);

    void setWorldMode(int mode);

    void setCustomStyle(String style);

    void setBuildingsEnabled(boolean enabled);

    boolean isLayerEnabled(int index);

    boolean hasFeature(String name);

    void setMapStyleData(boolean enabled, byte[] data);

    void setTrafficLayerEnabled(boolean enabled);

    int getLogoPosition();

    boolean handleTouch(int index, MotionEvent event);

    CameraState getCameraState();

    float getTiltAt(int index);

    float getMaxZoom(int index);

    float getMinZoom(int index);

    Point getPoint();
}
