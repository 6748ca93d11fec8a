// Replacement for the KProgressHUD library: a plain dialog holding a spinner and an optional label.
package com.kaopiz.kprogresshud

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

class KProgressHUD private constructor(context: Context) {

    enum class Style { SPIN_INDETERMINATE }

    private val mDialog = Dialog(context)
    private val mBox = LinearLayout(context)
    private val mLabel = TextView(context)

    init {
        val padding = (24 * context.resources.displayMetrics.density).toInt()
        mBox.orientation = LinearLayout.VERTICAL
        mBox.gravity = Gravity.CENTER
        mBox.setPadding(padding, padding, padding, padding)
        mBox.setBackgroundColor(Color.DKGRAY)
        mBox.addView(ProgressBar(context))
        mLabel.setTextColor(Color.WHITE)
        mLabel.visibility = TextView.GONE
        mBox.addView(mLabel)

        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        mDialog.setContentView(mBox)
        mDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    val isShowing: Boolean
        get() = mDialog.isShowing

    fun setDimAmount(dimAmount: Float): KProgressHUD {
        mDialog.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        mDialog.window?.setDimAmount(dimAmount)
        return this
    }

    fun setBackgroundColor(color: Int): KProgressHUD {
        mBox.setBackgroundColor(color)
        return this
    }

    fun setLabel(label: String?): KProgressHUD {
        mLabel.text = label
        mLabel.visibility = if (label.isNullOrEmpty()) TextView.GONE else TextView.VISIBLE
        return this
    }

    fun setCancellable(isCancellable: Boolean): KProgressHUD {
        mDialog.setCancelable(isCancellable)
        return this
    }

    fun show(): KProgressHUD {
        mDialog.show()
        return this
    }

    fun dismiss() {
        mDialog.dismiss()
    }

    companion object {
        // The style is accepted for the callers' sake; the spinner is the only one drawn.
        @JvmStatic
        fun create(context: Context, style: Style): KProgressHUD = KProgressHUD(context)
    }
}
