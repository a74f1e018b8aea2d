/*
 * Places markers and animates the camera on an AMap map fragment behind the MapView interface.
 * onActivityCreated loads the default pin icon and then invokes the registered map-ready callback,
 * so the callback must be set before then, and addMarker relies on that icon. Each map marker
 * carries its entry id, which the click listener passes back to the caller.
 */
package app.amap

import android.os.Bundle
import app.location.impl.SdkConfig
import app.map.MapView
import app.map.MapMarker
import app.map.SimpleLocation
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapFragment
import com.amap.api.maps.model.BitmapDescriptor
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions

class AmapMapFragment : MapFragment(), MapView {
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // pinIcon is lateinit, so adding a non-overlay marker without its own icon before this
        // point throws.
        pinIcon = BitmapDescriptorFactory.fromResource(SdkConfig.instance.pinIconResId)
        mapReadyAction?.invoke()
    }

    companion object {
        fun create(): AmapMapFragment = AmapMapFragment()
    }

    /**
     * Kept parallel to amapMarkers: addMarker appends to both and clear empties both.
     */
    private val markers = arrayListOf<MapMarker>()
    private val amapMarkers = arrayListOf<Marker>()

    private var mapReadyAction: (() -> Unit)? = null

    private lateinit var pinIcon: BitmapDescriptor

    override fun setOnMapLoadedListener(mapReadyAction: () -> Unit) {
        this.mapReadyAction = mapReadyAction
    }

    override fun setOnAddressListener(clickAction: (address: String) -> Unit) {
        // Replaces any earlier click listener; returning true reports the click as handled, so the
        // info window is opened here first.
        map.setOnMarkerClickListener { marker ->
            marker.showInfoWindow()
            // The marker's object holds the id of the clicked entry
            clickAction(marker.`object` as String)
            true
        }
    }

    override fun addMarkers(markers: Collection<MapMarker>) {
        markers.forEach { marker ->
            addMarker(marker, false)
        }
    }

    override fun clear() {
        amapMarkers.clear()
        markers.clear()
        map.clear()
    }

    override fun addMarker(marker: MapMarker, isOverlay: Boolean) {
        val amapMarker = map.addMarker(
            MarkerOptions().position(
                LatLng(marker.latitude, marker.longitude)
            ).apply {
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
            .title(marker.title)
            .snippet(marker.snippet)
        )
        amapMarker.`object` = marker.id
        this.markers.add(marker)
        amapMarkers.add(amapMarker)
    }

    override fun moveToLocation(location: SimpleLocation, zoomLevel: Float) {
        // Example: 15f pans to the location and sets zoom 15; 0f or a negative value only pans and
        // keeps the current zoom.
        if (zoomLevel > 0f) {
            map.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(location.latitude, location.longitude),
                    zoomLevel
                )
            )
        } else {
            map.animateCamera(
                CameraUpdateFactory.newLatLng(
                    LatLng(location.latitude, location.longitude)
                )
            )
        }
    }

}
