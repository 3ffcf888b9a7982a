/*
 * Lists course news. It binds the shared recycler-view layout to a NewsViewModel, feeds the view
 * model's rows LiveData into a NewsAdapter, and opens the news detail screen when a row is
 * clicked. The adapter must exist before rows is observed, since each emission is handed straight
 * to it.
 */
package cz.seltevex.teetime.ui.news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.FragmentRecyclerviewBinding
import cz.seltevex.teetime.model.CourseNews
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.news.fragment.NewsDetailFragment

class NewsFragment : BasicFragment(), ClickListener<CourseNews> {
    private lateinit var viewModel: NewsViewModel
    private lateinit var adapter: NewsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets this fragment take part in the options-menu callbacks of its activity.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val binding: FragmentRecyclerviewBinding =
            DataBindingUtil.inflate(
                inflater, R.layout.fragment_recyclerview,
                container, false
            )
        val viewModel: NewsViewModel by viewModels()
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        val view = binding.root

        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)
        // The fragment itself is the click listener, so taps on rows arrive in onClick below.
        adapter = NewsAdapter(this,requireContext())
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(activity)
        setupLoading(viewModel)
        this.viewModel = viewModel
        // Observing with viewLifecycleOwner removes the observer with the view, so a recreated
        // view does not add a second one.
        this.viewModel.rows.observe(viewLifecycleOwner) { list ->
            adapter.setData(list)

        }

        return view
    }

    override fun onClick(value: CourseNews) {
        // Only the item's detailUrl is passed, under NewsDetailFragment.URL, to the detail
        // destination.
        navigateTo(R.id.navigation_news_detail, bundleOf(NewsDetailFragment.URL to value.detailUrl))
    }


}
