/*
 * Shows one recycling material's detail from a MaterialsInfo parsed out of the launching intent:
 * header color, title and full picture. The map view turns the same object back into JSON and
 * opens MapViewActivity with it under EXTRA_JSON.
 */
package gt.com.softlogic.soluciones_ecologicas.activities

import com.google.gson.Gson
import gt.com.softlogic.soluciones_ecologicas.databinding.ActivityRecycleDetailBinding
import gt.com.softlogic.soluciones_ecologicas.global.EXTRA_JSON
import gt.com.softlogic.soluciones_ecologicas.global.TOASTY_ERROR
import gt.com.softlogic.soluciones_ecologicas.global.gotoActivity
import gt.com.softlogic.soluciones_ecologicas.global.parseColor
import gt.com.softlogic.soluciones_ecologicas.global.parseJsonObject
import gt.com.softlogic.soluciones_ecologicas.global.showImage
import gt.com.softlogic.soluciones_ecologicas.global.showToasty
import gt.com.softlogic.soluciones_ecologicas.structures.MaterialsInfo

class RecycleDetailActivity :
    BaseActivity<ActivityRecycleDetailBinding>({ ActivityRecycleDetailBinding.inflate(it) }) {
    override fun initView() {
        val info = parseJsonObject(intent, MaterialsInfo::class.java)
        // When no info can be parsed, an error toast is shown and the screen closes. The return is
        // needed because finish() does not stop this method, so the null info would otherwise be
        // used below.
        if (info == null) {
            showToasty(this, "Invalid Info", TOASTY_ERROR)
            finish()
            return
        }

        mBinding.layoutHeader.setBackgroundColor(parseColor(info.color))
        mBinding.txtTitle.text = info.name
        showImage(this, mBinding.imgPicture, info.picture_full)
        mBinding.viewGoMap.setOnClickListener {
            gotoActivity(
                this,
                MapViewActivity::class.java,
                EXTRA_JSON to Gson().toJson(info)
            )
        }
    }

    override fun activityFinish() {
        finish()
    }
}
