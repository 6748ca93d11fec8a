// Stand-in for Google Maps' marker options, builder style.
package com.google.android.gms.maps.model

class MarkerOptions {
    internal var mPosition: LatLng? = null
    internal var mTitle: String? = null
    internal var mSnippet: String? = null
    internal var mIcon: BitmapDescriptor? = null

    fun position(latLng: LatLng): MarkerOptions {
        mPosition = latLng
        return this
    }

    fun title(title: String?): MarkerOptions {
        mTitle = title
        return this
    }

    fun snippet(snippet: String?): MarkerOptions {
        mSnippet = snippet
        return this
    }

    fun icon(icon: BitmapDescriptor?): MarkerOptions {
        mIcon = icon
        return this
    }
}
