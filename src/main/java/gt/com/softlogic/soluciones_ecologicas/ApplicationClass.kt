package gt.com.softlogic.soluciones_ecologicas

import android.app.Application
import com.google.firebase.analytics.FirebaseAnalytics
import io.paperdb.Paper

/**
 * Opens the Paper cache and the analytics instance that the screens log through.
 */
class ApplicationClass : Application() {

    companion object {
        lateinit var firebaseAnalytics: FirebaseAnalytics
    }

    override fun onCreate() {
        super.onCreate()
        Paper.init(this)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
    }
}
