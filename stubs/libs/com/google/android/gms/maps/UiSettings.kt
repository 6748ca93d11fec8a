// Stand-in for Google Maps' UI settings: the flags are only kept, as there is no map to draw.
package com.google.android.gms.maps

class UiSettings internal constructor() {
    var isMapToolbarEnabled = true
    var isMyLocationButtonEnabled = true
    var isZoomControlsEnabled = false
}
