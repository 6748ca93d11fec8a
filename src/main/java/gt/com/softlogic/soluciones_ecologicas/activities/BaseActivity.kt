/*
 * Sets up each screen's window, view binding and progress HUD, then hands off to the subclass. The
 * constructor takes a factory that inflates the subclass's binding. onCreate draws the layout
 * behind a transparent status bar, inflates the binding, builds the HUD, wires an optional back
 * button, and only then calls initView. Because of that order, subclasses can use mBinding and
 * mKProgressHUD inside initView. Both the system back key and the back button route to
 * activityFinish.
 */
package gt.com.softlogic.soluciones_ecologicas.activities

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.kaopiz.kprogresshud.KProgressHUD
import gt.com.softlogic.soluciones_ecologicas.R

abstract class BaseActivity<BINDING : ViewBinding>(val bindingFactory: (LayoutInflater) -> BINDING) : AppCompatActivity() {

    lateinit var mBinding: BINDING
    lateinit var mKProgressHUD: KProgressHUD

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for statusBarColor to take effect, and
        // LAYOUT_FULLSCREEN lets content extend under the status bar.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = Color.TRANSPARENT
        mBinding = bindingFactory(layoutInflater)
        setContentView(mBinding.root)

        mKProgressHUD = KProgressHUD.create(this, KProgressHUD.Style.SPIN_INDETERMINATE)
            .setDimAmount(0.6f)
            .setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.colorPrimary
                )
            )

        // Layouts without a btnBack view return null here, so they simply get no listener.
        findViewById<AppCompatImageButton>(R.id.btnBack)?.setOnClickListener {
            activityFinish()
        }

        initView()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Each screen decides in activityFinish whether back closes it.
        activityFinish()
    }

    abstract fun initView()
    abstract fun activityFinish()
}
