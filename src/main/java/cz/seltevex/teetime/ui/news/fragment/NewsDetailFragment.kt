/*
 * Shows one news item in a web view, fetching it through NewsDetailViewModel from the address
 * passed in the fragment arguments. The observer on detail first sets the action bar title. It
 * then treats content that starts with "http" as a page address to load, and any other content as
 * inline HTML. The observer is attached before download starts.
 */
package cz.seltevex.teetime.ui.news.fragment

import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import cz.seltevex.teetime.MainActivity
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.FragmentNewsDetailWebviewBinding
import cz.seltevex.teetime.ui.WebViewFragment
import cz.seltevex.teetime.ui.news.viewModel.NewsDetailViewModel

class NewsDetailFragment: WebViewFragment() {

    private lateinit var viewModel: NewsDetailViewModel

    /**
     * Always returns true; what that permits is decided by WebViewFragment.
     */
    override fun allowBackNavigationAttempt(): Boolean {
        return true
    }

    /**
     * Always returns false, so this fragment claims no URL as its own.
     */
    override fun handlesUrl(url: String): Boolean {
        return false
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: FragmentNewsDetailWebviewBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_news_detail_webview, container, false
        )

        // This view model is scoped to the fragment, so it survives configuration changes but is
        // not shared with other fragments.
        val viewModel: NewsDetailViewModel by viewModels()
        binding.viewModel = viewModel


        // Lets binding expressions in the layout follow LiveData for as long as this fragment is
        // alive.
        binding.lifecycleOwner = this


        // Detail starts as null, so both branches below are skipped until a response sets it.
        viewModel.detail.observe(viewLifecycleOwner, {
            it?.let {
                it.title?.let {
                    (this.requireActivity() as MainActivity).supportActionBar?.setTitle(it)
                }
            }

            it?.let {
                it.content?.let() {
                    // Any text that begins with "http", including "https", is loaded as an address
                    // rather than rendered as markup.
                    if (it.startsWith("http")) {
                        val webView = requireView().findViewById<WebView>(R.id.webView)
                        webView.loadUrl(it)
                    }
                    else {

                        // Linkified copy of the content; the raw content is what gets loaded
                        val spannable: Spannable = SpannableString(Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY))
                        Linkify.addLinks(spannable, Linkify.ALL)
                        val body = "<body>" + Html.toHtml(spannable, Html.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE) + "</body>"

                        val webView = requireView().findViewById<WebView>(R.id.webView)
                        webView.loadData(it, "text/html; charset=utf-8", "UTF-8")

                    }
                }
            }
        })

        // Without a URL argument nothing is downloaded, and the web view stays empty.
        arguments?.getString(NewsDetailFragment.URL)?.let {
            viewModel.download(url = it)
        }

        return binding.root
    }

    companion object {
        /**
         * Key that callers use to put the detail address into the fragment arguments.
         */
        val URL = "URL"
    }
}
