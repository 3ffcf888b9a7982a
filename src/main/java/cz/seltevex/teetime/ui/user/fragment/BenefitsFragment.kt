/*
 * Shows a benefits screen whose list comes from BenefitsViewModel. A segmented control switches it
 * between cards, credit and vouchers modes. onCreateView builds the view model, binds it to the
 * layout and observes formItems to refill a BenefitsAdapter, and onResume asks the view model to
 * download again. The current mode also drives the options menu, whose plus item opens a picker
 * for pairing or registering cards. Taps on list items come back through onClick and either open a
 * wallet detail or reopen that picker.
 */
package cz.seltevex.teetime.ui.user.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.FragmentBenefitsBinding
import cz.seltevex.teetime.model.FakeWallerCard
import cz.seltevex.teetime.model.IBasicItem
import cz.seltevex.teetime.model.WalletCard
import cz.seltevex.teetime.model.WalletCardType
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.EasyWebViewFragment
import cz.seltevex.teetime.ui.ImageData
import cz.seltevex.teetime.ui.RadioSelectorListener
import cz.seltevex.teetime.ui.user.viewmodel.BenefitsViewModel
import cz.seltevex.teetime.utils.formitems.FormItem
import cz.seltevex.teetime.utils.formitems.LinkItem
import cz.seltevex.teetime.utils.formitems.WildcardItem
import cz.seltevex.teetime.utils.localized

