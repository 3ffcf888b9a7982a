/*
 * Shows the details of one wallet card. onCreateView inflates a data-bound layout, ties it to a
 * WalletDetailViewModel and fills that view model's card from the fragment arguments. The activity
 * is held in portrait while the fragment is resumed and released again on pause.
 */
package cz.seltevex.teetime.ui.user.fragment

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.FragmentWalletDetailBinding
import cz.seltevex.teetime.model.WalletCard
import cz.seltevex.teetime.ui.user.viewmodel.WalletDetailViewModel

class WalletDetailFragment : BasicFragment() {
    companion object {
        val CARD_EXTRA = "CARD"
    }
    lateinit var viewModel: WalletDetailViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: FragmentWalletDetailBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_wallet_detail, container, false)
        // The view model is scoped to this fragment and also kept in viewModel so code outside
        // onCreateView can reach it.
        val vm by viewModels<WalletDetailViewModel>()
        setupLoading(vm)
        viewModel = vm
        binding.viewModel = vm
        // Without a lifecycle owner, LiveData used in the layout would not update the bound views.
        binding.lifecycleOwner = this
        // A missing argument leaves card unset; a present value that is not a WalletCard throws
        // ClassCastException.
        arguments?.getSerializable(CARD_EXTRA)?.let {
            vm.card.value = it as WalletCard
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onPause() {
        super.onPause()
        // Unspecified hands orientation back to the system, so later screens are not left locked
        // to portrait.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }

}
