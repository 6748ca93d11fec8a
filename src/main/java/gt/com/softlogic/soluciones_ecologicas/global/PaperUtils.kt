/*
 * Wraps the default Paper book so that writes, reads and deletes under the keys below never throw;
 * any failure is printed and then dropped.
 */
package gt.com.softlogic.soluciones_ecologicas.global

import io.paperdb.Paper

const val PAPER_AUTH_MODEL = "PAPER_AUTH_MODEL"
const val PAPER_BADGE_LIST = "PAPER_BADGE_LIST"
const val PAPER_MY_POINTS = "PAPER_MY_POINTS"
const val PAPER_MY_RANKING = "PAPER_MY_RANKING"
const val PAPER_RANKING_LIST = "PAPER_RANKING_LIST"
const val PAPER_MAP_FILTERS = "PAPER_MAP_FILTERS"
const val PAPER_MAP_LIST = "PAPER_MAP_LIST"
const val PAPER_MAP_ACTIVITY = "PAPER_MAP_ACTIVITY"
const val PAPER_MATERIAL_LIST = "PAPER_MATERIAL_LIST"

fun paperWrite(key: String, value: Any) {
    try {
        Paper.book().write(key, value)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Returns defaultValue when the key is absent, when it was stored as null, or when the read
 * throws.
 */
fun <T> paperRead(key: String, defaultValue: T): T {
    var value = defaultValue
    try {
        val r: T? = Paper.book().read<T>(key, defaultValue)
        if (r != null) {
            value = r
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return value
}

fun paperDelete(key: String) {
    try {
        Paper.book().delete(key)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
