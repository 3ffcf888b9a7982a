/*
 * Shows one partner offer passed in the fragment arguments. onCreateView binds the layout to an
 * OfferDetailViewModel, stores the offer in its LiveData, sets the action bar title and sizes the
 * image by offer kind. The action button later reads the offer back from the view model, so
 * without the argument a click does nothing.
 */
package cz.seltevex.teetime.ui.messages

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.FragmentOfferDetailBinding
import cz.seltevex.teetime.model.PartnerOffer

class OfferDetailFragment : BasicFragment() {

    private lateinit var viewModel : OfferDetailViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: FragmentOfferDetailBinding =
            DataBindingUtil.inflate(
                inflater, R.layout.fragment_offer_detail,
                container, false
            )
        // viewModels() scopes the instance to this fragment, so it outlives configuration changes
        // and is the same one the binding and the field get.
        val viewModel : OfferDetailViewModel by viewModels()
        binding.viewModel = viewModel
        // Uses the view's lifecycle, so LiveData bindings stop when the view is destroyed even if
        // the fragment itself remains.
        binding.lifecycleOwner = viewLifecycleOwner
        this.viewModel = viewModel
        val view = binding.root

        // With no arguments or no OFFER entry the whole block is skipped: the title, image sizing
        // and view model stay unset.
        arguments?.getSerializable(OFFER)?.apply {
            val offer = this as PartnerOffer
            viewModel.offer.value = offer
            (activity as AppCompatActivity).supportActionBar?.title =
                offer.title
            // Course images get 20-pixel side margins and a 12:10 ratio; card and other offers
            // only change the ratio.
            if (offer.isCourseOffer()) {
                val imageView = view.findViewById<ImageView>(R.id.imageView)

                (imageView.layoutParams as ConstraintLayout.LayoutParams).apply {
                    marginStart = 20
                }
                (imageView.layoutParams as ConstraintLayout.LayoutParams).apply {
                    marginEnd = 20
                }

                (imageView.layoutParams as ConstraintLayout.LayoutParams).apply {
                    // The "H," prefix makes ConstraintLayout compute the height from the width, so
                    // a 240-pixel-wide image becomes 200 pixels tall.
                    dimensionRatio = "H," + 12 + ":" + 10
                }

            } else if (offer.isCardOffer()){
                val imageView = view.findViewById<ImageView>(R.id.imageView)

                (imageView.layoutParams as ConstraintLayout.LayoutParams).apply {
                    dimensionRatio = "H,655:375"
                }
            }
            else {
                val imageView = view.findViewById<ImageView>(R.id.imageView)

                (imageView.layoutParams as ConstraintLayout.LayoutParams).apply {
                    dimensionRatio = "H,865:325"
                }
            }
        }
        view.findViewById<Button>(R.id.actionButton).setOnClickListener {
            // A null offer or a null link makes the click do nothing.
            viewModel.offer.value?.linkUrl?.let {
                // For example, a link starting with "https" opens as given, while a link such as
                // "promo" on offer 7 becomes the fixed offer address followed by /7/promo.
                if (it.startsWith("http")) {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
                } else {
                    // Relative links are resolved against the offer's web page
                    viewModel.offer.value?.id?.let { mid ->
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://www.golfbooking.example/specialni-nabidka/${mid}/${it}")
                            )
                        )
                    }
                }
            }
        }
        return view
    }

    /**
     * Always answers true to BasicFragment's back-navigation check.
     */
    override fun allowBackNavigationAttempt(): Boolean {
        return true
    }

    companion object {
        /**
         * Key under which callers must put a Serializable PartnerOffer.
         */
        val OFFER = "OFFER"
    }

}
