package cz.seltevex.teetime.ui.driving

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.FragmentRecyclerviewBinding
import cz.seltevex.teetime.model.IBasicItem
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.FormAdapter
import cz.seltevex.teetime.ui.RadioSelectorListener
import cz.seltevex.teetime.utils.formitems.FormItem

/**
 * Opened by the balance screen's withdraw button once the camera is allowed: the ball machine the
 * golfer stands at is picked (the machines' codes name them), a basket is drawn from the credit and
 * the balance screen shows the rest.
 */
class DrivingQrFragment : BasicFragment(), ClickListener<FormItem>, RadioSelectorListener {

    private lateinit var viewModel: DrivingQrViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: FragmentRecyclerviewBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_recyclerview, container, false)
        val viewModel: DrivingQrViewModel by viewModels()
        this.viewModel = viewModel
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        val adapter = FormAdapter(this, this)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        setupLoading(viewModel)

        viewModel.formItems.observe(viewLifecycleOwner) { adapter.setData(it) }
        viewModel.withdrawn.observe(viewLifecycleOwner) { if (it) navigateUp() }
        return binding.root
    }

    override fun onClick(value: FormItem) {
        viewModel.select(value)
    }

    override fun onSelected(item: IBasicItem) {}
}
