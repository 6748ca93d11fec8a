/*
 * Shows gathering centers as colored markers on a Google map for the activity passed in the
 * launching intent, and lets the user narrow them by material. initView asks for the map
 * asynchronously, draws the list cached in Paper, then fetches the server's list and the material
 * filters, writing each successful answer back to Paper. refreshList is the single redraw path: it
 * clears the markers and the marker-id lookup, then calls drawMarker for each center, which does
 * nothing until onMapReady has set mMap. A chosen filter saves the camera, relabels the header and
 * refetches the list for that material.
 */
package gt.com.softlogic.soluciones_ecologicas.activities

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Color
import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.core.app.ActivityCompat

import com.bumptech.glide.Glide
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

import gt.com.softlogic.soluciones_ecologicas.R
import gt.com.softlogic.soluciones_ecologicas.adapters.MapFilterAdapter
import gt.com.softlogic.soluciones_ecologicas.apis.RetrofitClientInstance
import gt.com.softlogic.soluciones_ecologicas.databinding.ActivityMapViewBinding
import gt.com.softlogic.soluciones_ecologicas.dialogfragments.MapFilterDialogFragment
import gt.com.softlogic.soluciones_ecologicas.dialogfragments.WebViewDialogFragment
import gt.com.softlogic.soluciones_ecologicas.global.PAPER_MAP_FILTERS
import gt.com.softlogic.soluciones_ecologicas.global.PAPER_MAP_LIST
import gt.com.softlogic.soluciones_ecologicas.global.TOASTY_ERROR
import gt.com.softlogic.soluciones_ecologicas.global.hideProgressDialog
import gt.com.softlogic.soluciones_ecologicas.global.isNoInternet
import gt.com.softlogic.soluciones_ecologicas.global.showProgressDialog
import gt.com.softlogic.soluciones_ecologicas.global.showToasty
import gt.com.softlogic.soluciones_ecologicas.global.paperRead
import gt.com.softlogic.soluciones_ecologicas.global.paperWrite
import gt.com.softlogic.soluciones_ecologicas.global.parseColor
import gt.com.softlogic.soluciones_ecologicas.global.parseJsonObject
import gt.com.softlogic.soluciones_ecologicas.models.MapModel
import gt.com.softlogic.soluciones_ecologicas.models.MaterialsModel
import gt.com.softlogic.soluciones_ecologicas.structures.GatheringCenter
import gt.com.softlogic.soluciones_ecologicas.structures.MapActivity
import gt.com.softlogic.soluciones_ecologicas.structures.MaterialsInfo

