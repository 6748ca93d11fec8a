// Stand-in for Google Maps' marker: a row in the map's list (see GoogleMap).
package com.google.android.gms.maps.model

import com.google.android.gms.maps.GoogleMap

class Marker internal constructor(
    private val mMap: GoogleMap,
    val id: String,
    val position: LatLng?,
    val title: String?,
    val snippet: String?,
    internal val hue: Float
) {
    fun remove() = mMap.removeMarker(this)
}
