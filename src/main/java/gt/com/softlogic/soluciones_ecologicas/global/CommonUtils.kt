/*
 * Shared helpers for toasts, the activity's progress overlay, alert and confirm dialogs, the soft
 * keyboard, Glide image loading, starting activities with extras, and turning Retrofit error
 * bodies into messages. Most are extensions on Context, View or EditText. Most extensions have a
 * top-level twin that takes the receiver as its first argument. Each twin carries a JvmName so
 * that its JVM signature does not clash with the static method generated for the extension.
 * isNoInternet and showResponseError both report through showToasty, and the progress helpers act
 * only when the context is a BaseActivity.
 */
package gt.com.softlogic.soluciones_ecologicas.global

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.signature.ObjectKey
import es.dmoral.toasty.Toasty
import gt.com.softlogic.soluciones_ecologicas.R
import gt.com.softlogic.soluciones_ecologicas.activities.BaseActivity
import gt.com.softlogic.soluciones_ecologicas.helpers.GlideApp
import java.io.Serializable
import org.json.JSONObject
import retrofit2.Response

/**
 * Type codes for showToasty; any value other than 1, 3 or 4 falls through to the info style.
 */
const val TOASTY_NORMAL = 1
const val TOASTY_INFO = 2
const val TOASTY_ERROR = 3
const val TOASTY_SUCCESS = 4

/**
 * Returns true when there is no usable connection, so callers use it as a guard. On API 23 and up,
 * a network counts when it has a Wi-Fi, cellular, Ethernet, Bluetooth or VPN transport; with no
 * active network the result stays false. Unless isSilent is set, a missing connection also shows
 * an error toast.
 */
fun Context.isNoInternet(isSilent: Boolean=false): Boolean {
    val connectivityManager = this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    var result = false
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        connectivityManager.activeNetwork?.let {
            val capabilities = connectivityManager.getNetworkCapabilities(it)
            result = capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                    || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                    || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)
                    || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN))
        }
    }else{
        val activeNetwork = connectivityManager.activeNetworkInfo
        if(activeNetwork!=null){
            result = activeNetwork.isConnected
        }
    }
    if (!result && !isSilent) {
        showToasty(R.string.fui_no_internet, TOASTY_ERROR)
    }
    return !result
}

@JvmName("isNoInternetOf")
fun isNoInternet(context: Context, isSilent: Boolean = false) = context.isNoInternet(isSilent)

fun Context.showToasty(resId: Int, type: Int = TOASTY_INFO){
    showToasty(getString(resId), type)
}

@JvmName("showToastyOf")
fun showToasty(context: Context, resId: Int, type: Int = TOASTY_INFO) = context.showToasty(resId, type)
/**
 * The when is an expression that yields the chosen Toasty toast, so the single show() call covers
 * every branch; every style uses a long duration.
 */
fun Context.showToasty(message: String, type: Int = TOASTY_INFO){
    when (type) {
        TOASTY_NORMAL ->  Toasty.normal(this, message,    Toast.LENGTH_LONG)
        TOASTY_ERROR ->   Toasty.error(this, message,     Toast.LENGTH_LONG)
        TOASTY_SUCCESS -> Toasty.success(this, message,   Toast.LENGTH_LONG)
        else ->           Toasty.info(this, message,      Toast.LENGTH_LONG)
    }.show()
}

@JvmName("showToastyOf")
fun showToasty(context: Context, message: String, type: Int = TOASTY_INFO) = context.showToasty(message, type)

/**
 * Does nothing unless the context is a BaseActivity. The isShowing check runs on the UI thread
 * together with show, so repeated calls do not show the overlay twice, and setCancellable(false)
 * is applied before each show.
 */
fun Context.showProgressDialog() {
    if (this is BaseActivity<*>) {
        runOnUiThread {
            if (!mKProgressHUD.isShowing) {
                mKProgressHUD.setCancellable(false)
                mKProgressHUD.show()
            }
        }
    }
}

@JvmName("showProgressDialogOf")
fun showProgressDialog(context: Context) = context.showProgressDialog()

/**
 * Unlike showProgressDialog, isShowing is read on the calling thread and only the dismiss is
 * posted to the UI thread.
 */
fun Context.hideProgressDialog() {
    if (this is BaseActivity<*>) {
        if (mKProgressHUD.isShowing) {
            runOnUiThread { mKProgressHUD.dismiss() }
        }
    }
}

@JvmName("hideProgressDialogOf")
fun hideProgressDialog(context: Context) = context.hideProgressDialog()

fun Context.showAlertDialog(resId: Int, listener: DialogInterface.OnClickListener?=null){
    showAlertDialog(getString(resId), listener)
}

