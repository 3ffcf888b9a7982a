/*
 * Shows a tournament's attachments in a pull-to-refresh list and opens a tapped one in an in-app
 * viewer. onCreateView gives the view model the tournament id from the arguments, starts a
 * download and feeds its tournaments LiveData into the adapter. Pulling down downloads again.
 * Because the fragment is the adapter's click listener, onClick wraps the attachment URL in a
 * Google Docs viewer address and navigates to the attachment screen.
 */
package cz.seltevex.teetime.ui.tournaments.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.FragmentRecyclerviewBinding
import cz.seltevex.teetime.model.TournamentAttachment
import cz.seltevex.teetime.services.bus.BusProvider
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.tournaments.viewmodels.TournamentAttachmentsViewModel
import java.net.URLEncoder

class TournamentAttachmentsFragment : BasicFragment(), ClickListener<TournamentAttachment> {
    lateinit var viewModel: TournamentAttachmentsViewModel
    lateinit var adapter: TournamentAttachmentsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)
        BusProvider.register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_recyclerview,
            container, false
        ) as FragmentRecyclerviewBinding

        val model: TournamentAttachmentsViewModel by viewModels()
        // With no arguments the id is null; with arguments but no such key, Bundle.getInt gives 0.
        model.tournamentId = arguments?.getInt(TournamentTabFragment.TOURNAMENT_ID)
        setupLoading(model, true)
        viewModel = model

        model.download()

        binding.viewModel = model
        binding.lifecycleOwner = this

        // Passing this makes taps on rows arrive in onClick below.
        adapter = TournamentAttachmentsAdapter(this, requireContext())
        binding.root.findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        binding.root.findViewById<SwipeRefreshLayout>(R.id.swipe_container).setOnRefreshListener {
            model.download()
        }

        // The observer is bound to the view's lifecycle, so it stops when the view is destroyed;
        // each emitted list replaces the adapter's data.
        model.tournaments.observe(viewLifecycleOwner, Observer { t ->
            adapter.setData(t)
        })

        return binding.root
    }

    override fun onClick(value: TournamentAttachment) {
        // Encoding keeps the attachment URL's own query characters out of the viewer's query, e.g.
        // "a b&c" becomes "a+b%26c".
        val url = "https://docs.google.com/viewer?url=${URLEncoder.encode(value.url, "UTF-8")}"

        navigateTo(R.id.navigation_attachment, bundleOf(AttachmentFragment.URL to url))
    }
}
