/*
 * Shows one image whose URL arrives in the launching intent under EXTRA_URL.
 */
package gt.com.softlogic.soluciones_ecologicas.activities

import gt.com.softlogic.soluciones_ecologicas.databinding.ActivityPhotoViewerBinding
import gt.com.softlogic.soluciones_ecologicas.global.EXTRA_URL
import gt.com.softlogic.soluciones_ecologicas.global.showImage

class PhotoViewerActivity : BaseActivity<ActivityPhotoViewerBinding>({ ActivityPhotoViewerBinding.inflate(it) }) {

    override fun initView() {
        val url = intent.getStringExtra(EXTRA_URL)
        // Without a URL the screen stays empty and nothing is loaded.
        if(url != null) {
            showImage(this, mBinding.imgPhoto, url)
        }
    }

    override fun activityFinish() {
        finish()
    }

}
