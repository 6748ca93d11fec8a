package gt.com.softlogic.soluciones_ecologicas.structures

import android.net.Uri

class BadgeInfo {
    val id = 0
    val active = false
    val name = ""
    val description = ""
    val icon = ""
    val order = 0

    val iconUri: Uri
        get() {
            return Uri.parse("file:///android_asset/badges/$icon.png")
        }
}
