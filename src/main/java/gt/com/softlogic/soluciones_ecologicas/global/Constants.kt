/*
 * App-wide constants: the server base URL, a news-image URL built from it, a contact number, an
 * external link and two Intent extra keys.
 */
package gt.com.softlogic.soluciones_ecologicas.global

class Constants {
    companion object {
        const val API_URL = "https://app.greenapp.example/"
        const val IMAGE_URL = "${API_URL}storage/news/"
        const val CONTACT_PHONE = "595000000000"
        const val REUSE_URL = "https://www.pinterest.com/example_account/reutilizar/"
        val EXTRA_URL = "EXTRA_URL"
        val EXTRA_JSON = "EXTRA_JSON"
    }
}
