/*
 * Shows a list of messages or offers from MessagesViewModel in a RecyclerView and lets the user
 * select messages to delete or mark as read. onCreateView creates the view model and stores it in
 * a field, connects the adapter to the view model's rows, and wires the segmented control and the
 * four bulk-action buttons. The options menu offers edit and cancel items: edit mode disables the
 * segmented control, and leaving edit mode enables it again. onPrepareOptionsMenu and onClick read
 * the view model field, so they depend on onCreateView having run first.
 */
package cz.seltevex.teetime.ui.messages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels

import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.FragmentMessagesBinding
import cz.seltevex.teetime.model.PushNotificationReadState
import cz.seltevex.teetime.ui.ClickListener

class MessagesFragment : BasicFragment(), ClickListener<MessagesViewModel.MessagesViewType> {
    lateinit var adapter: MessagesAdapter
    lateinit var viewModel: MessagesViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call the fragment never receives onCreateOptionsMenu or
        // onPrepareOptionsMenu.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val binding: FragmentMessagesBinding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_messages, container, false
        )

        // The delegate scopes the view model to this fragment, so state such as showingOffers and
        // selection flags survives view recreation; the field copy lets the menu and click
        // callbacks reach it.
        val viewModel: MessagesViewModel by viewModels()
        this.viewModel = viewModel

        adapter = MessagesAdapter(viewModel, this, requireContext())
        binding.recyclerView.adapter = adapter
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed; each
        // emitted list replaces the adapter's data.
        viewModel.rows.observe(viewLifecycleOwner) { item: List<MessagesViewModel.MessagesViewType> ->
            adapter.setData(item)
        }

        // The control's parent is set to GONE, so the control is not shown even though its checked
        // state and listener are still set up.
        val segmentedControl: RadioGroup = binding.segmentedControl
        (segmentedControl.parent as ViewGroup).visibility = View.GONE

        // The initial checked button comes from the view model, and it is set before the listener
        // is attached, so this check does not start a download.
        if (viewModel.showingOffers) {
            binding.segmentedControl.check(cz.seltevex.blackbridge.R.id.offersButton)
        } else {
            binding.segmentedControl.check(cz.seltevex.blackbridge.R.id.messagesButton)
        }

        // The isPressed test makes only a user tap on a button switch modes and download; a
        // programmatic check passes through without doing so. The menu is invalidated in every
        // case.
        binding.segmentedControl.setOnCheckedChangeListener { radioGroup: RadioGroup, i: Int ->
            if (i == cz.seltevex.blackbridge.R.id.messagesButton && view!!.findViewById<RadioButton>(R.id.messagesButton)
                            .isPressed) {
                viewModel.showingOffers = false
                viewModel.downloadMessages()
            } else if (i == cz.seltevex.blackbridge.R.id.offersButton && view!!.findViewById<RadioButton>(R.id.offersButton)
                            .isPressed) {
                viewModel.showingOffers = true
                viewModel.downloadOffers()
            }
            activity?.invalidateOptionsMenu()
        }

        // Selection flags are changed in place on the existing message objects, so reloadData is
        // what brings the change into the list.
        binding.markAllButton.setOnClickListener {
            viewModel.messages.value?.forEach {
                it.selected = true
            }
            viewModel.reloadData()
        }

        binding.unmarkAllButton.setOnClickListener {
            viewModel.messages.value?.forEach {
                it.selected = false
            }
            viewModel.reloadData()
        }

        // Edit mode is turned off first, and only the selected messages are passed on. The !!
        // throws if the messages list was never loaded. The segmented control disabled on entering
        // edit mode is enabled again.
        binding.deleteButton.setOnClickListener {
            viewModel.isMessageEditMode().value = false
            val messages = viewModel.messages.value!!
                    .filter { it.selected }
            viewModel.deleteMessages(messages)
            view!!.findViewById<RadioGroup>(R.id.segmentedControl).isEnabled = true
            activity?.invalidateOptionsMenu()
        }

        binding.readButton.setOnClickListener {
            viewModel.isMessageEditMode().value = false
            val messages = viewModel.messages.value!!
                    .filter { it.selected }
            viewModel.readMessages(messages)
            view!!.findViewById<RadioGroup>(R.id.segmentedControl).isEnabled = true
            activity?.invalidateOptionsMenu()
        }

        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.messages_menu, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Offers have no edit mode, so it is forced off and both items are hidden. Otherwise the
        // !! assumes the edit-mode value is never null.
        if (viewModel.showingOffers) {
            viewModel.isMessageEditMode().value = false
            menu.findItem(R.id.editButton).isVisible = false
            menu.findItem(cz.seltevex.blackbridge.R.id.cancelButton).isVisible = false
        } else if (viewModel.isMessageEditMode().value!!) {
            menu.findItem(R.id.editButton).isVisible = false
            menu.findItem(cz.seltevex.blackbridge.R.id.cancelButton).isVisible = true
        } else {
            menu.findItem(R.id.editButton).isVisible = true
            menu.findItem(cz.seltevex.blackbridge.R.id.cancelButton).isVisible = false
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.editButton) {
            viewModel.isMessageEditMode().value = true
            // A full rebind lets every row redraw for edit mode, and the segmented control is
            // locked so the tab can't change while messages are being selected.
            adapter.notifyDataSetChanged()
            view!!.findViewById<RadioGroup>(R.id.segmentedControl).isEnabled = false
            activity?.invalidateOptionsMenu()
            return true
        } else if (item.itemId == cz.seltevex.blackbridge.R.id.cancelButton) {
            // Cancelling also clears every selection, so the next edit session starts with nothing
            // selected.
            viewModel.isMessageEditMode().value = false
            viewModel.messages.value?.forEach {
                it.selected = false
            }
            adapter.notifyDataSetChanged()
            view!!.findViewById<RadioGroup>(R.id.segmentedControl).isEnabled = true
            activity?.invalidateOptionsMenu()
            return true
        }

        // Returning false leaves any other menu item to other handlers.
        return false
    }

    override fun onClick(value: MessagesViewModel.MessagesViewType) {
        if (value is MessagesViewModel.MessagesViewType.Companion.Message) {
            // In edit mode a tap only toggles selection. Otherwise an unread message is marked
            // read before the detail screen opens with its id, title and the message itself.
            if (viewModel.isMessageEditMode().value!!) {
                value.message.selected = !value.message.selected
                viewModel.reloadData()
            } else {
                if (value.message.state == PushNotificationReadState.unread) {
                    viewModel.readMessage(value.message)
                }
                navigateTo(R.id.navigation_message_detail,
                        bundleOf(MessageDetailFragment.MESSAGE_ID to value.message.messageId,
                                MessageDetailFragment.MESSAGE_NAME to value.message.title,
                                MessageDetailFragment.MESSAGE to value.message))
            }
        } else if (value is MessagesViewModel.MessagesViewType.Companion.Offer) {
            // An offer tap always opens the offer detail, whatever the edit mode.
            navigateTo(R.id.navigation_offer_detail, bundleOf(
                    OfferDetailFragment.OFFER to value.offer))
        }
    }
}
