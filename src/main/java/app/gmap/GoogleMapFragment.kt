/*
 * Places markers and animates the camera on a Google Maps fragment behind the MapView interface.
 * onActivityCreated starts getMapAsync, and the GoogleMap arrives later. onMapReady then stores
 * the map, loads the default pin icon and invokes the map-ready callback registered earlier.
 * setOnAddressListener, addMarker, clear and moveToLocation all touch the lateinit googleMap, and
 * addMarker may also read pinIcon. Because of this, each of them must wait for that callback.
 */
package app.gmap

import android.os.Bundle
import app.location.impl.SdkConfig
import app.map.MapView
import app.map.MapMarker
import app.map.SimpleLocation
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

class GoogleMapFragment : MapFragment(), MapView {
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        getMapAsync { onMapReady(it) }
    }

    companion object {
        fun create(): GoogleMapFragment = GoogleMapFragment()
    }

    private val markers = arrayListOf<MapMarker>()
    /**
     * Kept parallel to markers: addMarker appends to both and clear empties both.
     */
    private val googleMarkers = arrayListOf<Marker>()

    private lateinit var googleMap: GoogleMap
    /**
     * Invoked only from onMapReady, so it must be set before the map finishes loading or it never
     * runs.
     */
    private var mapReadyAction: (() -> Unit)? = null

    private lateinit var pinIcon: BitmapDescriptor

    private fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        pinIcon = BitmapDescriptorFactory.fromResource(SdkConfig.instance.pinIconResId)

        mapReadyAction?.invoke()
    }

    /**
     * Returning true consumes the click, which suppresses the default camera move and info window,
     * so the window is shown explicitly.
     */
    private fun onMarkerClick(clickAction: (address: String) -> Unit, marker: Marker): Boolean {
        marker.showInfoWindow()
        // The tag holds the entry id set in addMarker; the cast expects a String.
        val id = marker.tag as String
        clickAction(id)
        return true
    }

    override fun setOnMapLoadedListener(mapReadyAction: () -> Unit) {
        this.mapReadyAction = mapReadyAction
    }

    override fun setOnAddressListener(clickAction: (address: String) -> Unit) {
        googleMap.setOnMarkerClickListener { marker ->
            onMarkerClick(clickAction, marker)
        }
    }

    override fun addMarkers(markers: Collection<MapMarker>) {
        markers.forEach { marker ->
            addMarker(marker, false)
        }
    }

    override fun clear() {
        markers.clear()
        googleMarkers.clear()
        googleMap.clear()
    }

    override fun addMarker(marker: MapMarker, isOverlay: Boolean) {
        val googleMarker = googleMap.addMarker(
            MarkerOptions()
                .position(LatLng(marker.latitude, marker.longitude))
                .apply {
                    // Puts the centre of the icon on the coordinate.
                    anchor(0.5f, 0.5f)
                    // Overlay markers keep the default icon
                    if (!isOverlay) {
                        icon(
                            if (marker.iconResId > 0) {
                                BitmapDescriptorFactory.fromResource(marker.iconResId)
                            } else {
                                pinIcon
                            }
                        )
                    }
                }
                .snippet(marker.snippet)
                .title(marker.title)
            )
        googleMarker.tag = marker.id
        this.markers.add(marker)
        googleMarkers.add(googleMarker)
    }

    override fun moveToLocation(location: SimpleLocation, zoomLevel: Float) {
        // Example: 15f pans and sets zoom 15; 0f or a negative value only pans, keeping the
        // current zoom.
        if (zoomLevel > 0f) {
            googleMap.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(location.latitude, location.longitude),
                    zoomLevel
                )
            )
        } else {
            googleMap.animateCamera(
                CameraUpdateFactory.newLatLng(
                    LatLng(location.latitude, location.longitude)
                )
            )
        }
    }
}
