/*
 * Shows the friend-invitation list and lets the user send a new invitation by email. onCreateView
 * builds the view model, wires an InvitationAdapter into the recycler view and keeps the adapter
 * in step by observing the view model's rows. The fragment is itself the adapter's click listener:
 * a tap on the button row opens a dialog, and confirming it hands the typed address to the view
 * model's invite, whose follow-up download and reload reach the list through that same rows
 * observer.
 */
package cz.seltevex.teetime.ui.invitation

import android.content.DialogInterface
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textfield.TextInputLayout

import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.FragmentRecyclerviewBinding
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.invitation.InvitationViewModel.ViewType
import cz.seltevex.teetime.utils.asPX

class InvitationFragment : BasicFragment(), ClickListener<ViewType> {

    companion object {
        val COURSE_ID = "COURSE_ID"
    }

    private lateinit var viewModel: InvitationViewModel
    private lateinit var adapter: InvitationAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Declares that this fragment takes part in the options menu.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<FragmentRecyclerviewBinding>(inflater,
            R.layout.fragment_recyclerview, container, false)

        // Scoped to this fragment's viewModelStore, so the same instance outlives a recreated
        // view; reading .value creates it now, since the binding and the observer below need it at
        // once.
        viewModel = createViewModelLazy(InvitationViewModel::class, { viewModelStore },
                { (this as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: defaultViewModelProviderFactory }).value
        binding.viewModel = viewModel
        // Lets the layout's binding expressions observe LiveData from the view model.
        binding.lifecycleOwner = this

        val view = binding.root

        val recyclerView: RecyclerView = view.findViewById(R.id.recycler_view)
        // Passing this fragment means onClick below receives the adapter's button taps.
        adapter = InvitationAdapter(this, requireContext())
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(activity)

        setupLoading(viewModel)

        // Observed with the view lifecycle, so a recreated view gets the current rows again and a
        // destroyed one stops receiving them.
        viewModel.rows.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            adapter.setData(it)
        })

        return view
    }

    /**
     * Only button rows react; invitation and empty entries are ignored.
     */
    override fun onClick(value: ViewType) {
        when (value) {
            is ViewType.button -> {
                val alertDialog: AlertDialog.Builder = AlertDialog.Builder(requireContext())
                alertDialog.setTitle(R.string.ENTER_FRIEND_EMAIL)

                val input = EditText(requireContext())
                input.inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                val lp = ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT)
                lp.leftMargin = 20
                val input2 = TextInputLayout(requireContext())
                // The email field sits in a TextInputLayout padded on the left and right by 20
                // converted with asPX, and that layout becomes the dialog's content.
                input2.setPadding(20.asPX, 0, 20.asPX, 0)
                input2.addView(input)

                alertDialog.setView(input2)

                // The text is read before the dialog closes and passed unchanged, so an empty
                // field still calls invite.
                alertDialog.setPositiveButton(R.string.DONE) { dialog: DialogInterface, _: Int ->
                    val value = input.text.toString()
                    dialog.cancel()

                    viewModel.invite(value)
                }

                alertDialog.show()
            }
            else -> {}
        }
    }
}
