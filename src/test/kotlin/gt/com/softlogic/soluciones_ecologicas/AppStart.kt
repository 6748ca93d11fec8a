package gt.com.softlogic.soluciones_ecologicas

import android.graphics.Bitmap
import android.graphics.Canvas
import gt.com.softlogic.soluciones_ecologicas.activities.DispatchActivity
import gt.com.softlogic.soluciones_ecologicas.activities.MainActivity
import java.io.File
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The app's start on this machine, where Robolectric is its host: boots the backend replacement, points the app
 * at it, grants what the device's user would (all through AppTest), launches DispatchActivity, follows it to
 * MainActivity and writes a picture of that screen to target/screens/main.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class AppStart : AppTest() {
    @Test
    fun start() {
        val main = follow(launch(DispatchActivity::class.java), MainActivity::class.java)

        val screen = main.window.decorView
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        val file = File("target/screens/main.png")
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("App started against ${server.url()}; screen written to ${file.absolutePath}")
    }
}
