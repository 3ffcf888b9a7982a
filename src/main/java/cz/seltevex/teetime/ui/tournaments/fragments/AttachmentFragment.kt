/*
 * Loads the URL passed in the fragment arguments under the URL key into the WebView that
 * WebViewFragment provides. The view itself comes from the superclass, and the page is loaded only
 * once the activity exists.
 */
package cz.seltevex.teetime.ui.tournaments.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import cz.seltevex.teetime.R
import cz.seltevex.teetime.ui.WebViewFragment

class AttachmentFragment : WebViewFragment() {

    companion object {
        val URL = "URL"
    }

    override fun allowBackNavigationAttempt(): Boolean {
        return true
    }

    override fun handlesUrl(url: String): Boolean {
        return false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Missing arguments or a missing URL string leave the WebView empty. The view is non-null
        // here because onActivityCreated runs after onCreateView.
        arguments?.let {
            it.getString(URL)?.let {
                view!!.findViewById<WebView>(R.id.webView).loadUrl(it)
            }
        }
    }

}
