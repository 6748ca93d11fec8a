/*
 * Launch screen that shows a version label and asks Dexter to check the INTERNET and
 * ACCESS_NETWORK_STATE permissions. Once Dexter reports back, it moves on to MainActivity whatever
 * the result. If any permission is permanently denied, it first shows an error toast. Rationale
 * prompts are skipped by continuing the request straight away. Because activityFinish is empty,
 * the back key does not close this screen.
 */
package gt.com.softlogic.soluciones_ecologicas.activities

import android.Manifest
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import gt.com.softlogic.soluciones_ecologicas.R
import gt.com.softlogic.soluciones_ecologicas.databinding.ActivityDispatchBinding
import gt.com.softlogic.soluciones_ecologicas.global.TOASTY_ERROR
import gt.com.softlogic.soluciones_ecologicas.global.gotoActivity
import gt.com.softlogic.soluciones_ecologicas.global.showToasty

class DispatchActivity : BaseActivity<ActivityDispatchBinding>({
    ActivityDispatchBinding.inflate(
        it
    )
}) {

    override fun initView() {
        mBinding.txtVersion.text = "v2.2.0"
        // onSameThread makes Dexter deliver the listener callbacks on the calling thread rather
        // than a background one.
        Dexter.withContext(this)
            .withPermissions(
                Manifest.permission.INTERNET,
                Manifest.permission.ACCESS_NETWORK_STATE
            )
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport?) {

                    // A null report skips the warning but still navigates, so the user is never
                    // blocked here.
                    if (report != null && report.isAnyPermissionPermanentlyDenied) {
                        showToasty(this@DispatchActivity, R.string.alert_not_allowed_all_permissions, TOASTY_ERROR)
                    }
                    gotoNextActivity()
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>?,
                    token: PermissionToken?
                ) {
                    // Continuing the request without explaining it sends the flow straight back
                    // into the permission check.
                    token?.continuePermissionRequest()
                }
            }).onSameThread().check()
    }

    private fun gotoNextActivity() {
        gotoActivity(
            this,
            MainActivity::class.java
        )
    }

    // Left empty on purpose, since BaseActivity routes back presses here, so back does nothing on
    // this screen.
    override fun activityFinish() {

    }
}
