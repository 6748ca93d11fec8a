/*
 * Shows the map activities list, filling the adapter first from the locally stored copy and then
 * refreshing it from the server through Retrofit. A successful response replaces both the stored
 * copy and the adapter contents. The progress dialog appears only when nothing was stored, so a
 * cached list stays usable while the request runs.
 */
package gt.com.softlogic.soluciones_ecologicas.activities

import gt.com.softlogic.soluciones_ecologicas.R
import gt.com.softlogic.soluciones_ecologicas.adapters.MapActivityAdapter
import gt.com.softlogic.soluciones_ecologicas.apis.RetrofitClientInstance
import gt.com.softlogic.soluciones_ecologicas.databinding.ActivityMapActivitiesBinding
import gt.com.softlogic.soluciones_ecologicas.global.PAPER_MAP_ACTIVITY
import gt.com.softlogic.soluciones_ecologicas.global.TOASTY_ERROR
import gt.com.softlogic.soluciones_ecologicas.global.hideProgressDialog
import gt.com.softlogic.soluciones_ecologicas.global.isNoInternet
import gt.com.softlogic.soluciones_ecologicas.global.paperRead
import gt.com.softlogic.soluciones_ecologicas.global.paperWrite
import gt.com.softlogic.soluciones_ecologicas.global.showProgressDialog
import gt.com.softlogic.soluciones_ecologicas.global.showToasty
import gt.com.softlogic.soluciones_ecologicas.models.MapActivityModel
import gt.com.softlogic.soluciones_ecologicas.structures.MapActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MapActivitiesActivity : BaseActivity<ActivityMapActivitiesBinding>(ActivityMapActivitiesBinding::inflate) {
    private val mAdapter = MapActivityAdapter()

    override fun initView() {
        val list = paperRead(PAPER_MAP_ACTIVITY, ArrayList<MapActivity>())
        mBinding.recyclerView.adapter = mAdapter
        mAdapter.setList(list)
        // An empty cache, as on a first visit, shows the progress dialog; otherwise the refresh
        // runs silently.
        getActivitiesList(list.isEmpty())
    }

    override fun activityFinish() {
        finish()
    }

    private fun getActivitiesList(showProgress: Boolean) {
        // Offline, no request is made and the screen keeps the cached list.
        if (isNoInternet(this)) return
        if (showProgress) showProgressDialog(this)
        RetrofitClientInstance.getInstance().getMapActivities().enqueue(object : Callback<MapActivityModel> {
            override fun onResponse(call: Call<MapActivityModel>, response: Response<MapActivityModel>) {
                // Called on every response, even when no dialog was shown.
                hideProgressDialog(this@MapActivitiesActivity)
                // A non-success status or empty body leaves the cache and adapter untouched, with
                // no message.
                if (response.body() != null && response.isSuccessful) {
                    paperWrite(PAPER_MAP_ACTIVITY, response.body()!!.activities)
                    mAdapter.setList(response.body()!!.activities)

                }
            }
            override fun onFailure(call: Call<MapActivityModel>, t: Throwable) {
                hideProgressDialog(this@MapActivitiesActivity)
                // Falls back to the generic server error text when the throwable has no localized
                // message.
                showToasty(this@MapActivitiesActivity, t.localizedMessage ?: getString(R.string.unexpected_server_error), TOASTY_ERROR)
            }
        })
    }
}
