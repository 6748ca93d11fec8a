// Stand-in for Google Maps' marker icon: only the hue of a default marker.
package com.google.android.gms.maps.model

class BitmapDescriptor internal constructor(internal val hue: Float)
