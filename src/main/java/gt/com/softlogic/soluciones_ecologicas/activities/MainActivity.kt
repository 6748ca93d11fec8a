/*
 * Builds the home screen, where six menu tiles and a contact icon log a screen-view event to
 * Firebase Analytics and open another screen. The fourth tile first asks for camera and vibrate
 * permissions through Dexter and logs only once both are granted. The header shows the stored
 * user's name or a login prompt; tapping it either opens login or, after confirmation, deletes the
 * stored auth record and redraws itself. Back needs two presses within three seconds to finish,
 * using the time of the previous press.
 */
package gt.com.softlogic.soluciones_ecologicas.activities

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import gt.com.softlogic.soluciones_ecologicas.ApplicationClass
import gt.com.softlogic.soluciones_ecologicas.R
import gt.com.softlogic.soluciones_ecologicas.databinding.ActivityMainBinding
import gt.com.softlogic.soluciones_ecologicas.global.PAPER_AUTH_MODEL
import gt.com.softlogic.soluciones_ecologicas.global.TOASTY_ERROR
import gt.com.softlogic.soluciones_ecologicas.global.TOASTY_NORMAL
import gt.com.softlogic.soluciones_ecologicas.global.gotoActivity
import gt.com.softlogic.soluciones_ecologicas.global.paperDelete
import gt.com.softlogic.soluciones_ecologicas.global.paperRead
import gt.com.softlogic.soluciones_ecologicas.global.showConfirmDialog
import gt.com.softlogic.soluciones_ecologicas.global.showToasty
import gt.com.softlogic.soluciones_ecologicas.models.AuthModel

class MainActivity : BaseActivity<ActivityMainBinding>(ActivityMainBinding::inflate) {

    companion object {
        /**
         * Inserted into the WhatsApp send link as the phone query parameter.
         */
        private const val CONTACT_PHONE = "595900000000"
        /**
         * Window in milliseconds within which a second back press closes the screen.
         */
        private const val BACK_PRESS_TIME_INTERVAL = 3000L
    }

    /**
     * Epoch milliseconds of the last back press that only warned; starting at zero makes the first
     * press just warn.
     */
    private var mPrevBackPressed = 0L

    /**
     * Sends SCREEN_VIEW with the given label as SCREEN_NAME; the menu actions call this before
     * navigating.
     */
    fun recordAnalytics(event: String) {
        ApplicationClass.firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            param(FirebaseAnalytics.Param.SCREEN_NAME, event)
        }
    }

    override fun initView() {
        mBinding.viewMenu1.setOnClickListener {
            recordAnalytics("Mapa")
            gotoActivity(this, MapActivitiesActivity::class.java)
        }
        mBinding.viewMenu2.setOnClickListener {
            recordAnalytics("Jugá Reciclando")
            gotoActivity(this, PlayRecyclingActivity::class.java)
        }
        mBinding.viewMenu3.setOnClickListener {
            recordAnalytics("Reciclá")
            gotoActivity(this, RecycleActivity::class.java)
        }
        mBinding.viewMenu4.setOnClickListener {
            // The Dexter listener below decides whether RecyclableActivity opens; onSameThread
            // delivers its callbacks on the calling thread.
            Dexter.withContext(this)
                .withPermissions(
                    Manifest.permission.CAMERA,
                    Manifest.permission.VIBRATE
                )
                .withListener(object : MultiplePermissionsListener {
                    override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                        // A permanent denial only shows an error; the grant check below runs
                        // independently of it.
                        if (report?.isAnyPermissionPermanentlyDenied == true) {
                            showToasty(this@MainActivity, R.string.alert_not_allowed_all_permissions, TOASTY_ERROR)
                        }
                        if (report?.areAllPermissionsGranted() == true) {
                            recordAnalytics("¿Es reciclable?")
                            gotoActivity(this@MainActivity, RecyclableActivity::class.java)
                        }
                    }
                    override fun onPermissionRationaleShouldBeShown(
                        permissions: MutableList<PermissionRequest>?,
                        token: PermissionToken?
                    ) {
                        // Goes straight on to the system prompt without showing an explanation
                        // first.
                        token?.continuePermissionRequest()
                    }
                }).onSameThread().check()
        }
        mBinding.viewMenu5.setOnClickListener {
            recordAnalytics("Eco hogar")
            gotoActivity(this, ReuseActivity::class.java)
        }
        mBinding.viewMenu6.setOnClickListener {
            recordAnalytics("Eco gestor")
            gotoActivity(this, EcoManagerActivity::class.java)
        }

        mBinding.imgContact.setOnClickListener {
            recordAnalytics("Contáctenos")
            openWhatsAppChat()
        }

        refreshUser()
    }

    private fun refreshUser() {
        // Read once and captured by the click listener, so the listener's branch reflects the
        // state at this call; an empty name is treated as logged out.
        val userName = paperRead(PAPER_AUTH_MODEL, AuthModel()).nombre
        mBinding.txtUserName.text = userName.ifEmpty { getString(R.string.login) }
        mBinding.layoutUser.setOnClickListener {
            // With no name, a tap opens LoginActivity; with a name, confirming deletes the auth
            // record and calls refreshUser again, which rereads the record and relabels the
            // header.
            if (userName.isEmpty()) gotoActivity(this, LoginActivity::class.java)
            else
                showConfirmDialog(this, R.string.logout_confirm) { _, _ ->
                    paperDelete(PAPER_AUTH_MODEL)
                    refreshUser()
                }
        }
    }

    // Opens a WhatsApp chat with the contact number, if WhatsApp is installed
    private fun openWhatsAppChat() {
        val uri = Uri.parse(
            "https://api.whatsapp.com/send?phone=$CONTACT_PHONE&text=Al ver la APP me interesa conocer más sobre sus servicios y como contribuir al medio ambiente"
        )
        try {
            // Only used to throw NameNotFoundException when the WhatsApp package is absent, which
            // skips the intent and lands in the catch.
            packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES)
            val sendIntent = Intent(Intent.ACTION_VIEW)
            sendIntent.data = uri
            startActivity(sendIntent)
        } catch (e: PackageManager.NameNotFoundException) {
            showToasty(this, "Whatsapp no instalado en el teléfono", TOASTY_ERROR)
            e.printStackTrace()
        }
    }

    override fun activityFinish() {
        // Example: a warning at 8500 ms and a press at 10000 ms gives 1500 < 3000, so the activity
        // finishes; a press at 12000 ms instead gives 3500, which warns again and resets the
        // timestamp.
        if (System.currentTimeMillis() - mPrevBackPressed < BACK_PRESS_TIME_INTERVAL)
            finish()
        else {
            showToasty(this, R.string.alert_press_again_to_exit, TOASTY_NORMAL)
            mPrevBackPressed = System.currentTimeMillis()
        }
    }
}
