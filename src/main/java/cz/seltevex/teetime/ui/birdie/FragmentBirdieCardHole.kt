/*
 * Displays one birdie card page from its arguments, binding the IMG_EXTRA string as a non-tinted
 * image and TEXT_EXTRA as text. Without arguments, both values are null.
 */
package cz.seltevex.teetime.ui.birdie

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.FragmentBirdiecardHoleBinding
import cz.seltevex.teetime.ui.NonTintedImageData

class FragmentBirdieCardHole : BasicFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val fragmentBinding = DataBindingUtil.inflate<FragmentBirdiecardHoleBinding>(inflater, R.layout.fragment_birdiecard_hole, container, false)

        with(fragmentBinding) {
            setImage(NonTintedImageData(null, arguments?.getString(IMG_EXTRA)))
            setText(arguments?.getString(TEXT_EXTRA))
            setLifecycleOwner(this@FragmentBirdieCardHole)
            return fragmentBinding.root
        }
    }

    companion object {
        /**
         * These argument keys are shared with FragmentBirdieCard.SectionsPagerAdapter, which fills
         * them in getItem.
         */
        val TEXT_EXTRA = "TEXT"
        val IMG_EXTRA = "IMG"
    }
}
