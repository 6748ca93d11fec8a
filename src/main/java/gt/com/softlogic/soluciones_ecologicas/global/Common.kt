/*
 * Extension helpers shared by the app's screens: toasts and debug logs built with printf-style
 * formatting, a connectivity check, a progress overlay kept on BaseActivity, modal OK and yes/no
 * dialogs, activity launches that copy typed Pair values into Intent extras, RecyclerView layout
 * setup, input feedback (shake and keyboard), and hex color parsing. The progress helpers act only
 * when the receiver is a BaseActivity. There, showProgressDialog creates the overlay once and
 * reuses it, so hideProgressDialog dismisses that same instance.
 */
package gt.com.softlogic.soluciones_ecologicas.global

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.annotation.ColorInt
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.kaopiz.kprogresshud.KProgressHUD
import gt.com.softlogic.soluciones_ecologicas.R
import gt.com.softlogic.soluciones_ecologicas.activities.BaseActivity
import java.io.Serializable

fun Context.showToast(msg: String, vararg args: Any?) {
    // The message is always run through String.format, so a literal percent sign must be written
    // as %%, even when no args are passed.
    val formattedMessage: String = java.lang.String.format(msg, *args)
    Toast.makeText(this, formattedMessage, Toast.LENGTH_LONG).show()
}

fun Context.isInternetConnected(): Boolean {
    val connectivityManager = this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // From API 23 (M) the check reads the active network's capabilities; older versions fall back
    // to the deprecated NetworkInfo type.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val network = connectivityManager.activeNetwork ?: return false
        val networkCapabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
        // Only Wi-Fi, cellular or Ethernet count as connected, so a network with any other
        // transport returns false; a missing active network or missing capabilities also returns
        // false.
        return when {
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
            else -> false
        }
    } else {
        @Suppress("DEPRECATION") val activeNetwork = connectivityManager.activeNetworkInfo ?: return false
        return when (activeNetwork.type) {
            ConnectivityManager.TYPE_WIFI -> true
            ConnectivityManager.TYPE_MOBILE -> true
            ConnectivityManager.TYPE_ETHERNET -> true
            else -> false
        }
    }
}

fun Context.showProgressDialog(label: String = "") {
    if (this is BaseActivity) {
        // The work is posted to the UI thread so callers on background threads can show the
        // overlay.
        this.runOnUiThread {
            // The overlay is built only on first use and stored on the activity; later calls reuse
            // it and just change the label.
            if (this.getMKProgressHUD() == null) {
                this.setMKProgressHUD(KProgressHUD.create(this, KProgressHUD.Style.SPIN_INDETERMINATE)
                        .setDimAmount(0.6f)
                        .setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary)))
            }
            // A blank or whitespace-only label, e.g. "  ", is passed as null instead of the text.
            getMKProgressHUD()?.setLabel(if (label.trim().isEmpty()) null else label)?.show()
        }
    }
}

fun Context.hideProgressDialog() {
    if (this is BaseActivity) {
        // isShowing is read on the calling thread, and only then is dismiss posted to the UI
        // thread.
        if (this.getMKProgressHUD() != null && this.getMKProgressHUD()!!.isShowing) {
            this.runOnUiThread {
                this.getMKProgressHUD()?.dismiss()
            }
        }
    }
}

/**
 * The dialog cannot be cancelled with back or an outside tap. A null listener still lets the OK
 * button close the dialog.
 */
fun Context.showAlertDialog(strMessage: String, listener: DialogInterface.OnClickListener? = null) {
    AlertDialog.Builder(this)
            .setCancelable(false)
            .setMessage(strMessage)
            .setPositiveButton(getString(R.string.ok), listener)
            .show()
}

/**
 * Only the yes button runs the listener; no just closes the dialog.
 */
fun Context.showConfirmDialog(strMessage: String, listener: DialogInterface.OnClickListener) {
    AlertDialog.Builder(this)
            .setCancelable(false)
            .setMessage(strMessage)
            .setPositiveButton(getString(R.string.yes), listener)
            .setNegativeButton(getString(R.string.no), null)
            .show()
}

