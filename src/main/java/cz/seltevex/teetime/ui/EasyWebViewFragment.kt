/*
 * Shows a web page whose address and screen title arrive as fragment arguments under the URL and
 * TITLE keys. The page loads once the activity exists, and the title goes onto the host's support
 * action bar.
 */
package cz.seltevex.teetime.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import cz.seltevex.teetime.MainActivity
import cz.seltevex.teetime.R

class EasyWebViewFragment: WebViewFragment() {
    companion object {
        val URL = "URL"
        val TITLE = "TITLE"
    }

    override fun handlesUrl(url: String): Boolean {
        return false
    }

    override fun allowBackNavigationAttempt(): Boolean {
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val url = this.arguments?.getString(URL)
        // Only strings that start with "http" are loaded, which covers https too. A missing or
        // other value leaves the WebView as inflated.
        if(url != null && url.startsWith("http")) {
            requireView().findViewById<WebView>(R.id.webView).loadUrl(url)
        }

        val title = this.arguments?.getString(TITLE)
        if(title != null) {
            // This needs the host to be MainActivity; any other activity throws ClassCastException
            // here.
            val supportActionBar = (requireActivity() as MainActivity).supportActionBar
            if (supportActionBar != null) {
                supportActionBar.title = title
            }
        }
    }
}
