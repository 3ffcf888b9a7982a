/*
 * Dialog that shows one photo from url. The caller must set url before the view is created. It
 * survives recreation by being saved under "url" and restored in onCreate. onCreateView wraps it
 * in NonTintedImageData with a null first argument for the layout.
 */
package cz.seltevex.teetime.ui.golfer.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.DialogPhotoBinding
import cz.seltevex.teetime.ui.NonTintedImageData

/**
 * Fragment showing photo of person item
 */
class GolferPhotoFragment : DialogFragment() {


    lateinit var url: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores url only if a saved value exists, so a fresh start keeps whatever the caller
        // assigned.
        savedInstanceState?.getString("url")?.let { url = it }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The guard is needed because reading an unset lateinit throws.
        if (::url.isInitialized) outState.putString("url", url)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // data binding
        val binding = DataBindingUtil.inflate<DialogPhotoBinding>(
            inflater, R.layout.dialog_photo, container, false
        )

        // Throws if url was set neither by the caller nor from saved state.
        binding.url = NonTintedImageData(null, url)

        // let the layout subscribe to live data
        binding.lifecycleOwner = this

        return binding.root
    }
}
