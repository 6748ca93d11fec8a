/*
 * Robolectric tests of the recycling-game screen, one for a logged-in player and one for a guest.
 * Each test goes through the activity's binding. open waits until the badge and ranking lists are
 * filled. setLocation plants a GPS fix that a check-in can use. sharedText reads the text out of
 * the chooser Intent that a share action starts. The player test needs this order: the first
 * check-in has no fix, then a fix is set, then the check-in succeeds and its result is shared.
 */
package gt.com.softlogic.soluciones_ecologicas

import android.app.AlertDialog
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.widget.TextView
import gt.com.softlogic.soluciones_ecologicas.activities.PlayRecyclingActivity
import gt.com.softlogic.soluciones_ecologicas.activities.PlayRecyclingInfoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

class PlayRecyclingTest : AppTest() {
    private fun open(): PlayRecyclingActivity {
        val play = launch(PlayRecyclingActivity::class.java)
        // Asserting only once there are 5 badge rows and 3 ranking rows keeps the assertions from
        // running against lists that are still empty.
        waitUntil { play.mBinding.recyclerViewBadge.adapter!!.itemCount == 5 && play.mBinding.recyclerViewRanking.adapter!!.itemCount == 3 }
        return play
    }

    /**
     * Only the latitude varies between calls; the longitude stays at -90.5070. The fix goes on the
     * GPS provider of Robolectric's shadow LocationManager, which the fused-location stub asks
     * first.
     */
    private fun setLocation(latitude: Double) = shadowOf(app.getSystemService(LocationManager::class.java))
        .setLastKnownLocation(LocationManager.GPS_PROVIDER, Location("gps").also { it.latitude = latitude; it.longitude = -90.5070 })

    private fun sharedText(play: PlayRecyclingActivity): String? {
        // nextStartedActivity takes the Intent off the queue, so each call reads the next share
        // that was started.
        val chooser = shadowOf(play).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser carries the ACTION_SEND Intent in EXTRA_INTENT, and the subject of that
        // Intent must be the app name.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(app.getString(R.string.app_name), send.getStringExtra(Intent.EXTRA_SUBJECT))
        return send.getStringExtra(Intent.EXTRA_TEXT)
    }

    @Test
    fun playerSeesBadgesAndRankingChecksInAndShares() {
        loginAs("ana@example.com", "secreto123")
        val play = open()
        val b = play.mBinding
        assertEquals("Ana López", b.txtUserName.text.toString())
        assertEquals("120 puntos", b.txtUserPoints.text.toString())
        val yellow = app.getColor(R.color.yellow_color)
        // Only the first three badge names are expected in the yellow colour; the last two are
        // expected in another colour.
        assertEquals(listOf(true, true, true, false, false),
            (0 until 5).map { b.recyclerViewBadge.row(it).findViewById<TextView>(R.id.txtName).currentTextColor == yellow })
        assertEquals(listOf("1 - María García", "2 - Ana López", "3 - Carlos Pérez"), b.recyclerViewRanking.texts(R.id.txtName))
        b.btnShare.performClick()
        assertEquals("Estoy en ranking 2", sharedText(play))

        // No fix exists yet, so this check-in must end in the unable-to-get-location toast.
        b.cardCheckIn.performClick()
        waitUntil { true }
        assertEquals(app.getString(R.string.alert_unable_to_get_location), toast())
        setLocation(14.6350)
        b.cardCheckIn.performClick()
        // A successful check-in raises the points from 120 to 130, which matches the "+10 puntos"
        // in the shared text.
        waitUntil { b.txtUserPoints.text.toString() == "130 puntos" }
        assertEquals("130 puntos", b.txtUserPoints.text.toString())
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        // The message is the place name, then the share question on its own line. The positive
        // button starts the share.
        assertEquals("Punto Verde Zona 1\n" + app.getString(R.string.share_confirm), shadowOf(dialog).message)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil { true }
        assertEquals("Hoy hice check-in en Punto Verde Zona 1 (+10 puntos)", sharedText(play))

        b.btnInfo.performClick()
        val info = follow(play, PlayRecyclingInfoActivity::class.java).mBinding.recyclerViewRanking
        assertEquals(listOf("Brote", "Árbol", "Bosque", "Guardián", "Planeta"), info.texts(R.id.txtName))
    }

    @Test
    fun guestSeesTheRankingButMustLogInToCheckIn() {
        // There is no loginAs call, so the screen opens as a guest.
        val play = open()
        val b = play.mBinding
        assertEquals("Inicia sesión para participar", b.txtUserName.text.toString())
        assertEquals("", b.txtUserPoints.text.toString())
        assertFalse(b.btnShare.isShown)
        assertEquals("1 - María García", b.recyclerViewRanking.texts(R.id.txtName)[0])
        setLocation(14.6350)
        // Even with a fix set, a guest check-in only shows the login toast, with no progress HUD
        // and no dialog.
        b.cardCheckIn.performClick()
        waitUntil { true }
        assertEquals(app.getString(R.string.alert_login_for_check_in), toast())
        assertFalse(play.mKProgressHUD.isShowing)
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
    }
}
