// Stand-in for Google Maps' marker icons: a default marker of the given hue (0..360).
package com.google.android.gms.maps.model

object BitmapDescriptorFactory {

    @JvmStatic
    fun defaultMarker(hue: Float) = BitmapDescriptor(hue)
}
