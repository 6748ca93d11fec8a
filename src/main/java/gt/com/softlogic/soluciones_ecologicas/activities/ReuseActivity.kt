/*
 * Hosts a web view that opens one fixed page, with back, forward and refresh buttons driving the
 * view's own history. The web view client keeps each clicked link inside the view and toggles the
 * progress bar at page start and finish. In between, the chrome client feeds the bar the load
 * percentage. Clients and settings are set before the first loadUrl, so the initial page already
 * uses them.
 */
package gt.com.softlogic.soluciones_ecologicas.activities

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import gt.com.softlogic.soluciones_ecologicas.databinding.ActivityReuseBinding

class ReuseActivity : BaseActivity<ActivityReuseBinding>(
    {ActivityReuseBinding.inflate(it)}
) {

    override fun initView() {
        mBinding.btnPrev.setOnClickListener {if (mBinding.webView.canGoBack()) mBinding.webView.goBack()}
        mBinding.btnNext.setOnClickListener {if (mBinding.webView.canGoForward()) mBinding.webView.goForward()}
        mBinding.btnRefresh.setOnClickListener { mBinding.webView.reload()}
        loadWebView()
    }

    private fun loadWebView() {
        mBinding.webView.webViewClient = object : WebViewClient() {
            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                view.loadUrl(url)
                // Loading the URL here and returning true keeps navigation in this view instead of
                // handing the link to another app.
                return true
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                mBinding.progressBar.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                mBinding.progressBar.visibility = View.GONE
            }
        }
        mBinding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(webView: WebView, newProgress: Int) {
                mBinding.progressBar.progress = newProgress
            }
        }
        mBinding.webView.settings.javaScriptCanOpenWindowsAutomatically = true
        mBinding.webView.settings.javaScriptEnabled = true
        // Caching is off, so every load and refresh fetches the page from the network.
        mBinding.webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        mBinding.webView.loadUrl(REUSE_URL)
    }

    override fun activityFinish() {
        finish()
    }

    companion object {
        private const val REUSE_URL = "https://www.pinterest.com/example_user/reutilizar/"
    }
}