import java.util.Locale

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MapViewActivity  : BaseActivity<ActivityMapViewBinding>({ ActivityMapViewBinding.inflate(it) }),
        OnMapReadyCallback, MapFilterAdapter.OnFilterSelectedListener {

    // Null until onMapReady runs; each use of it is a safe call or sits behind the null check in
    // drawMarker.
    private var mMap: GoogleMap? = null
    // Centers currently shown; seeded from the Paper cache in initView and replaced wholesale by a
    // successful server answer.
    private var mMapList = arrayListOf<GatheringCenter>()
    // Maps a marker's id to its center so the info-window click can find the center; rebuilt with
    // mMarkers on each refreshList, since removed markers' ids no longer apply.
    private val mDataMap: MutableMap<String, GatheringCenter> = mutableMapOf()

    private val mMarkers = mutableListOf<Marker?>()
    // Set only in onFilterSelected; once set, every later refreshList moves the camera back to it,
    // so a filter change does not jump the view.
    private var lastKnownCameraPosition: CameraPosition? = null

    // Sets the map UI, draws whatever mMapList already holds, then asks for both location
    // permissions; the my-location layer and the camera jump happen only when both are granted.
    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        googleMap.uiSettings.isMapToolbarEnabled = false
        googleMap.uiSettings.isMyLocationButtonEnabled = true
        googleMap.uiSettings.isZoomControlsEnabled = true
        // Centers read before the map was ready (the cache, or an early answer) are drawn now.
        refreshList()

        // Check for location permissions
        Dexter.withContext(this)
                .withPermissions(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                ).withListener(object : MultiplePermissionsListener {
                    override fun onPermissionsChecked(multiplePermissionsReport: MultiplePermissionsReport?) {
                        if(multiplePermissionsReport != null){
                            // A permanently denied permission can't be asked for again, so the
                            // user only gets an error toast; the grant check below still runs and
                            // simply fails.
                            if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied) {
                                showToasty(this@MapViewActivity, R.string.alert_not_allowed_all_permissions, TOASTY_ERROR)
                            }
                        }
                        // Both must be granted, because enabling the my-location layer without
                        // location permission throws a SecurityException.
                        if (
                                ActivityCompat.checkSelfPermission(this@MapViewActivity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                                ActivityCompat.checkSelfPermission(this@MapViewActivity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        ) {
                            mMap?.isMyLocationEnabled = true
                            mMap?.uiSettings?.isMyLocationButtonEnabled = true

                            val fusedLocationClient = LocationServices.getFusedLocationProviderClient(this@MapViewActivity)
                            // The last known location can be null when the device has none cached,
                            // and then the camera stays put; otherwise it centers on the device at
                            // zoom 15.
                            fusedLocationClient.lastLocation.addOnCompleteListener { task ->
                                if(task.isSuccessful && task.result != null){
                                    val location = task.result
                                    mMap?.moveCamera(
                                            CameraUpdateFactory.newLatLngZoom(
                                                    LatLng(
                                                            location.latitude, location.longitude
                                                    ), 15F
                                            )
                                    )
                                }
                            }
                        }
                    }

                    // Goes straight on to the system prompt without showing any rationale.
                    override fun onPermissionRationaleShouldBeShown(list: List<PermissionRequest?>?, permissionToken: PermissionToken?) {
                        permissionToken?.continuePermissionRequest()
                    }

                }).onSameThread().check()
    }

    override fun initView() {
        // onMapReady arrives later through getMapAsync; if the fragment is missing, the map is
        // never set and no markers are drawn.
        val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
        mapFragment?.getMapAsync(this)

        // The activity comes as JSON in the intent; without it, the title falls back to a fixed
        // label and the list is requested with an empty activity name.
        val activity = intent.parseJsonObject(MapActivity::class.java)
        mBinding.txtTitle.text = activity?.name ?: "MAPA"
        mBinding.btnFilter.setOnClickListener {filterMapDialog()}

        // The cached list, or the empty default, is used right away; if the map isn't ready yet,
        // refreshList here only resets state and onMapReady draws the markers.
        mMapList = paperRead(PAPER_MAP_LIST, mMapList)
        refreshList()

        // The first fetch passes an empty material name; onFilterSelected later passes the chosen
        // one.
        getMapListTask(activity?.name ?: "", "")
        getMapActivityMaterialsList(activity?.id)
    }

    // Markers are removed from the map and mDataMap is cleared before redrawing; otherwise old
    // markers stay visible and stale ids still resolve to centers.
    private fun refreshList(){

        mMarkers.forEach {
            it?.remove()
        }
        mMarkers.clear()
        mDataMap.clear()

        mMapList.forEach {
            drawMarker(it)
        }

        lastKnownCameraPosition?.let { mMap?.moveCamera(CameraUpdateFactory.newCameraPosition(it)) }
    }

    // Only the hue is kept, since defaultMarker takes a hue from 0 to 360; for example #00FF00
    // gives hue 120, a green pin, and saturation and brightness are dropped.
    private fun getMarkerIcon(color: String?): BitmapDescriptor? {
        val hsv = FloatArray(3)
        Color.colorToHSV(Color.parseColor(color), hsv)
        return BitmapDescriptorFactory.defaultMarker(hsv[0])
    }

    private fun filterMapDialog() {
        val dialog = MapFilterDialogFragment.newInstance()
        dialog.show(supportFragmentManager, "mapFilterDialog")
    }

    // Fetches the material list for this activity and stores it under PAPER_MAP_FILTERS; nothing
    // in this class reads it back. It is skipped silently when offline.
    private fun getMapActivityMaterialsList(actividadId: Int?) {

        if(isNoInternet(this))
        { return }

        RetrofitClientInstance.getInstance().getMapMaterials(actividadId!!).enqueue(object :
                Callback<MaterialsModel> {
            override fun onResponse(call: Call<MaterialsModel>, response: Response<MaterialsModel>) {

                hideProgressDialog(this@MapViewActivity)

                if (response.body() != null && response.isSuccessful) {
                    paperWrite(PAPER_MAP_FILTERS, response.body()!!.materials)
                }
            }
            override fun onFailure(call: Call<MaterialsModel>, t: Throwable) {
                hideProgressDialog(this@MapViewActivity)
                // Shows the exception's message, or a generic server error when it has none.
                showToasty(this@MapViewActivity, t.localizedMessage ?: getString(R.string.unexpected_server_error), TOASTY_ERROR)
            }
        })
    }

    // Adds one marker with a hue-tinted pin; the snippet holds the type name and the address,
    // separated by a blank line.
    private fun drawMarker(info: GatheringCenter) {
        // Centers that arrive before onMapReady stay in mMapList and are drawn by the refreshList
        // in onMapReady.
        if(mMap == null){
            return
        }

        val position = LatLng(info.latitude, info.longitude)
        val mapIcon = getMarkerIcon(info.type.color)
        val markerOptions = MarkerOptions()
                .position(position)
                .title(info.name)
                .snippet(info.type.name + "\n\n" + info.address)
                .icon(mapIcon)
        // addMarker can return null; only a real marker is tracked, so mDataMap and mMarkers stay
        // in step.
        val marker: Marker? = mMap?.addMarker(markerOptions)
        if(marker != null) {
            mDataMap.put(marker.id, info)
            mMarkers.add(marker)
        }

        // The adapter and click listener are map-wide, so each call sets the same ones again;
        // getInfoWindow returning null keeps the default frame around getInfoContents, which shows
        // only the title.
        mMap?.setInfoWindowAdapter(object: GoogleMap.InfoWindowAdapter {
            override fun getInfoWindow(marker: Marker)= null
            override fun getInfoContents(marker: Marker): View? {
                val view = layoutInflater.inflate(R.layout.layout_marker_info, null)
                val txtTitle = view.findViewById<TextView>(R.id.txtTitle)
                txtTitle.text = marker.title
                return view
            }
        })

        mMap?.setOnInfoWindowClickListener {
            val center = mDataMap[it.id]
            // Opens the detail page only for a known center with a positive id and a #RRGGBB
            // color; substring(1) drops the '#', so #1E88E5 becomes 1E88E5 in the query.
            if(center != null && center.id > 0 && center.type.color.length == 7){
                val url = java.lang.String.format(
                        Locale.ENGLISH,
                        "%scatalogs/gathering_centers/%s?color=%s",
                        "https://maps.example/", center.id, center.type.color.substring(1)
                )
                val dialog = WebViewDialogFragment(url, center)
                dialog.show(supportFragmentManager, dialog.tag)
            }
        }
    }

    override fun activityFinish() {
        finish()
    }

    // The progress dialog is shown only when there is nothing cached to display; both callbacks
    // test mMapList before it is replaced, matching the condition used to show it.
    private fun getMapListTask(activityName: String, materialName: String) {

        if(isNoInternet(this))
        { return }

        if(mMapList.isEmpty()) {
            showProgressDialog(this)
        }

        RetrofitClientInstance.getInstance().getMapList(activityName, materialName).enqueue(object : Callback<MapModel> {

            override fun onResponse(call: Call<MapModel>, response: Response<MapModel>) {
                if(mMapList.isEmpty()) {
                    hideProgressDialog(this@MapViewActivity)
                }

                if (response.body() != null && response.isSuccessful) {
                    val responseObject = response.body()!!

                    // A null list leaves the current markers and cache untouched; a non-null one,
                    // even an empty one, replaces both and redraws.
                    if(responseObject.gathering_centers != null){
                        mMapList = responseObject.gathering_centers
                        paperWrite(PAPER_MAP_LIST, mMapList)
                        refreshList()
                    }

                    // The banner image is loaded only when the answer carries a URL.
                    if(responseObject.banner != null){ setBanner(responseObject.banner) }
                }
            }

            override fun onFailure(call: Call<MapModel>, t: Throwable) {
                if(mMapList.isEmpty()) {
                    hideProgressDialog(this@MapViewActivity)
                }
            }
        })
    }

    private fun setBanner(imageUrl: String){
        Glide.with(this)
                .load(imageUrl)
                .into(mBinding.banner)
    }

    override fun onFilterSelected(info: MaterialsInfo) {
        Log.i("Map Activity", "Selected filter: ${info.name}")

        // Saved before the redraw, so both this refreshList and the one after the filtered list
        // arrives keep the user's view.
        lastKnownCameraPosition = mMap?.cameraPosition

        val activity: MapActivity? = intent.parseJsonObject(MapActivity::class.java)
        // Without an activity in the intent, choosing a filter only logs and saves the camera.
        if(activity != null) {
            Log.i("Map Activity", activity.name)
            mBinding.txtTitle.text = "${activity.name} - ${info.name}"
            mBinding.layoutHeader.setBackgroundColor(info.color.parseColor())
            // Redraws the current list at once; the filtered list replaces it when getMapListTask
            // answers.
            refreshList()
            getMapListTask(activity.name, info.name)
        }
    }
}
