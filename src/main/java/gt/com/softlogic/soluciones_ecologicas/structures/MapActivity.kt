package gt.com.softlogic.soluciones_ecologicas.structures

import android.net.Uri

class MapActivity {
    var id = 0
    var name = ""
    var icon = ""
    var enabled = false

    val iconUri: Uri
        get() {
            return Uri.parse("file:///android_asset/map_activities/$icon.png")
        }
}
