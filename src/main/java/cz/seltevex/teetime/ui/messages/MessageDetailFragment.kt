/*
 * Shows one push message in a WebView and, for friend reservations, offers a button to join that
 * flight. onCreateView reads the message and title from the arguments, wires the button to
 * MessageDetailViewModel and observes its text LiveData. onActivityCreated then asks the view
 * model to download the message body by id, and the observer renders it as HTML. The view model is
 * stored in onCreateView before onActivityCreated uses it, because the field is lateinit.
 */
package cz.seltevex.teetime.ui.messages

import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import cz.seltevex.teetime.MainActivity
import cz.seltevex.teetime.R
import cz.seltevex.teetime.model.PushNotification
import cz.seltevex.teetime.model.PushNotificationType
import cz.seltevex.teetime.ui.WebViewFragment

class MessageDetailFragment : WebViewFragment() {

    override fun allowBackNavigationAttempt(): Boolean {
        return true
    }

    /**
     * Returns false for every URL, so this fragment handles no link itself.
     */
    override fun handlesUrl(url: String): Boolean {
        return false
    }

    private lateinit var viewModel: MessageDetailViewModel

    /**
     * Argument keys: MESSAGE_ID is read as an Int, MESSAGE_NAME as a String for the action bar
     * title, and MESSAGE as a Serializable PushNotification.
     */
    companion object {
        val MESSAGE_ID = "MESSAGE_ID"
        val MESSAGE_NAME = "MESSAGE_NAME"
        val MESSAGE = "MESSAGE"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_webview_continuable, container, false)

        val webView: WebView = view.findViewById(R.id.webView)
        initWebView(webView)

        val vm: MessageDetailViewModel by viewModels()
        setupLoading(vm)

        // The message opened from the list (its category and data); without it the button stays
        // hidden. Friend reservations show it, to join the flight.
        vm.message = arguments?.getSerializable(MESSAGE) as? PushNotification
        view.findViewById<Button>(R.id.actionButton).visibility =
            if (vm.message?.category == PushNotificationType.friendReservation) View.VISIBLE else View.GONE
        arguments?.getString(MESSAGE_NAME)?.let {
            (activity as AppCompatActivity).supportActionBar?.title = it
        }
        // The listener checks the category again. For anything but friendReservation it only hides
        // the button. For friend reservations the view model checks the message and fills the
        // shared reservation state, and the callback switches MainActivity to the time list tab
        // only if that succeeds.
        view.findViewById<Button>(R.id.actionButton).setOnClickListener {
            vm.message?.let {
                when (it.category) {
                    PushNotificationType.friendReservation -> {
                        vm.prepareAddToFlight {
                            (activity as MainActivity).trySwitchToHomeTab(R.id.navigation_timelist)
                        }
                    }
                    else -> {
                        view.findViewById<Button>(R.id.actionButton).visibility = View.GONE
                    }
                }
            }
        }

        viewModel = vm
        vm.text.observe(viewLifecycleOwner, Observer { it?.let {
            // parse the html content and turn plain links into clickable ones
            val html = Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY)
            // Linkify needs a Spannable, so the Spanned from fromHtml is copied into a
            // SpannableString before links are added.
            val spannable = SpannableString(html)
            Linkify.addLinks(spannable, Linkify.ALL)
            // transform plain text to html
            val htmlDoc = "<html><body>${Html.toHtml(spannable, Html.FROM_HTML_MODE_COMPACT)}</body></html>"

            // A null base URL and UTF-8 encoding load the rebuilt document directly. requireView
            // is used because an observer tied to viewLifecycleOwner only runs while the view
            // exists.
            requireView().findViewById<WebView>(R.id.webView).loadDataWithBaseURL(null, htmlDoc, "text/html", "UTF-8", null)
        } })

        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // getInt returns 0 when the key is missing, so the download runs whenever arguments exist,
        // using id 0 if MESSAGE_ID was not set.
        arguments?.getInt(MESSAGE_ID)?.let {
            viewModel.downloadDetail(it)
        }
    }
}
