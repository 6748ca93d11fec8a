// Stand-in for Google Maps (no map renderer here): called with the map once it can be used.
package com.google.android.gms.maps

fun interface OnMapReadyCallback {
    fun onMapReady(googleMap: GoogleMap)
}
