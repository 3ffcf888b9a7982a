/*
 * Base fragment that gives screens a shared progress dialog, error alerts, navigation with default
 * animations, a text input dialog and a back-press hook. onCreate builds the progress dialog, and
 * setupLoading then shows and dismisses it as a view model's isLoading changes. onActivityCreated
 * registers a back callback that asks allowBackNavigationAttempt before navigating up. onPause and
 * onResume switch that callback off and on, and onDestroyView removes it. Subclasses override
 * allowBackNavigationAttempt, getNavOptions or hideKeyboard to change this behaviour.
 */
package cz.seltevex.teetime

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cz.seltevex.teetime.model.IBasicItem
import cz.seltevex.teetime.ui.BasicViewModel
import cz.seltevex.teetime.ui.RadioSelectorFragment
import cz.seltevex.teetime.ui.RadioSelectorListener
import cz.seltevex.teetime.utils.localized
import cz.seltevex.teetime.utils.formitems.PopupTextInputItem

abstract class BasicFragment : Fragment() {
    lateinit var pd: ProgressDialog
    /**
     * Set in onActivityCreated, so onPause, onResume and onDestroyView depend on that having run
     * first.
     */
    lateinit var backPressedCallback: OnBackPressedCallback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pd = ProgressDialog(context)
        pd.setCancelable(false)
        pd.setInverseBackgroundForced(true)
    }

    /**
     * Shows the items in a RadioSelectorFragment dialog on the parent fragment manager, handing it
     * the listener through setup before show.
     */
    protected fun openPicker(items: List<IBasicItem>, listner: RadioSelectorListener) {
        val fragment = RadioSelectorFragment()
        fragment.setup(items, listner)
        fragment.show(parentFragmentManager, null)
    }

    /**
     * Returns null when the view is not created yet or the layout has no view with that id, so
     * callers must handle both cases.
     */
    private fun getSwipeContainer() : SwipeRefreshLayout? {
        return view?.findViewById(cz.seltevex.blackbridge.R.id.swipe_container)
    }

    /**
     * Call this only once the view exists, because both observers are tied to viewLifecycleOwner
     * and stop when the view is destroyed.
     */
    fun setupLoading(viewModel: BasicViewModel, swipeOnly : Boolean = false) {
        viewModel.isLoading.observe(viewLifecycleOwner, Observer { boolean ->
            if (boolean) {
                hideKeyboard()
                val swipeContainer = getSwipeContainer()
                // The dialog is skipped while a pull-to-refresh is already spinning or when
                // swipeOnly is set, so a swipe refresh shows only the swipe spinner.
                if ((swipeContainer == null || !swipeContainer.isRefreshing()) && !swipeOnly) {
                    pd.setMessage(localized(R.string.LOADING))
                    pd.show()
                }
            } else {
                // On false, both indicators are cleared, whichever of them was shown.
                pd.dismiss()
                val swipeContainer = getSwipeContainer()
                swipeContainer?.setRefreshing(false)
            }
        })
        viewModel.error.observe(viewLifecycleOwner, Observer { s ->
            val context = context ?: return@Observer
            if (s != null) {
                hideKeyboard()
                AlertDialog.Builder(context)
                        .setTitle(R.string.ERROR_OCCURED)
                        .setMessage(s.description)
                        .setPositiveButton(R.string.CLOSE, null)
                        .show()
                // Clearing the error stops LiveData from showing the same alert again to a new
                // observer, for example after the view is recreated. The null this sends back to
                // the observer is ignored by the check above.
                viewModel.error.value = null
            }
        })
    }

    /**
     * Does nothing when no view in the activity has focus.
     */
    open fun hideKeyboard() {
        val view = requireActivity().currentFocus
        if (view != null) {
            val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    /**
     * These animations are used by navigateTo; subclasses can override this method for other
     * transitions.
     */
    protected open fun getNavOptions(): NavOptions {
        return NavOptions.Builder()
                .setEnterAnim(R.anim.nav_default_enter_anim)
                .setExitAnim(R.anim.nav_default_exit_anim)
                .setPopEnterAnim(R.anim.nav_default_pop_enter_anim)
                .setPopExitAnim(R.anim.nav_default_pop_exit_anim)
                .build()
    }

    fun navigateTo(target: Int, bundle : Bundle? = null) {
        findNavController().navigate(target, bundle, getNavOptions())
    }

    fun navigateUp() {
        findNavController().navigateUp()
    }

    fun navigateToRoot() {
        findNavController().navigateUp()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // When the override returns false, the enabled callback still consumes the press,
                // so back does nothing.
                if (allowBackNavigationAttempt()) {
                    navigateUp()
                }
            }
        }
        // Added at once, ahead of the screens' own callbacks, which are added when the view starts
        // and so take back presses first; onDestroyView removes it again.
        activity?.onBackPressedDispatcher?.addCallback(backPressedCallback)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        backPressedCallback.remove()
    }

    override fun onPause() {
        super.onPause()
        hideKeyboard()
        // Disabled while paused so that a fragment that is not in front does not take back
        // presses.
        backPressedCallback.isEnabled = false
    }

    override fun onResume() {
        super.onResume()
        backPressedCallback.isEnabled = true
    }

    /**
     * Prefills the dialog from item. The callback runs only on submit, with the raw text; cancel
     * hides the keyboard without calling it.
     */
    fun showInputAlert(item : PopupTextInputItem, callback:((input: String) -> Unit)) {
        val alertDialog = AlertDialog.Builder(requireContext())
        val dialogView = layoutInflater

        alertDialog.setTitle(item.placeholder)

        @SuppressLint("InflateParams")
        val customDialog = dialogView.inflate(R.layout.alert_text_input, null)
        val input = customDialog.findViewById<EditText>(R.id.editText)

        input.setText(item.text)
        input.inputType = item.inputType
        alertDialog.setView(customDialog)

        alertDialog.setNeutralButton(R.string.CANCEL) { _, _ ->
            val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(input.getWindowToken(), 0)
        }
        alertDialog.setPositiveButton(R.string.SUBMIT) { _, _ ->
            val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(input.getWindowToken(), 0)
            callback.invoke(input.text.toString())
        }

        input.requestFocus()
        alertDialog.show()

        // Show the keyboard once the dialog is on screen
        Handler().postDelayed({
            val keyboard = input.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            keyboard.showSoftInput(input, 0)
        }, 200)

    }

    /**
     * Checked on each back press; the default allows navigating up.
     */
    open fun allowBackNavigationAttempt() : Boolean {
        return true
    }

}
