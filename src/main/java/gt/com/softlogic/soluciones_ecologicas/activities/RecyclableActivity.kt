/*
 * Scans barcodes with the camera and asks the Retrofit client about each decoded code, then
 * replaces the scanner layout with a result panel. initView builds the scanner over
 * codeScannerView and sends each decoded text to checkBarCodeTask. onResume and onPause start and
 * free the camera around the visible lifetime. The request shows a progress dialog and hides it in
 * both callbacks. A found model, a 404 or any other error goes to showResult or to the shared
 * error helpers.
 */
package gt.com.softlogic.soluciones_ecologicas.activities

import androidx.core.view.isVisible
import com.budiyev.android.codescanner.CodeScanner
import com.budiyev.android.codescanner.DecodeCallback
import com.google.gson.Gson
import gt.com.softlogic.soluciones_ecologicas.R
import gt.com.softlogic.soluciones_ecologicas.apis.RetrofitClientInstance
import gt.com.softlogic.soluciones_ecologicas.databinding.ActivityRecyclableBinding
import gt.com.softlogic.soluciones_ecologicas.global.EXTRA_JSON
import gt.com.softlogic.soluciones_ecologicas.global.TOASTY_ERROR
import gt.com.softlogic.soluciones_ecologicas.global.gotoActivity
import gt.com.softlogic.soluciones_ecologicas.global.hideProgressDialog
import gt.com.softlogic.soluciones_ecologicas.global.isNoInternet
import gt.com.softlogic.soluciones_ecologicas.global.showImage
import gt.com.softlogic.soluciones_ecologicas.global.showProgressDialog
import gt.com.softlogic.soluciones_ecologicas.global.showResponseError
import gt.com.softlogic.soluciones_ecologicas.global.showToasty
import gt.com.softlogic.soluciones_ecologicas.models.BarCodeModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.HttpURLConnection

/**
 * "Is it recyclable?": scans a product's barcode and shows its material and whether it is recyclable.
 */
class RecyclableActivity : BaseActivity<ActivityRecyclableBinding>({ ActivityRecyclableBinding.inflate(it) }) {

    // lateinit: any read before initView assigns it throws UninitializedPropertyAccessException.
    private lateinit var mCodeScanner: CodeScanner

    override fun initView() {
        mCodeScanner = CodeScanner(this, mBinding.codeScannerView)
        mCodeScanner.decodeCallback = DecodeCallback { checkBarCodeTask(it.text) }
    }

    override fun onResume() {
        super.onResume()
        mCodeScanner.startPreview()
    }

    override fun onPause() {
        // Freed before super.onPause so the camera is let go as the activity leaves the
        // foreground; onResume starts the preview again.
        mCodeScanner.releaseResources()
        super.onPause()
    }

    override fun activityFinish() {
        finish()
    }

    private fun checkBarCodeTask(code: String) {
        // With no connection nothing is sent and no dialog appears.
        if (isNoInternet(this)) return
        showProgressDialog(this)
        // On Android, Retrofit's enqueue delivers both callbacks on the main thread, so they can
        // change views directly.
        RetrofitClientInstance.getInstance().checkBarCode(code).enqueue(object : Callback<BarCodeModel> {
            override fun onResponse(call: Call<BarCodeModel>, response: Response<BarCodeModel>) {
                hideProgressDialog(this@RecyclableActivity)
                val model = response.body()
                // A 2xx reply with a null body fails this test. Unless its code is 404, such as a
                // 500, it ends in showResponseError.
                if (model != null && response.isSuccessful) {
                    showResult(model)
                } else if (response.code() == HttpURLConnection.HTTP_NOT_FOUND) {
                    // An unknown code is an answer too: the product is not in the catalog.
                    showResult(null)
                } else {
                    showResponseError(this@RecyclableActivity, response)
                }
            }

            override fun onFailure(call: Call<BarCodeModel>, t: Throwable) {
                hideProgressDialog(this@RecyclableActivity)
                // localizedMessage can be null, so the string resource is used then.
                showToasty(this@RecyclableActivity, t.localizedMessage ?: getString(R.string.unexpected_server_error), TOASTY_ERROR)
            }
        })
    }

    private fun showResult(model: BarCodeModel?) {
        // The scan layout is hidden for every result, found or not.
        mBinding.layoutScan.isVisible = false
        mBinding.layoutResult.isVisible = true
        // A null model, from the 404 case, shows only txtNotFound; a model shows the recyclable
        // and map layouts instead.
        mBinding.txtNotFound.isVisible = model == null
        mBinding.layoutRecyclable.isVisible = model != null
        mBinding.layoutGoMap.isVisible = model != null
        // With no model, the detail views keep their earlier contents.
        if (model == null) return

        mBinding.txtName.text = model.material.name
        showImage(this, mBinding.imgMaterial, model.material.icon_full, true)
        // One recyclable flag picks both the text and the icon, so the two cannot disagree.
        mBinding.txtRecyclable.setText(if (model.recyclable) R.string.alert_recyclable else R.string.alert_not_recyclable)
        mBinding.imgResult.setImageResource(if (model.recyclable) R.drawable.ic_recyclable else R.drawable.ic_not_recyclable)
        // The material goes to the map the same way RecycleDetailActivity sends it.
        mBinding.viewGoMap.setOnClickListener {
            // The listener is replaced on each result, so it sends the latest scan's material, as
            // Gson JSON under EXTRA_JSON.
            gotoActivity(this, MapViewActivity::class.java, EXTRA_JSON to Gson().toJson(model.material))
        }
    }
}