fun <T : AppCompatActivity> Context.gotoActivity(activity: Class<T>, vararg args: Pair<String, Any>) {
    val intent = Intent(this, activity)
    // Each value is put as an extra by its runtime type, and arrays go in as Serializable. A value
    // of any other type, e.g. a List, is not added to the Intent.
    args.forEach { arg ->
        when (arg.second) {
            is Int -> intent.putExtra(arg.first, arg.second as Int)
            is String -> intent.putExtra(arg.first, arg.second as String)
            is Boolean -> intent.putExtra(arg.first, arg.second as Boolean)
            is Long -> intent.putExtra(arg.first, arg.second as Long)
            is Float -> intent.putExtra(arg.first, arg.second as Float)
            is Double -> intent.putExtra(arg.first, arg.second as Double)
            is Array<*> -> intent.putExtra(arg.first, arg.second as Serializable)
        }
    }
    this.startActivity(intent)
}

fun <T : AppCompatActivity> Context.gotoActivityClear(activity: Class<T>, vararg args: Pair<String, Any>) {
    val intent = Intent(this, activity)
    args.forEach { arg ->
        when (arg.second) {
            is Int -> intent.putExtra(arg.first, arg.second as Int)
            is String -> intent.putExtra(arg.first, arg.second as String)
            is Boolean -> intent.putExtra(arg.first, arg.second as Boolean)
            is Long -> intent.putExtra(arg.first, arg.second as Long)
            is Float -> intent.putExtra(arg.first, arg.second as Float)
            is Double -> intent.putExtra(arg.first, arg.second as Double)
            is Array<*> -> intent.putExtra(arg.first, arg.second as Serializable)
        }
    }
    // NEW_TASK together with CLEAR_TASK clears the existing task, so the started activity becomes
    // its only activity and back cannot return to earlier screens.
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    this.startActivity(intent)
}

fun myLog(message: String, vararg args: Any?) {
    // Same format rule as showToast: the message is a format string, so a literal % must be
    // written as %%.
    val formattedMessage: String = java.lang.String.format(message, *args)
    Log.d("MyLog", formattedMessage)
}

//Normal recycler view

fun Context.setupRecyclerView(recyclerView: RecyclerView, vararg args: Any?): RecyclerView {
    // The cache keeps up to 20 off-screen item views before they are recycled.
    recyclerView.setHasFixedSize(true)
    recyclerView.setItemViewCacheSize(20)
    // Only whether args is empty matters, never what it holds: no args gives a vertical list with
    // dividers, and any args, e.g. (true), give a 2-column grid.
    if (args.isEmpty()) {
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.addItemDecoration(DividerItemDecoration(recyclerView.context, DividerItemDecoration.VERTICAL))     //  to add barrier between items
    } else {
        recyclerView.layoutManager = GridLayoutManager(this, 2)                                          // to create grid of recyclerview (second param of GridLayoutManager () sets the number of columns)
    }
    return recyclerView
}

fun Context.setShakeAnimation(view: View) {
    // This asks the parent to treat the view as its focused child, so a scrolling parent can bring
    // it into view before the shake.
    view.parent.requestChildFocus(view, view)
    // Shakes for 200 ms, repeated 2 times.
    YoYo.with(Techniques.Shake).duration(200).repeat(2).playOn(view)
    if (view is EditText) {
        showKeyboard(view)
    }
}

fun Context.showKeyboard(editText: EditText) {
    try {
        editText.requestFocus()
        val imm: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
        // Places the cursor after the last character of the existing text.
        editText.setSelection(editText.text.toString().length)
    } catch (exception: Exception) {
        exception.printStackTrace()
    }
}

fun Context.hideKeyboard() {
    try {
        val inputMethodManager: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // For a context that is not an Activity, the window token passed here is null.
        inputMethodManager.hideSoftInputFromWindow((this as? Activity)?.window?.decorView?.windowToken, 0)
    } catch (exception: Exception) {
        exception.printStackTrace()
    }
}

/**
 * Parses only 7-character "#RRGGBB" strings, e.g. "#FF0000" gives red; "#F00" or the 9-character
 * "#80FF0000" give black.
 */
@ColorInt
fun parseColor(strColor: String): Int = if (strColor.length == 7 && strColor.startsWith("#"))
    Color.parseColor(strColor)
else
    Color.BLACK
