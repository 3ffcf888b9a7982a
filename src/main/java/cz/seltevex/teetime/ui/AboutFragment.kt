/*
 * Shows the about screen. onCreate asks the server for settings and, when they arrive, fills the
 * hotline label with the hours, the phone number and a fixed email address. onCreateView inflates
 * the layout, writes the version text and sets four views to open web pages through openURL.
 */
package cz.seltevex.teetime.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.R
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.utils.localized

class AboutFragment : BasicFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ApiCalls.getSettings({
            // When the response has no data, nothing runs and the label keeps the text from the
            // layout.
            it.data?.run {
                // Each value that is present takes its own line, and the email always comes last;
                // with no hours and a phone of 123, the text is "123\n" followed by the email.
                var tv = ""
                hotlineHours?.let {
                    tv += "$it\n"
                }
                hotlinePhone?.let {
                    tv += "$it\n"
                }
                tv += "info@shop.example"

                // The view is null if the callback arrives after the view is destroyed or before
                // it exists, since the request starts in onCreate ahead of onCreateView; the label is then left as is.
                val hotlineLabel: TextView? = this@AboutFragment.view?.findViewById(R.id.hotlineLabel)
                hotlineLabel?.text = tv
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view = inflater.inflate(R.layout.fragment_about, container, false)

        val versionLabel: TextView = view.findViewById(R.id.versionLabel)
        // The version number is written here in code, so it must be changed by hand for each
        // release.
        versionLabel.text = "${localized(R.string.VERSION)}: 2.0.22 (220428)"

        val fbButton: ImageView = view.findViewById(R.id.fb_button)
        fbButton.setOnClickListener {
            openURL("https://www.facebook.com/exampleshop/?fref=ts")
        }
        val lnkdinButton: ImageView = view.findViewById(R.id.linkedin_button)
        lnkdinButton.setOnClickListener {
            openURL("https://www.linkedin.com/company/0000000")
        }
        val igButton: ImageView = view.findViewById(R.id.ig_button)
        igButton.setOnClickListener {
            openURL("https://www.instagram.com/exampleshop/")
        }
        val partnerButton: Button = view.findViewById(R.id.partner_button)
        partnerButton.setOnClickListener {
            openURL("https://www.shop.example/Contacts.aspx#partner")
        }

        return view
    }

    /**
     * Hands the link to Android as a view intent, so whichever installed app handles it opens the
     * page, usually a browser.
     */
    fun openURL(url: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        startActivity(intent)
    }
}