/**
 * The dialog is cancellable only when no listener is given. When a caller passes a listener, back
 * presses and outside taps cannot close it, so the only way out is the OK button, which runs the
 * listener.
 */
fun Context.showAlertDialog(message: String, listener: DialogInterface.OnClickListener?=null){
    AlertDialog.Builder(this)
        .setCancelable(listener==null)
        .setMessage(message)
        .setPositiveButton(getString(R.string.ok), listener)
        .show()
}

fun Context.showConfirmDialog(resId: Int, listener: DialogInterface.OnClickListener){
    showConfirmDialog(getString(resId), listener)
}

@JvmName("showConfirmDialogOf")
fun showConfirmDialog(context: Context, resId: Int, listener: DialogInterface.OnClickListener) =
    context.showConfirmDialog(resId, listener)

/**
 * Not cancellable: the user must choose yes, which runs listener, or no, which just closes the
 * dialog because its listener is null.
 */
fun Context.showConfirmDialog(message: String, listener: DialogInterface.OnClickListener){
    AlertDialog.Builder(this)
        .setCancelable(false)
        .setMessage(message)
        .setPositiveButton(getString(R.string.yes), listener)
        .setNegativeButton(getString(R.string.no), null)
        .show()
}

fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Hides the keyboard for the view that holds focus in an Activity and clears that focus; any other
 * context, or no focused view, does nothing.
 */
fun Context.hideKeyboard() {
    if (this is Activity) {
        val view = this.currentFocus
        view?.let { v ->
            val imm = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(v.windowToken, 0)
            v.clearFocus()
        }
    }
}

/**
 * Focuses the field, asks for the keyboard and puts the cursor after the last character. A
 * non-zero resId also sets that string as the field's error; 0 means no error.
 */
fun EditText.showKeyboard(resId: Int=0) {
    requestFocus()
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)

    setSelection(text.toString().length)

    if(resId!=0) {
        error = context.getString(resId)
    }
}

@JvmName("showKeyboardOf")
fun showKeyboard(editText: EditText, resId: Int = 0) = editText.showKeyboard(resId)

fun Context.showImage(imgView: ImageView, path: Any, isIcon: Boolean=false) {
    var requestOptions = if(isIcon) {
        RequestOptions()
            .error(R.drawable.ic_default_icon)
    }else {
        RequestOptions()
            .error(R.drawable.ic_default_image)
    }

    var isUrl = false
    if(path is String) {
        if(path.isEmpty()){
            return
        }
        if (path.startsWith("http://") || path.startsWith("https://")) {
            isUrl = true
        }
    }
    // The spinner is tinted with colorPrimary, using BlendModeColorFilter on API 29 and up and the
    // PorterDuff overload below that.
    val circularProgressDrawable = CircularProgressDrawable(this)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        circularProgressDrawable.colorFilter = BlendModeColorFilter(
            ContextCompat.getColor(
                this, R.color.colorPrimary),
            BlendMode.SRC_ATOP)
    } else {
        circularProgressDrawable.setColorFilter(
            ContextCompat.getColor(this, R.color.colorPrimary),
            PorterDuff.Mode.SRC_ATOP)
    }

    circularProgressDrawable.strokeWidth = if(isIcon) 4f else 8f
    circularProgressDrawable.centerRadius = if(isIcon) 20f else 40f

    // Only URLs get the running spinner as a placeholder and full disk caching. On the local
    // branch, the current-time signature gives every request a new cache key, so no earlier copy
    // of the file is reused.
    if(isUrl) {
        circularProgressDrawable.start()
        requestOptions = requestOptions
            .placeholder(circularProgressDrawable)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
    }else {
        // local images are never cached
        requestOptions = requestOptions
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .signature(ObjectKey(System.currentTimeMillis()))
    }

    try {
         GlideApp.with(this)
             .setDefaultRequestOptions(requestOptions)
             .load(path)
             .listener(object : RequestListener<Drawable> {
                 // Both callbacks return false, so Glide still sets the loaded image or the error
                 // drawable itself; they only stop the spinner's animation.
                 override fun onLoadFailed(
                     e: GlideException?,
                     model: Any?,
                     target: Target<Drawable>,
                     isFirstResource: Boolean
                 ): Boolean {
                     circularProgressDrawable.stop()
                     return false
                 }

                 override fun onResourceReady(
                     resource: Drawable,
                     model: Any,
                     target: Target<Drawable>,
                     dataSource: DataSource,
                     isFirstResource: Boolean
                 ): Boolean {
                     circularProgressDrawable.stop()
                     return false
                 }
             })
             .transition(DrawableTransitionOptions.withCrossFade()).into(imgView)
    } catch (e: Exception) {
        // Exceptions thrown while the request is built or started are only logged, and the view
        // keeps its previous content.
        e.printStackTrace()
    }

}

