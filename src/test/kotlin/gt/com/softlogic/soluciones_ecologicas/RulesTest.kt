/*
 * Tests rules shared by all screens. Offline, no request is made and a toast warns unless the
 * check is silent. An error body that cannot be read shows the fallback text. API calls need the
 * token that login provides.
 */
package gt.com.softlogic.soluciones_ecologicas

import gt.com.softlogic.soluciones_ecologicas.activities.LoginActivity
import gt.com.softlogic.soluciones_ecologicas.apis.RetrofitClientInstance
import gt.com.softlogic.soluciones_ecologicas.global.isNoInternet
import gt.com.softlogic.soluciones_ecologicas.global.showResponseError
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import retrofit2.Response

class RulesTest : AppTest() {
    @Test
    fun offlineMakesNoRequestAndWarnsUnlessSilent() {
        // While offline, tapping login must show the no-internet toast, with no HUD and no
        // activity started.
        setOnline(false)
        val login = launch(LoginActivity::class.java)
        login.mBinding.editEmail.setText("ana@example.com")
        login.mBinding.editPassword.setText("secreto123")
        login.mBinding.cardLogin.performClick()
        assertEquals(app.getString(R.string.fui_no_internet), toast())
        assertFalse(login.mKProgressHUD.isShowing)
        assertNull(shadowOf(login).nextStartedActivity)
        ShadowToast.reset()
        // The silent check still returns true for offline but shows no toast. ShadowToast.reset
        // clears the earlier toast, so toast() must be null.
        assertTrue(isNoInternet(app, true))
        assertNull(toast())
    }

    @Test
    fun unreadableErrorBodyShowsTheFallbackText() {
        // An HTML body cannot be read as an error message, so the unexpected-server-error string
        // is shown.
        showResponseError(app, Response.error<Any>(500, "<html>Bad Gateway</html>".toResponseBody(null)))
        assertEquals(app.getString(R.string.unexpected_server_error), toast())
    }

    @Test
    fun requestsCarryTheTokenOnceLoggedIn() {
        // Before login the badges call gives 401. After loginAs, a new call made through
        // getInstance succeeds.
        assertEquals(401, RetrofitClientInstance.getInstance().getMyBadges().execute().code())
        loginAs("carlos@example.com", "clave456")
        assertTrue(RetrofitClientInstance.getInstance().getMyBadges().execute().isSuccessful)
    }
}
