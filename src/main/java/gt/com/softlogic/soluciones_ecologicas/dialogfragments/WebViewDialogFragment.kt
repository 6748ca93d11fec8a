/*
 * Dialog that shows a page for one gathering center, with the center's name as its title.
 * onCreateView inflates the layout, sets the title, and loads url in the WebView with JavaScript
 * enabled; onStart then stretches the dialog's window to fill the screen. Both values come from
 * the constructor and do not change.
 */
package gt.com.softlogic.soluciones_ecologicas.dialogfragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import gt.com.softlogic.soluciones_ecologicas.R
import gt.com.softlogic.soluciones_ecologicas.structures.GatheringCenter

/**
 * Shows a gathering center's page, opened from its marker's info window, under the center's name.
 */
class WebViewDialogFragment(private val url: String, private val center: GatheringCenter) : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_fragment_web_view, container, false)
        view.findViewById<TextView>(R.id.txtTitle).text = center.name

        val webView = view.findViewById<WebView>(R.id.webView)
        // Links stay inside the dialog instead of opening a browser.
        webView.webViewClient = WebViewClient()
        webView.settings.javaScriptEnabled = true
        webView.loadUrl(url)
        return view
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the full-screen size is applied each time the dialog becomes
        // visible; the ?. calls skip it when there is no dialog or window.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
