package gt.com.softlogic.soluciones_ecologicas

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import backend.BackendServer
import gt.com.softlogic.soluciones_ecologicas.global.paperWrite
import gt.com.softlogic.soluciones_ecologicas.models.AuthModel
import com.google.gson.Gson
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast

/**
 * What every test shares: the backend replacement behind the app's own Retrofit client, a device that is online
 * and has granted the app's permissions, and waiting for the app's requests as a user would.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var server: BackendServer
    val app: Context get() = RuntimeEnvironment.getApplication()

    @Before
    fun startDevice() {
        server = BackendServer.start()
        System.setProperty("api.url", server.url())
        // Paper keeps its book (and its folder) across the tests of one sandbox: start each with an empty cache.
        io.paperdb.Paper.book().destroy()
        setOnline(true)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.CAMERA,
            Manifest.permission.VIBRATE, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
    }

    @After
    fun stopServer() = server.stop()

    fun setOnline(online: Boolean) {
        val manager = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (online) shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    /** Runs the main looper until the app's request has answered and [done] holds. */
    fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done() || System.currentTimeMillis() > end) break
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun <T : Activity> launch(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent ?: Intent(app, cls)).setup().get()

    /** The activity that [from] started last, launched the way the system would. */
    fun <T : Activity> follow(from: Activity, cls: Class<T>): T {
        val next = shadowOf(from).nextStartedActivity
        org.junit.Assert.assertEquals(cls.name, next?.component?.className)
        return launch(cls, next)
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    /** Row [i] of a list, scrolled into view. */
    fun androidx.recyclerview.widget.RecyclerView.row(i: Int): android.view.View {
        scrollToPosition(i)
        shadowOf(Looper.getMainLooper()).idle()
        return findViewHolderForAdapterPosition(i)!!.itemView
    }

    /** The text of view [id] in every row of a list. */
    fun androidx.recyclerview.widget.RecyclerView.texts(id: Int) =
        (0 until adapter!!.itemCount).map { row(it).findViewById<android.widget.TextView>(id).text.toString() }

    /** A form check stopped at [field]: it has the focus and shows the error text [resId]. */
    fun assertAsked(field: android.widget.EditText, resId: Int) {
        org.junit.Assert.assertTrue(field.isFocused)
        org.junit.Assert.assertEquals(app.getString(resId), field.error?.toString())
    }

    /** Logs in as a seed user of the backend replacement, storing the AuthModel as the login screen does. */
    fun loginAs(email: String, password: String) {
        val body = Gson().toJson(mapOf("email" to email, "password" to password, "device_name" to "Android"))
        val connection = java.net.URL(server.url() + "api/auth/token").openConnection() as java.net.HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(body.toByteArray()) }
        paperWrite("PAPER_AUTH_MODEL", Gson().fromJson(connection.inputStream.reader(), AuthModel::class.java))
    }
}
