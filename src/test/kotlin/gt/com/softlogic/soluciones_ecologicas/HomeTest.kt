/*
 * Robolectric tests of the start screen and main menu, each starting from AppTest's online device
 * and empty cache. They check the dispatch screen's version label and its permission request
 * through Dexter's permission screen, that each menu tile starts its own screen, the user label's
 * login and logout, and the double back press to exit. Each test drives views with performClick
 * and reads started activities and toasts from Robolectric's shadows.
 */
package gt.com.softlogic.soluciones_ecologicas

import android.Manifest.permission.ACCESS_NETWORK_STATE
import android.Manifest.permission.INTERNET
import android.content.DialogInterface
import android.os.Looper
import com.karumi.dexter.DexterActivity
import gt.com.softlogic.soluciones_ecologicas.activities.*
import gt.com.softlogic.soluciones_ecologicas.global.paperRead
import gt.com.softlogic.soluciones_ecologicas.models.AuthModel
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

class HomeTest : AppTest() {
    @Test
    fun launchShowsVersionAsksPermissionsAndOpensMain() {
        // AppTest granted these permissions; denying them again makes the dispatch screen ask for
        // them.
        val device = shadowOf(RuntimeEnvironment.getApplication())
        device.denyPermissions(INTERNET, ACCESS_NETWORK_STATE)
        val dispatch = launch(DispatchActivity::class.java)
        assertEquals("v2.2.0", dispatch.mBinding.txtVersion.text.toString())
        val dexter = follow(dispatch, DexterActivity::class.java)
        val asked = shadowOf(dexter).lastRequestedPermission
        assertEquals(setOf(INTERNET, ACCESS_NETWORK_STATE), asked.requestedPermissions.toSet())
        device.grantPermissions(INTERNET, ACCESS_NETWORK_STATE)
        // Each 0 is PERMISSION_GRANTED, matching the grant just above so Dexter's answer and the
        // shadow app agree.
        dexter.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(0, 0))
        // Lets the work posted by the permission callback run before follow looks for the next
        // started activity.
        shadowOf(Looper.getMainLooper()).idle()
        follow(dispatch, MainActivity::class.java)
    }

    @Test
    fun tilesAndContactOpenTheirScreens() {
        val main = launch(MainActivity::class.java)
        val b = main.mBinding
        mapOf(
            b.viewMenu1 to MapActivitiesActivity::class.java, b.viewMenu2 to PlayRecyclingActivity::class.java,
            b.viewMenu3 to RecycleActivity::class.java, b.viewMenu4 to RecyclableActivity::class.java,
            b.viewMenu5 to ReuseActivity::class.java, b.viewMenu6 to EcoManagerActivity::class.java
        ).forEach { (tile, cls) ->
            tile.performClick()
            // nextStartedActivity removes the intent it returns, so each tile's check sees only
            // the start from its own click.
            assertEquals(cls.name, shadowOf(main).nextStartedActivity?.component?.className)
        }
        b.imgContact.performClick()
        assertEquals("Whatsapp no instalado en el teléfono", toast())
        // Null means the contact tap started nothing here and only showed the toast.
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun userLabelLogsInAndOut() {
        // A stored login before launch makes MainActivity open with the user's name on the label.
        loginAs("ana@example.com", "secreto123")
        val main = launch(MainActivity::class.java)
        assertEquals("Ana López", main.mBinding.txtUserName.text.toString())
        main.mBinding.layoutUser.performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Logout is confirmed in the cache: the stored model now has an empty token.
        assertEquals("", paperRead("PAPER_AUTH_MODEL", AuthModel()).token)
        assertEquals(app.getString(R.string.login), main.mBinding.txtUserName.text.toString())
        // Tapped again while logged out, the label opens the login screen instead of the logout
        // dialog.
        main.mBinding.layoutUser.performClick()
        follow(main, LoginActivity::class.java)
    }

    @Test
    fun backOnceWarnsTwiceExits() {
        val main = launch(MainActivity::class.java)
        // The first press only warns; the second, right after, finishes the activity.
        main.onBackPressed()
        assertEquals(app.getString(R.string.alert_press_again_to_exit), toast())
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }
}
