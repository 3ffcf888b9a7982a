/*
 * Runs the reservation flight screen, where FlightViewModel builds rows for playmates, discounts
 * and add-on products and FlightAdapter draws them. The fragment listens for both row taps and
 * picker choices. onCreateView wires the binding, adapter, row observer, continue button and
 * back-press guard. onResume then asks the view model to download. Each row tap is routed by its
 * item type to a dialog, a picker, another screen, or a flag toggle followed by a row rebuild.
 */
package cz.seltevex.teetime.ui.reservation.fragment

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.ReservationProvider
import cz.seltevex.teetime.databinding.FragmentRecyclerviewContinuableBinding
import cz.seltevex.teetime.model.Golfer
import cz.seltevex.teetime.model.IBasicItem
import cz.seltevex.teetime.model.INamedItem
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.RadioSelectorListener
import cz.seltevex.teetime.ui.golfer.fragment.FindGolferFragment
import cz.seltevex.teetime.ui.reservation.adapter.FlightAdapter
import cz.seltevex.teetime.ui.reservation.viewmodel.FlightViewModel
import cz.seltevex.teetime.utils.getNavigationResultLiveData
import cz.seltevex.teetime.utils.localized

class FlightFragment : BasicFragment(), ClickListener<FlightViewModel.FlightItemType>, RadioSelectorListener {
    /**
     * Assigned inside onCreateView. onResume, onClick, the voucher dialog and onSelected all read
     * it, so they depend on the view having been created first.
     */
    private lateinit var viewModel: FlightViewModel
    private lateinit var adapter: FlightAdapter

    @SuppressLint("FragmentLiveDataObserve")
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Obtained through the fragment-scoped viewModels() delegate, so the same instance is kept
        // across configuration changes while the fragment lives.
        val viewModel: FlightViewModel by viewModels()
        val binding: FragmentRecyclerviewContinuableBinding = DataBindingUtil.inflate(inflater,
            R.layout.fragment_recyclerview_continuable, container,
                false)
        val root = binding.root

        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        val recyclerView: RecyclerView = root.findViewById(R.id.recycler_view)
        adapter = FlightAdapter(this, requireContext())
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(activity)

        setupLoading(viewModel)

        this.viewModel = viewModel
        // Each new rows list replaces the adapter's data. Because the observer is tied to
        // viewLifecycleOwner, it stops when the view is destroyed.
        this.viewModel.rows.observe(viewLifecycleOwner, Observer { list -> adapter.setData(list) })

        root.findViewById<Button>(R.id.nextButton).setOnClickListener {
            // The screen moves to the summary only when submit() returns true. Otherwise it stays
            // where it is.
            if (viewModel.submit()) navigateTo(R.id.navigation_reservation_summary)
        }

        // The selected golfer is not used on this screen
        getNavigationResultLiveData<Golfer>(FindGolferFragment.GOLFER_RESULT)?.observe(viewLifecycleOwner, Observer<Golfer> { })

