/*
 * Shows a golfer's handicap history as a list and lets the user switch its text between English
 * and the localized language. HcpHistoryViewModel supplies the records and the language flag.
 * Observers in onCreateView push both into HcpHistoryAdapter. The menu items flip the flag, and
 * its observer refreshes the menu, toolbar title and rows. Tapping a row opens that tournament's
 * result detail.
 */
package cz.seltevex.teetime.ui.golfer.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.FragmentRecyclerviewBinding
import cz.seltevex.teetime.model.HcpHistoryRecord
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.golfer.viewmodel.HcpHistoryViewModel
import cz.seltevex.teetime.ui.tournaments.fragments.ResultDetailFragment
import cz.seltevex.teetime.utils.english
import cz.seltevex.teetime.utils.localized

class HcpHistoryFragment : BasicFragment(), ClickListener<HcpHistoryRecord> {

    /**
     * Set only in onCreateView, yet onPrepareOptionsMenu and onOptionsItemSelected read it, so
     * they depend on the view having been created first.
     */
    private lateinit var viewModel: HcpHistoryViewModel
    private lateinit var adapter: HcpHistoryAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, the three menu callbacks below are not called for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<FragmentRecyclerviewBinding>(
            inflater, R.layout.fragment_recyclerview, container, false
        )
        val viewModel by viewModels<HcpHistoryViewModel>()
        binding.viewModel = viewModel
        // Lets the binding's layout expressions observe LiveData from the view model.
        binding.lifecycleOwner = this
        val view = binding.root
        val list = view.findViewById<RecyclerView>(R.id.recycler_view)
        adapter = HcpHistoryAdapter(requireContext(), this)
        list.adapter = adapter
        list.layoutManager = LinearLayoutManager(activity)
        setupLoading(viewModel)
        this.viewModel = viewModel
        viewModel.records.observe(viewLifecycleOwner, {
            // Hands the adapter the current golfer together with each new record list.
            adapter.setData(it, viewModel.golfer)
        })
        // Switching language refreshes the menu, the toolbar title and the list
        viewModel.internationLang.observe(viewLifecycleOwner) {
            adapter.intl = it
            // Makes the menu be rebuilt, which runs onPrepareOptionsMenu to swap the visible
            // toggle item.
            activity?.invalidateOptionsMenu()
            (activity as? AppCompatActivity)?.supportActionBar?.title =
                (if (it) R.string.HCP_HISTORY.english() else R.string.HCP_HISTORY.localized())
            // Rebinds every row so each picks up the new intl value.
            adapter.notifyDataSetChanged()
        }
        return view
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.cgf_card_menu, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Exactly one toggle item is shown. When the flag is true, only menu_eng_off is visible,
        // and when it is false, only menu_eng_on is.
        if (viewModel.internationLang.value) {
            menu.findItem(R.id.menu_eng_on).isVisible = false
            menu.findItem(R.id.menu_eng_off).isVisible = true
        } else {
            menu.findItem(R.id.menu_eng_on).isVisible = true
            menu.findItem(R.id.menu_eng_off).isVisible = false
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when(item.itemId) {
            R.id.menu_eng_off, R.id.menu_eng_on -> {
                viewModel.internationLang.value = !viewModel.internationLang.value
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onClick(value: HcpHistoryRecord) {
        val args = bundleOf(
            ResultDetailFragment.TOURNAMENT_ID to value.idTournament,
            ResultDetailFragment.GOLFER_ID_TT to viewModel.golfer?.id
        )
        navigateTo(
            R.id.navigation_tournament_result_detail,
            args
        )
    }
}
