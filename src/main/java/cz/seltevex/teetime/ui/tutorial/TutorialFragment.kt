/*
 * Tutorial screen where the user can log in or skip, and is then sent either to the main activity
 * or to country selection. A stored home country decides the route: a positive id opens
 * MainActivity, and anything else loads countries first and then opens the country selection. The
 * fragment is registered on the bus from onCreate until onDestroy, so a LoggedIn event arriving
 * during that time runs the same routing. A country picked through RadioSelectorListener is
 * submitted and the routing runs again.
 */
package cz.seltevex.teetime.ui.tutorial

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.squareup.otto.Subscribe
import cz.seltevex.teetime.MainActivity
import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.Storage
import cz.seltevex.teetime.databinding.FragmentTutorialBinding
import cz.seltevex.teetime.model.Country
import cz.seltevex.teetime.model.IBasicItem
import cz.seltevex.teetime.services.bus.BusProvider
import cz.seltevex.teetime.services.bus.LoggedIn
import cz.seltevex.teetime.ui.RadioSelectorListener
import cz.seltevex.teetime.ui.user.fragment.LoginFragment

class TutorialFragment : LoginFragment(), RadioSelectorListener {

    val tutorialViewModel: TutorialViewModel
        get() = viewModel as TutorialViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BusProvider.register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<FragmentTutorialBinding>(inflater, R.layout.fragment_tutorial, container, false)
        // The view model is scoped to this fragment and kept in the inherited viewModel field, and
        // tutorialViewModel only casts that field. It is therefore usable only after onCreateView
        // has run.
        val vm: TutorialViewModel by viewModels()
        viewModel = vm
        setupLoading(vm)
        binding.viewModel = vm
        binding.lifecycleOwner = this
        // The fbContainer part of the layout is always hidden on this screen.
        binding.fbContainer.visibility = View.GONE
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val noLoginButton = view.findViewById<Button>(R.id.noLoginButton)
        noLoginButton.setOnClickListener {
            navigateToCountryOrToRoot()
        }
    }

    @Subscribe
    fun onLoggedIn(event: LoggedIn) {
        navigateToCountryOrToRoot()
    }

    private fun navigateToCountryOrToRoot() {
        val homeCountryId = Storage.homeCountryId
        // For example, a null or 0 id takes the country-selection branch, and an id of 5 opens
        // MainActivity.
        if (homeCountryId != null && homeCountryId > 0) {
            startActivity(Intent(context, MainActivity::class.java).apply {
                // With CLEAR_TOP, if MainActivity is already in the task, the activities above it
                // are finished.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            })
        } else {
            // The list passed to the callback is ignored. The callback only signals that the
            // country fetch has finished.
            tutorialViewModel.getCountries {
                // The current destination is popped first, so country selection replaces it rather
                // than being stacked on top of it.
                findNavController().popBackStack()
                navigateTo(R.id.navigation_country_selection)
            }
        }
    }

    override fun onSelected(item: IBasicItem) {
        if (item is Country) {
            // submitCountry writes the id to Storage before any server call, so the routing on the
            // next line already sees it without waiting for the server.
            tutorialViewModel.submitCountry(item.id)
            navigateToCountryOrToRoot()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This matches the register call in onCreate.
        BusProvider.unregister(this)
    }
}