        // The callback is enabled from the start, so it catches every back press while this view
        // exists. It is removed together with the view's lifecycle.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val dialog = AlertDialog.Builder(view?.context).setTitle(R.string.WARNING)
                    .setMessage(R.string.CHANGE_RESERVATION_DATA_WARNING).apply {
                        // Confirming clears the players from the shared ReservationProvider before
                        // navigating up. Declining leaves everything as it was.
                        setPositiveButton(R.string.YES) { _, _ ->
                            ReservationProvider.shared.clearPlayers()
                            navigateUp()
                        }
                        setNegativeButton(R.string.NO) { _, _ -> }
                    }
                dialog.show()
            }
        })

        return root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from the playmate, note and summary screens, so
        // the rows are reloaded each time.
        viewModel.download()
    }

    override fun onClick(value: FlightViewModel.FlightItemType) {
        when (value) {
            is FlightViewModel.FlightItemType.golfer -> {
                val dialog = AlertDialog.Builder(view?.context)
                dialog.setTitle(R.string.WHAT_TO_DO)
                // order is zero-based and the title adds one, so the slot with order 0 is shown as
                // playmate 1.
                dialog.setMessage("${localized(R.string.PLAYMATE)} ${value.order + 1}")
                // Passes the zero-based slot index so the search screen knows which slot to fill.
                // It also asks that screen to show favorites.
                dialog.setPositiveButton(R.string.CHANGE_PLAYMATE) { _, _ ->
                    navigateTo(R.id.navigation_find_playmate, bundleOf(
                        FindPlaymateFragment.SLOT_NUMBER to value.order,
                        FindGolferFragment.SHOW_FAVORITES to true
                    ))
                }
                // Removal is offered only with more than one player. With exactly one player the
                // dialog has no negative button, so the last player cannot be removed here.
                if(ReservationProvider.shared.getPlayersCount() > 1) {
                    dialog.setNegativeButton(R.string.REMOVE_PLAYER) { _, _ ->
                        viewModel.removePlayer(value.order)
                    }
                }
                // Only identified playmates can enter a voucher. For others the neutral button is
                // a plain cancel.
                if (value.playmate.isIdentified()) {
                    dialog.setNeutralButton(R.string.ENTER_VOUCHER) { _, _ ->
                        showVoucherDialog(value)
                    }
                } else {
                    dialog.setNeutralButton(R.string.CANCEL) { _, _ ->
                    }
                }
                dialog.setCancelable(true)
                dialog.show()
            }
            is FlightViewModel.FlightItemType.golferDiscount -> {
                // Acts as a toggle keyed on the selector's first item. With nothing selected it
                // selects that item, or passes null if the list is empty. Otherwise it deselects
                // that first item.
                if (value.selector.selected == null) viewModel.selectItem(value.selector.items.firstOrNull())
                else viewModel.deselectItem(value.selector.items.firstOrNull())
            }
            is FlightViewModel.FlightItemType.golferProduct -> {
                // Flips the flag directly on the row's selector object. setupRows then rebuilds
                // the rows so the change shows in the list.
                value.selector.selected = !value.selector.selected
                viewModel.setupRows()
            }
            is FlightViewModel.FlightItemType.gameProduct -> {
                // Same toggle-and-rebuild as the golfer product row.
                value.selector.selected = !value.selector.selected
                viewModel.setupRows()
            }
            is FlightViewModel.FlightItemType.gameProductInfo -> {
                // The note screen receives the product's note as its text and the product's name
                // as its title.
                navigateTo(R.id.navigation_reservation_addon_note, bundleOf(
                    AddonNoteFragment.TEXT to value.selector.product.note,
                    AddonNoteFragment.TITLE to value.selector.product.name
                ))
            }
            is FlightViewModel.FlightItemType.golferDiscountSelector -> {
                // With nothing chosen, the picker opens at once and its choice comes back through
                // onSelected. With a choice already made, a dialog offers replacing or removing
                // it.
                if (value.selector.selected == null) {
                    openPicker(value.selector.items, this)
                } else {
                    val dialog = AlertDialog.Builder(view?.context).apply {
                        setTitle(R.string.WHAT_TO_DO)
                        setPositiveButton(R.string.CHOOSE_OTHER_DISCOUNT) { _, _ ->
                            openPicker(value.selector.items, this@FlightFragment)
                        }
                        // The current selection is cast to INamedItem? before being handed to
                        // deselectItem.
                        setNegativeButton(R.string.REMOVE_DISCOUNT) { _, _ ->
                            viewModel.deselectItem(value.selector.selected as INamedItem?)
                        }
                        setNeutralButton(R.string.CANCEL) { _, _ ->
                        }
                    }
                    dialog.show()
                }
            }
            is FlightViewModel.FlightItemType.golferProductSelector -> {
                // Once a product is selected, tapping its selector does nothing.
                if (value.selector.selected == null) {
                    openPicker(value.selector.items, this)
                }
            }
            else -> {}
        }
    }

    /**
     * Collects a voucher code for one player slot. On verify, the raw text and that slot's order
     * go to viewModel.verifyVoucher, and the view model handles the outcome.
     */
    private fun showVoucherDialog(item: FlightViewModel.FlightItemType.golfer) {
        // Build an AlertDialog
        val dialog: AlertDialog.Builder = AlertDialog.Builder(context)

        // Set a title for alert dialog
        dialog.setTitle(R.string.ENTER_VOUCHER)

        // The wrapper adds horizontal padding equal to the activity margin and no vertical padding
        // around the plain EditText.
        val textInput = TextInputLayout(requireContext()).apply {
            setPadding(
                resources.getDimensionPixelOffset(R.dimen.activity_horizontal_margin),
                0,
                resources.getDimensionPixelOffset(R.dimen.activity_horizontal_margin),
                0
            )
        }
        val input = EditText(context)

        textInput.addView(input)
        dialog.setView(textInput)

        // Set the positive button to verify the voucher
        dialog.setPositiveButton(localized(R.string.VERIFY)) { _, _ ->
            val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Hides the keyboard using the input's own window token before verification starts, so
            // it does not stay open after the dialog closes.
            imm.hideSoftInputFromWindow(input.windowToken, 0)

            // item.order selects which player's slot the voucher is checked for.
            viewModel.verifyVoucher(input.text.toString(), item.order)
        }

        // Set the negative/cancel button
        dialog.setNegativeButton(localized(R.string.CANCEL)) { dialog, _ ->
            // Cancel the dialog
            dialog.cancel()
        }

        // Finally, display the alert dialog
        dialog.show()
    }

    // Hides the soft keyboard if a view currently has focus
    fun hideSoftKeyboard() {
        // The token of whichever view holds focus is used, so this works for any field on the
        // screen, not only the voucher input.
        val view = activity?.currentFocus
        view?.let { view ->
            val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * Called by the picker opened in onClick. The item is cast to INamedItem, so picker items must
     * implement it or the cast throws.
     */
    override fun onSelected(item: IBasicItem) {
        viewModel.selectItem(item as INamedItem)
    }
}