@JvmName("showImageOf")
fun showImage(context: Context, imgView: ImageView, path: Any, isIcon: Boolean = false) =
    context.showImage(imgView, path, isIcon)

/**
 * An empty url is ignored; any other string is parsed and passed to ACTION_VIEW.
 */
fun Context.openBrowser(url:String) {
    if (url.isNotEmpty()){
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}

/**
 * Copies each extra by its runtime type: Int, String, Boolean, Long, Float, Double, or any Array
 * as Serializable. Values of other types are skipped without notice; for example, Pair("ids",
 * listOf(1, 2)) adds no extra.
 */
fun Context.gotoActivity(cls: Class<*>, vararg args: Pair<String, Any>) {
    val intent = Intent(this, cls)
    for (pair in args) {
        val value = pair.second
        if (value is Int) {
            intent.putExtra(pair.first, value)
        } else if (value is String) {
            intent.putExtra(pair.first, value)
        }else if (value is Boolean) {
            intent.putExtra(pair.first, value)
        }else if (value is Long) {
            intent.putExtra(pair.first, value)
        }else if (value is Float) {
            intent.putExtra(pair.first, value)
        }else if (value is Double) {
            intent.putExtra(pair.first, value)
        }else if (value is Array<*>) {
            intent.putExtra(pair.first, value as Serializable)
        }
    }
    startActivity(intent)
}

@JvmName("gotoActivityOf")
fun gotoActivity(context: Context, cls: Class<*>, vararg args: Pair<String, Any>) =
    context.gotoActivity(cls, *args)

/**
 * Builds extras the same way as gotoActivity, then clears the current task and starts the target
 * as the root of a new one, so the back stack no longer holds the caller.
 */
fun Context.gotoActivityClear(cls: Class<*>, vararg args: Pair<String, Any>) {
    val intent = Intent(this, cls)
    for (pair in args) {
        val value = pair.second
        if (value is Int) {
            intent.putExtra(pair.first, value)
        } else if (value is String) {
            intent.putExtra(pair.first, value)
        }else if (value is Boolean) {
            intent.putExtra(pair.first, value)
        }else if (value is Long) {
            intent.putExtra(pair.first, value)
        }else if (value is Float) {
            intent.putExtra(pair.first, value)
        }else if (value is Double) {
            intent.putExtra(pair.first, value)
        }else if (value is Array<*>) {
            intent.putExtra(pair.first, value as Serializable)
        }
    }
    intent.flags =  Intent.FLAG_ACTIVITY_CLEAR_TASK or
            Intent.FLAG_ACTIVITY_NEW_TASK
    startActivity(intent)
}

@JvmName("gotoActivityClearOf")
fun gotoActivityClear(context: Context, cls: Class<*>, vararg args: Pair<String, Any>) =
    context.gotoActivityClear(cls, *args)

/**
 * Parses the error body as JSON and shows the result as an error toast. An "errors" object gives
 * one line per key, and the strings in that key's array are appended with no separator. For
 * example, {"errors":{"email":["taken"],"name":["short"]}} shows "email: taken" and "name: short"
 * on two lines. Without "errors", a top-level "message" string is shown.
 */
fun Context.showResponseError(response: Response<*>?) {
    val text = StringBuilder()

    try {
        response?.errorBody()?.let {
            // string() consumes the error body, so it can be read only once for each response.
            val jsonObj = JSONObject(it.string())
            if(jsonObj.has("errors")){
                val error = jsonObj.getJSONObject("errors")
                for (key in error.keys()){
                    if (text.isNotEmpty()) {
                        text.append("\n")
                    }
                    text.append(key).append(": ")
                    val array = error.getJSONArray(key)
                    for(n in 0 until array.length()) {
                        val obj = array.getString(n)
                        text.append(obj)
                    }
                }
            }else if (jsonObj.has("message")) {
                text.append(jsonObj.getString("message"))
            }

        }
    } catch (ex: Exception) {
        // Parse failures are only logged; any text built before the failure is still shown.
        ex.printStackTrace()
    }
    // A null response, no error body, unparseable JSON or a body with neither key leaves text
    // empty, which falls back to the generic server-error string.
    if(text.isEmpty()) {
        showToasty(R.string.unexpected_server_error, TOASTY_ERROR)
    }else {
        showToasty(text.toString(), TOASTY_ERROR)
    }
}

@JvmName("showResponseErrorOf")
fun showResponseError(context: Context, response: Response<*>?) = context.showResponseError(response)

fun myLog(message: String, vararg args: Any?) {
}
