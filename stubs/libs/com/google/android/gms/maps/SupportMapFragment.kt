// Stand-in for Google Maps' SupportMapFragment (no map renderer here): its view is a vertical list
// with one row per marker (see GoogleMap), so a person or a test can use the map screen.
package com.google.android.gms.maps

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.fragment.app.Fragment

class SupportMapFragment : Fragment() {

    private var mMap: GoogleMap? = null
    private val mPending = mutableListOf<OnMapReadyCallback>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = LinearLayout(inflater.context)
        list.orientation = LinearLayout.VERTICAL
        val scroll = ScrollView(inflater.context)
        scroll.addView(list)
        mMap = GoogleMap(list)
        return scroll
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val map = mMap ?: return
        mPending.forEach { it.onMapReady(map) }
        mPending.clear()
    }

    // The map is delivered on the main thread once its view exists, after this call returns even when it already does.
    fun getMapAsync(callback: OnMapReadyCallback) {
        val map = mMap
        if (map != null && view != null) Handler(Looper.getMainLooper()).post { callback.onMapReady(map) } else mPending.add(callback)
    }
}