class BenefitsFragment : BasicFragment(), ClickListener<FormItem> {
    lateinit var adapter: BenefitsAdapter
    /**
     * Assigned in onCreateView. onPrepareOptionsMenu and onResume read it, so they depend on
     * onCreateView having run first.
     */
    lateinit var viewModel: BenefitsViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val binding: FragmentBenefitsBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_benefits,
            container, false
        )

        // Although the delegate is local, viewModels() scopes the instance to this fragment, so a
        // recreated view gets the same view model and keeps its viewMode.
        val viewModel: BenefitsViewModel by viewModels()
        setupLoading(viewModel)
        this.viewModel = viewModel
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        adapter = BenefitsAdapter(this, this)
        (binding.root.findViewById<RecyclerView>(R.id.recycler_view)).adapter = adapter


        // Checks the segment that matches the stored mode before the listener below is attached.
        // Any mode other than cards or credit selects the vouchers segment.
        if (viewModel.viewMode == BenefitsViewModel.ViewMode.cards) {
            binding.segmentedControl.check(cz.seltevex.blackbridge.R.id.cardsButton)
        } else if (viewModel.viewMode == BenefitsViewModel.ViewMode.credit) {
            binding.segmentedControl.check(cz.seltevex.blackbridge.R.id.creditButton)
        } else {
            binding.segmentedControl.check(cz.seltevex.blackbridge.R.id.vouchersButton)
        }

        // Only user taps change the mode, not programmatic checks
        binding.segmentedControl.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == cz.seltevex.blackbridge.R.id.cardsButton) {
                if (requireView().findViewById<RadioButton>(R.id.cardsButton).isPressed) {
                    viewModel.viewMode = BenefitsViewModel.ViewMode.cards
                }
            } else if (checkedId == cz.seltevex.blackbridge.R.id.creditButton) {
                if (requireView().findViewById<RadioButton>(R.id.creditButton).isPressed) {
                    viewModel.viewMode = BenefitsViewModel.ViewMode.credit
                }
            } else if (checkedId == cz.seltevex.blackbridge.R.id.vouchersButton) {
                if (requireView().findViewById<RadioButton>(R.id.vouchersButton).isPressed) {
                    viewModel.viewMode = BenefitsViewModel.ViewMode.vouchers
                }
            }
            // Runs on every checked change, even when the mode was not updated.
            // onPrepareOptionsMenu then reads viewMode again to show or hide the plus item.
            activity?.invalidateOptionsMenu()
        }

        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed. Each emission
        // replaces the adapter's whole data set.
        viewModel.formItems.observe(viewLifecycleOwner, {
            run {
                adapter.setData(it)
            }
        })
        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.add_menu, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // The plus item is shown only in cards mode, so the card picker can be opened from the
        // menu only there.
        menu.findItem(R.id.plusButton).isVisible =
            viewModel.viewMode == BenefitsViewModel.ViewMode.cards

    }

    /**
     * Consumes only the plus item and returns true for it. Every other item is passed to the
     * superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.plusButton) {
            showCardsDialog()
        } else {
            return super.onOptionsItemSelected(item)
        }
        return true
    }

    /**
     * A picker entry whose id is what onSelected in showCardsDialog switches on.
     */
    class SimpleItem(
        override var id: Int,
        override val value: String?,
        override val image: ImageData?,
        override var name: String
    ) : IBasicItem


    /**
     * With no type, the picker lists all three actions. The gopass type gives ids 0 and 1, and the
     * multisport type gives only id 2. For example, showCardsDialog(WalletCardType.multisport)
     * offers just the multisport pairing entry. These ids must stay in step with the when block
     * below.
     */
    private fun showCardsDialog(type: WalletCardType? = null) {
        val list = arrayListOf<IBasicItem>()
        val paingoPass = SimpleItem(0, null, null, localized(R.string.PAIR_GOPASS_CARD))
        val registerGoPass =
            SimpleItem(1, null, null, localized(R.string.REGISTER_NEW_GOPASS_CARD))
        val paingMultisport =
            SimpleItem(2, null, null, localized(R.string.PAIR_MULTISPORT_CARD))
        if (type == null || type == WalletCardType.gopass) {
            list.add(paingoPass)
            list.add(registerGoPass)
        }
        if (type == null || type == WalletCardType.multisport) {
            list.add(paingMultisport)
        }
        openPicker(list, object : RadioSelectorListener {
            override fun onSelected(item: IBasicItem) {
                when (item.id) {
                    0 -> openGopassPair()
                    1 -> registerGopass()
                    2 -> openMultisportPair()
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so the list is refreshed after returning from the pairing,
        // registration or detail screens.
        viewModel.download()
    }

    private fun openMultisportPair() {
        navigateTo(
            R.id.navigation_register_wallet, bundleOf(
                RegistrationWalletFragment.CARD_TYPE to WalletCardType.multisport,
                RegistrationWalletFragment.TITLE to localized(R.string.PAIR_MULTISPORT_CARD)
            )
        )
    }

    private fun registerGopass() {
        // The language code becomes a path segment of the registration URL, with "CS" replaced by
        // "CZ". A code of "CS" yields ".../CZ/homepage/registration", while "EN" stays unchanged.
        val suffix = localized(R.string.LANG_CODE).replace("CS", "CZ")
        navigateTo(
            R.id.navigation_webview, bundleOf(
                EasyWebViewFragment.URL to "https://www.gopass.sk/$suffix/homepage/registration",
                EasyWebViewFragment.TITLE to localized(R.string.REGISTER_NEW_GOPASS_CARD)
            )
        )
    }

    private fun openGopassPair() {
        navigateTo(R.id.navigation_login_gopass)
    }

    /**
     * A LinkItem is mapped back to its card through viewModel.getCardForItem. A WildcardItem is
     * used only when its data is a WalletCard, and any other item or data is ignored.
     */
    override fun onClick(value: FormItem) {
        if (value is LinkItem) {
            navigateTo(
                R.id.navigation_wallet_detail, bundleOf(
                    WalletDetailFragment.CARD_EXTRA to (viewModel.getCardForItem(
                        (value)
                    ))
                )
            )
        } else if (value is WildcardItem) {
            (value.data as? WalletCard)?.let {
                // A FakeWallerCard opens the picker limited to its own card type instead of the
                // detail screen.
                if (it is FakeWallerCard) {
                    showCardsDialog(it.type)
                } else {
                    navigateTo(
                        R.id.navigation_wallet_detail,
                        bundleOf(WalletDetailFragment.CARD_EXTRA to it)
                    )
                }
            }
        }
    }
}
