// Replacement for the Toasty library: each kind is a plain android Toast holding the message.
package es.dmoral.toasty

import android.content.Context
import android.widget.Toast

object Toasty {

    @JvmStatic
    fun normal(context: Context, message: CharSequence, duration: Int): Toast =
        Toast.makeText(context, message, duration)

    @JvmStatic
    fun info(context: Context, message: CharSequence, duration: Int): Toast =
        Toast.makeText(context, message, duration)

    @JvmStatic
    fun error(context: Context, message: CharSequence, duration: Int): Toast =
        Toast.makeText(context, message, duration)

    @JvmStatic
    fun success(context: Context, message: CharSequence, duration: Int): Toast =
        Toast.makeText(context, message, duration)
}
