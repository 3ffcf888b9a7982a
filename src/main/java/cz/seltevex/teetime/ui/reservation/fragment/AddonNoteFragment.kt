/*
 * Shows a note in a web view, with the action bar title taken from the TITLE argument. If the TEXT
 * argument starts with "http", it is loaded as a URL. Any other text is treated as HTML: it is
 * parsed into spans and its plain-text links are made clickable. It is then written back to HTML
 * and loaded as inline data. Back navigation is always allowed, and no URL is claimed by this
 * fragment.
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
import androidx.appcompat.app.AppCompatActivity
import cz.seltevex.teetime.R
import cz.seltevex.teetime.ui.WebViewFragment

class AddonNoteFragment : WebViewFragment() {

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A missing TITLE argument leaves the current action bar title unchanged.
        arguments?.getString(TITLE)?.let {
            (activity as? AppCompatActivity)?.supportActionBar?.title = it
        }
        // The prefix check also matches "https" addresses. A missing TEXT argument loads nothing.
        arguments?.getString(TEXT)?.let {
            if (it.startsWith("http")) {
                requireView().findViewById<WebView>(R.id.webView).loadUrl(it)
            } else {

                val spannable = SpannableString(Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY))
                // Linkify.ALL turns plain web addresses, email addresses and phone numbers in the
                // parsed text into URL spans alongside any links already in the markup.
                Linkify.addLinks(spannable, Linkify.ALL)

                // Html.toHtml writes the spans back as markup, so links added by Linkify become
                // anchor tags in the loaded page.
                val text = "<body>${Html.toHtml(spannable, Html.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE)}</body>"
                requireView().findViewById<WebView>(R.id.webView).loadData(text, "text/html; charset=utf-8", "UTF-8")
            }
        }
    }

    override fun allowBackNavigationAttempt(): Boolean {
        return true
    }

    companion object {
        val TITLE = "TITLE"
        val TEXT = "TEXT"
    }

    override fun handlesUrl(url: String): Boolean {
        return false
    }
}
