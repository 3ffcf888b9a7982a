package cz.seltevex.teetime.ui.community.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.squareup.otto.Subscribe
import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.FragmentRecyclerviewContinuableBinding
import cz.seltevex.teetime.model.CommunityTournamentCategory
import cz.seltevex.teetime.model.IBasicItem
import cz.seltevex.teetime.model.PlayingSystemClass
import cz.seltevex.teetime.model.SexClass
import cz.seltevex.teetime.services.bus.BusProvider
import cz.seltevex.teetime.services.bus.CategoriesEditedEvent
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.FormAdapter
import cz.seltevex.teetime.ui.RadioSelectorListener
import cz.seltevex.teetime.ui.community.viewmodel.CommunityTournamentCategoryEditViewModel
import cz.seltevex.teetime.utils.formitems.CheckBoxItem
import cz.seltevex.teetime.utils.formitems.FormItem
import cz.seltevex.teetime.utils.formitems.PlayingSystemItem
import cz.seltevex.teetime.utils.formitems.SexItem
import cz.seltevex.teetime.utils.localized

/**
 * Create and edit form for one category (game format) of a community tournament; a category
 * passed under CATTEGORY_OBJ opens the form in edit mode for it.
 */
class CreateCommunityCategoryFragment: BasicFragment(), ClickListener<FormItem>,
    RadioSelectorListener {

    companion object {
        /**
         * Bundle keys for the tournament id and the category object.
         */
        val TOURNAMENT_ID = "TOURNAMENT_ID"
        val CATTEGORY_OBJ = "CATEGORY"
    }

    lateinit var viewModel: CommunityTournamentCategoryEditViewModel
    lateinit var adapter: FormAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val viewModel: CommunityTournamentCategoryEditViewModel by viewModels()
        setupLoading(viewModel)
        this.viewModel = viewModel

        // getInt returns 0 when the key is absent, as on the sibling screens.
        arguments?.getInt(TOURNAMENT_ID)?.let {
            viewModel.tournamentId = it
        }
        // The edited values live in their own object, made only once per view model, so a
        // recreated view keeps the values already entered.
        if (viewModel.category == null) {
            val source = arguments?.getSerializable(CATTEGORY_OBJ) as? CommunityTournamentCategory
            viewModel.editMode.value = source != null
            viewModel.category =
                CommunityTournamentCategoryEditViewModel.CommunityCategoryViewModel(source)
        }

        val binding: FragmentRecyclerviewContinuableBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_recyclerview_continuable, container, false)
        val rootView = binding.root
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        adapter = FormAdapter(this, this)
        rootView.findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter

        viewModel.formItems.observe(viewLifecycleOwner) {
            adapter.setData(it)
        }

        rootView.findViewById<Button>(R.id.nextButton).text = localized(R.string.SAVE)
        rootView.findViewById<Button>(R.id.nextButton).setOnClickListener {
            viewModel.startLoading()
            viewModel.createCategories {
                navigateUp()
            }
        }

        viewModel.setupForm()

        return rootView
    }

    /**
     * The view model announces a saved category on the bus; the screen closes once its
     * tournament's categories were edited.
     */
    @Subscribe
    fun onCategoriesEdited(event: CategoriesEditedEvent) {
        if (event.tournamentId == viewModel.tournamentId) {
            navigateUp()
        }
    }

    override fun onStart() {
        super.onStart()
        BusProvider.register(this)
    }

    override fun onStop() {
        super.onStop()
        BusProvider.unregister(this)
    }

    override fun onClick(value: FormItem) {
        when (value) {
            is PlayingSystemItem -> {
                openPicker(value.selector.items, this)
            }
            is SexItem -> {
                openPicker(value.selector.items, this)
            }
            is CheckBoxItem -> {
                // The only checkbox is the handicap one.
                viewModel.category?.withHcp?.let { it.value = !it.value }
                viewModel.setupForm()
            }
            else -> {
                viewModel.select(value)
            }
        }
    }

    /**
     * A picked playing system or sex is written into the edited category and the form is rebuilt
     * to show it.
     */
    override fun onSelected(item: IBasicItem) {
        when (item) {
            is PlayingSystemClass -> viewModel.category?.playingSystem?.value = item.system
            is SexClass -> viewModel.category?.sex?.value = item.sex
        }
        viewModel.setupForm()
    }

}
