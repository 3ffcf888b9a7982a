/*
 * Hosts a WebView in an inflated layout and ties it to the fragment's options menu. onCreate asks
 * for a menu, onCreateOptionsMenu keeps the progress item, and the Chrome client shows that item
 * while a page is below 100 percent loaded. The view client shows load errors in a toast and lets
 * subclasses react to page starts through handlesUrl. It also loads any resource ending in pdf
 * through an external viewer page instead.
 */
package cz.seltevex.teetime.ui

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.R
import java.net.URLEncoder
import java.util.Locale

abstract class WebViewFragment() : BasicFragment() {

    /**
     * Decides for each started page URL whether onPageStarted calls invalidate; only non-null URLs
     * reach it.
     */
    abstract fun handlesUrl(url: String): Boolean

    /**
     * Stays null until onCreateOptionsMenu runs, so the safe calls ignore any progress updates
     * that arrive earlier.
     */
    var progressMenu: MenuItem? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_webview, container, false)

        initWebView(view.findViewById(R.id.webView))

        return view
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.progress_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)

        progressMenu = menu.findItem(R.id.menu_progress)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is never called and progressMenu stays null.
        setHasOptionsMenu(true)
    }

    protected fun initWebView(webView: WebView) {
        webView.apply {
            settings.loadWithOverviewMode = true
            settings.javaScriptEnabled = true
            // This allows third-party cookies for this WebView only, although the CookieManager
            // instance is shared.
            CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)

            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView, newProgress : Int){
                    if(newProgress<100){
                        progressMenu?.isVisible = true
                    }else{
                        progressMenu?.isVisible = false
                    }
                }
            }

            webViewClient = object : WebViewClient() {
                override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
                    Toast.makeText(this@WebViewFragment.context, "Oh no! $description", Toast.LENGTH_SHORT).show()
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)

                    if (url != null && handlesUrl(url)) {
                        invalidate()
                    }
                }

                override fun onLoadResource(view: WebView, urlString: String) {
                    //Fix non showing PDFs
                    if (urlString.lowercase(Locale.ROOT).endsWith("pdf") && !urlString.lowercase(Locale.ROOT).contains("google.com")) {
                        val newUrl = "https://docs.google.com/viewer?url=${URLEncoder.encode(urlString, "UTF-8")}"
                        invalidate()
                        loadUrl(newUrl)
                    }
                    else {
                        super.onLoadResource(view, urlString)
                    }
                }
            }
        }
    }
}
