/*
 * Turns JSON into objects with Gson, also when the JSON comes from an Intent extra under
 * EXTRA_JSON, and validates color and email strings; each helper also exists as an extension.
 */
package gt.com.softlogic.soluciones_ecologicas.global

import android.content.Intent
import android.graphics.Color
import android.util.Patterns
import com.google.gson.Gson

const val EXTRA_JSON = "EXTRA_JSON"
const val EXTRA_URL = "EXTRA_URL"

fun <T> parseJsonObject(json: String?, tClass: Class<T>): T? {
    // Null or empty input returns null without calling Gson, and malformed JSON is caught and also
    // gives null.
    if (json == null || json.isEmpty()) return null
    return try {
        val gson = Gson()
        // Gson sets fields reflectively, so read-only val fields in the models still receive
        // parsed values.
        gson.fromJson(json, tClass)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

fun <T> parseJsonObject(intent: Intent?, tClass: Class<T>): T? {
    return parseJsonObject(intent?.getStringExtra(EXTRA_JSON), tClass)
}

/**
 * Without this JVM name, the extension would compile to the same static signature as the
 * two-argument overload and clash with it; the same applies below.
 */
@JvmName("parseJsonObjectOf")
fun <T> Intent.parseJsonObject(tClass: Class<T>): T? = parseJsonObject(this, tClass)

fun parseColor(strColor: String): Int {
    // Only seven-character strings that begin with # reach Color.parseColor, so "#1A2B3C" is
    // parsed while "1A2B3C" and "#FF1A2B3C" give black.
    return if ((strColor.length == 7) && (strColor.startsWith("#"))) {
        Color.parseColor(strColor)
    } else {
        Color.BLACK
    }
}

@JvmName("parseColorOf")
fun String.parseColor(): Int = parseColor(this)

fun isInvalidEmail(value: String): Boolean {
    return !Patterns.EMAIL_ADDRESS.matcher(value).matches()
}

@JvmName("isInvalidEmailOf")
fun String.isInvalidEmail(): Boolean = isInvalidEmail(this)
