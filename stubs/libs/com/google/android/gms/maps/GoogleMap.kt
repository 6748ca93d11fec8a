// Stand-in for Google Maps' map (no map renderer here): the markers are rows of a vertical list,
// in the order they were added. A row (tag: its Marker) shows the marker's info window or info
// contents from the InfoWindowAdapter, else its title, on a background tinted by the marker's hue;
// tapping a row calls the info-window click listener with that marker. Rows are rebuilt on the next
// main-looper turn after markers or the adapter change.
package com.google.android.gms.maps

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

class GoogleMap internal constructor(private val mList: LinearLayout) {

    interface InfoWindowAdapter {
        fun getInfoWindow(marker: Marker): View?
        fun getInfoContents(marker: Marker): View?
    }

    fun interface OnInfoWindowClickListener {
        fun onInfoWindowClick(marker: Marker)
    }

    val uiSettings = UiSettings()
    var isMyLocationEnabled = false
    var cameraPosition = CameraPosition(LatLng(0.0, 0.0), 0f)
        private set

    private val mMarkers = mutableListOf<Marker>()
    private var mNextId = 0
    private var mAdapter: InfoWindowAdapter? = null
    private var mClickListener: OnInfoWindowClickListener? = null
    private val mHandler = Handler(Looper.getMainLooper())
    private var mRefreshPending = false

    fun moveCamera(update: CameraUpdate) {
        cameraPosition = update.position
    }

    fun addMarker(options: MarkerOptions): Marker? {
        val marker = Marker(
            this, "m${mNextId++}", options.mPosition, options.mTitle, options.mSnippet,
            options.mIcon?.hue ?: 0f
        )
        mMarkers.add(marker)
        refreshRows()
        return marker
    }

    fun setInfoWindowAdapter(adapter: InfoWindowAdapter?) {
        mAdapter = adapter
        refreshRows()
    }

    fun setOnInfoWindowClickListener(listener: OnInfoWindowClickListener?) {
        mClickListener = listener
    }

    internal fun removeMarker(marker: Marker) {
        if (mMarkers.remove(marker)) refreshRows()
    }

    // Callers add markers one by one and set the adapter after each, so the rows are built once
    // per looper turn instead of on every change.
    private fun refreshRows() {
        if (mRefreshPending) return
        mRefreshPending = true
        mHandler.post {
            mRefreshPending = false
            mList.removeAllViews()
            mMarkers.forEach { mList.addView(createRow(it)) }
        }
    }

    private fun createRow(marker: Marker): View {
        val context = mList.context
        val padding = (8 * context.resources.displayMetrics.density).toInt()
        val content = mAdapter?.getInfoWindow(marker) ?: mAdapter?.getInfoContents(marker)
            ?: TextView(context).apply { text = marker.title; setTextColor(Color.BLACK) }
        val row = FrameLayout(context)
        row.tag = marker
        row.setPadding(padding, padding, padding, padding)
        row.setBackgroundColor(Color.HSVToColor(floatArrayOf(marker.hue, 0.35f, 1f)))
        row.addView(content)
        row.setOnClickListener { mClickListener?.onInfoWindowClick(marker) }
        return row
    }
}
