/*
 * Handles logging in with a Gopass account and registering a card. The login button calls
 * viewModel.login(). Whenever the view model's cards emits a list, a single card is registered at
 * once and the screen navigates up. Two or more cards open a picker whose choice comes back
 * through onSelected and is registered the same way. The view model is obtained in onCreateView
 * and kept in a lateinit field, so the click handler and onSelected depend on onCreateView having
 * run first.
 */
package cz.seltevex.teetime.ui.user.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels

import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.FragmentLoginGopassBinding
import cz.seltevex.teetime.model.GopassCard
import cz.seltevex.teetime.model.IBasicItem
import cz.seltevex.teetime.ui.RadioSelectorListener
import cz.seltevex.teetime.ui.user.viewmodel.LoginGopassViewModel

open class LoginGopassFragment : BasicFragment(), RadioSelectorListener {
    /**
     * Set in onCreateView; reading it in onViewCreated or onSelected before that would throw.
     */
    lateinit var viewModel: LoginGopassViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: FragmentLoginGopassBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_login_gopass, container, false)

        // The fragment-scoped view model is resolved through the delegate here, then copied into
        // the field so the other methods can reach it.
        val viewModel: LoginGopassViewModel by viewModels()
        this.viewModel = viewModel

        setupLoading(viewModel)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        // A null or empty list does nothing. Size 1 skips the picker. Any larger size shows the
        // picker, so no card is chosen on the user's behalf.
        viewModel.cards.observe(viewLifecycleOwner) { cards ->
            cards?.let {
                if (it.size == 1) {
                    viewModel.registerCard(it[0]) {
                        navigateUp()
                    }
                } else if (it.size > 1) {
                    // The fragment itself is passed as the listener, so the picked item arrives in
                    // onSelected.
                    openPicker(it, this)
                }
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Button>(R.id.loginButton).setOnClickListener {
            viewModel.login()
        }
    }

    override fun onSelected(item: IBasicItem) {
        // Any selected item that is not a GopassCard is ignored.
        if (item is GopassCard) {
            viewModel.registerCard(item) {
                navigateUp()
            }
        }
    }
}
