/*
 * Lists recyclable materials, showing the cached list at once and then refreshing it from the
 * server. initView attaches the adapter with the cached list before calling getMaterialsListTask.
 * A successful response is written back to both the cache and the adapter, so the next visit
 * starts from the newest list.
 */
package gt.com.softlogic.soluciones_ecologicas.activities

import android.util.Log
import gt.com.softlogic.soluciones_ecologicas.R
import gt.com.softlogic.soluciones_ecologicas.adapters.RecycleAdapter
import gt.com.softlogic.soluciones_ecologicas.apis.RetrofitClientInstance
import gt.com.softlogic.soluciones_ecologicas.databinding.ActivityRecycleBinding
import gt.com.softlogic.soluciones_ecologicas.global.PAPER_MATERIAL_LIST
import gt.com.softlogic.soluciones_ecologicas.global.TOASTY_ERROR
import gt.com.softlogic.soluciones_ecologicas.global.hideProgressDialog
import gt.com.softlogic.soluciones_ecologicas.global.isNoInternet
import gt.com.softlogic.soluciones_ecologicas.global.paperRead
import gt.com.softlogic.soluciones_ecologicas.global.paperWrite
import gt.com.softlogic.soluciones_ecologicas.global.showProgressDialog
import gt.com.softlogic.soluciones_ecologicas.global.showToasty
import gt.com.softlogic.soluciones_ecologicas.models.MaterialsModel
import gt.com.softlogic.soluciones_ecologicas.structures.MaterialsInfo
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RecycleActivity : BaseActivity<ActivityRecycleBinding>({ ActivityRecycleBinding.inflate(it) }) {

    private val mAdapter = RecycleAdapter()

    override fun initView() {
        val materialList = paperRead(PAPER_MATERIAL_LIST, ArrayList<MaterialsInfo>())
        mBinding.recyclerView.adapter = mAdapter
        mAdapter.setList(materialList)
        // An empty cache, such as on first launch, passes true so the user sees a progress dialog
        // instead of an empty list.
        getMaterialsListTask(materialList.isEmpty())
    }

    override fun activityFinish() {
        finish()
    }

    // Returns silently when offline. A response that is unsuccessful or has no body only closes
    // the dialog, showing no error and keeping the cached list. A transport failure shows the
    // exception message or a generic error.
    private fun getMaterialsListTask(showProgress: Boolean) {
        if (isNoInternet(this)) return
        if (showProgress) showProgressDialog(this)
        RetrofitClientInstance.getInstance().getMaterialsList().enqueue(object : Callback<MaterialsModel> {
            override fun onResponse(
                call: Call<MaterialsModel>,
                response: Response<MaterialsModel>
            ) {
                hideProgressDialog(this@RecycleActivity)
                if (response.body() != null && response.isSuccessful) {
                    val model = response.body()!!
                    // Logs the received list at info level under the tag "Recycle Act".
                    Log.i("Recycle Act", model.materials.toString())
                    paperWrite(PAPER_MATERIAL_LIST, model.materials)
                    mAdapter.setList(model.materials)
                }
            }

            override fun onFailure(call: Call<MaterialsModel>, t: Throwable) {
                hideProgressDialog(this@RecycleActivity)
                showToasty(t.localizedMessage ?: getString(R.string.unexpected_server_error), TOASTY_ERROR)
            }
        })
    }
}
