package cz.seltevex.teetime.ui.user.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.FragmentPasswordResetBinding
import cz.seltevex.teetime.ui.user.viewmodel.PasswordResetViewModel

/**
 * Asks for the user name (e-mail) and requests a password reset e-mail; on success the view model
 * shows a toast and the screen goes back.
 */
class PasswordResetFragment : BasicFragment() {

    lateinit var viewModel: PasswordResetViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: FragmentPasswordResetBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_password_reset, container, false)

        val viewModel: PasswordResetViewModel by viewModels()
        this.viewModel = viewModel
        setupLoading(viewModel)
        // The field is two-way bound to viewModel.userName.
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        binding.resetButton.setOnClickListener {
            // The view model ignores an empty name (no request, no answer), as LoginViewModel does,
            // so loading is started only when a request will really be made.
            if (viewModel.userName.value.isNotEmpty()) {
                viewModel.startLoading()
            }
            viewModel.reset {
                // The answer may come after the user already left this screen.
                if (isAdded) {
                    navigateUp()
                }
            }
        }

        return binding.root
    }
}
