/*
 * Shows the terms passed in the fragment's arguments under the TERMS key inside the WebView that
 * the layout inherited from WebViewFragment provides. Once the activity exists, a value that looks
 * like a web address is loaded as a page; any other value is treated as HTML, gets its plain-text
 * links made clickable and is loaded as inline data.
 */
package cz.seltevex.teetime.ui.reservation.fragment

import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import cz.seltevex.teetime.R
import cz.seltevex.teetime.ui.WebViewFragment

class TermsFragment : WebViewFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Remote terms are opened by URL, inline HTML terms get clickable links first
        arguments?.getString(TERMS)?.let {
            // The prefix test also matches "https" addresses, so both schemes take the URL branch.
            if (it.startsWith("http")) {
                view!!.findViewById<WebView>(R.id.webView).loadUrl(it)

            } else {
                // Flag 0 parses in legacy mode, and Linkify.ALL then turns web addresses, emails,
                // phone numbers and map addresses into link spans.
                val spannable = SpannableString(Html.fromHtml(it, 0))
                Linkify.addLinks(spannable, Linkify.ALL)

                val terms = "<body>" + Html.toHtml(spannable, 0) + "</body>"

                // A null base URL and null history URL are passed, so the terms are loaded as
                // standalone data with no origin.
                view!!.findViewById<WebView>(R.id.webView).loadDataWithBaseURL(
                    null,
                    terms,
                    "text/html; charset=utf-8",
                    "UTF-8",
                    null
                )
            }
        }
    }

    companion object {
        val TERMS = "TERMS"
    }

    override fun handlesUrl(url: String): Boolean {
        return false
    }

    override fun allowBackNavigationAttempt(): Boolean {
        return true
    }
}
