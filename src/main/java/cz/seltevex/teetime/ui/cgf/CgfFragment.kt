/*
 * Shows a card screen with two sides, firstSide and secondSide, and flips between them with a
 * two-stage scaleX animation. While resumed, it forces full window brightness and portrait
 * orientation, and onPause restores the brightness captured in onCreate. The view model's clubs
 * feed the CgfAdapter, and a tapped club goes back through onClick to the view model. The
 * internationLang flag picks which of two menu items is visible, and changing it rebuilds the
 * menu.
 */
package cz.seltevex.teetime.ui.cgf

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.databinding.FragmentCgfBinding
import cz.seltevex.teetime.model.CgfCardClub
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.user.viewmodel.CGF_ID

/**
 * This class is used for CGF Card screen
 * There is using viewModel and some triggers from it
 * There is [CgfAdapter] that used for recycler view
 *
 */
class CgfFragment : BasicFragment(), ClickListener<CgfCardClub> {
    /**
     * Captured in onCreate, before onResume first overrides brightness, so onPause can hand back
     * the window's own earlier value, including the no-override default.
     */
    private var initialBrightness = 0f

    private lateinit var viewModel: CgfViewModel
    private lateinit var adapter: CgfAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        initialBrightness = requireActivity().window.attributes.screenBrightness
    }

    override fun onResume() {
        super.onResume()
        // The window only applies the change when the attributes are assigned back, which is why
        // the same object is reassigned on the next line.
        val lp = requireActivity().window.attributes
        lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL
        requireActivity().window.attributes = lp
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: FragmentCgfBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_cgf, container, false
        )
        // The delegate is local here, so it is copied into the field below for the menu, click and
        // onClick callbacks to use the same instance.
        val viewModel: CgfViewModel by viewModels()

        setupLoading(viewModel)
        this.viewModel = viewModel
        binding.viewModel = viewModel
        // Lets LiveData expressions in the layout update the bound views.
        binding.lifecycleOwner = this

        val recyclerView = binding.root.findViewById<RecyclerView>(R.id.recycler_view)
        adapter = CgfAdapter(this, requireContext())
        recyclerView.adapter = adapter

        val currentActivity = this.activity
        recyclerView.layoutManager = LinearLayoutManager(currentActivity)
        // Each new clubs list replaces the adapter's contents entirely, through setData.
        viewModel.clubs.observe(viewLifecycleOwner, {
            adapter.setData(it)
        })

        // Invalidating the menu makes onPrepareOptionsMenu run again, so the visible language item
        // follows every change of the flag.
        viewModel.internationLang.observe(viewLifecycleOwner, {
            activity?.invalidateOptionsMenu()
        })

        binding.root.findViewById<Button>(R.id.switchSecondButton).setOnClickListener {
            switchToSecondSide()
        }
        binding.root.findViewById<Button>(R.id.switchFirstButton).setOnClickListener {
            switchToFirstSide()
        }
        binding.root.findViewById<CardView>(R.id.firstSideCard).setOnClickListener {
            // Tapping the first side flips only when at least one club is loaded. This assumes
            // clubs already holds a value.
            if (viewModel.clubs.value!!.size > 0) {
                switchToSecondSide()
            }
        }

        binding.root.findViewById<TextView>(R.id.memberNote).movementMethod =
            LinkMovementMethod.getInstance()

        // Backgrounds & logos
        val isCgf = UserManager.current!!.idFederation!!.toInt() == CGF_ID
        // The background and sponsor image show only for the CGF_ID federation. For any other
        // federation, both logo views get the skga_logo drawable instead.
        binding.background.visibility = if (isCgf) View.VISIBLE else View.GONE
        binding.sponsorImage.visibility = if (isCgf) View.VISIBLE else View.GONE
        binding.side1federation.setImageResource(if (isCgf) R.drawable.cgf_logo else R.drawable.skga_logo)
        binding.secondSideFederation.setImageResource(if (isCgf) R.drawable.cgf_logo else R.drawable.skga_logo)

        return binding.root
    }

    //to add menu in this fragment
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        inflater.inflate(R.menu.cgf_card_menu, menu)
    }

    //to init visibility of menu items
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        // Exactly one of the two items is visible. For example, when internationLang is true, only
        // menu_eng_off shows, and choosing it sets the flag to false.
        if (viewModel.internationLang.value!!) {
            menu.findItem(R.id.menu_eng_on).isVisible = false
            menu.findItem(R.id.menu_eng_off).isVisible = true
        } else {
            menu.findItem(R.id.menu_eng_on).isVisible = true
            menu.findItem(R.id.menu_eng_off).isVisible = false
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_eng_on, R.id.menu_eng_off -> {
                // Both items just invert the flag. The observer in onCreateView then invalidates
                // the menu so the items swap.
                viewModel.internationLang.value = !viewModel.internationLang.value!!
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // return to initial brightness
        val lp = requireActivity().window.attributes
        // Reassigning the window attributes is what undoes the full-brightness override set in
        // onResume.
        lp.screenBrightness = initialBrightness
        requireActivity().window.attributes = lp
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }

    /**
     * Flip animation from the second side to the first side
     *
     */
    private fun switchToFirstSide() {
        // Stage one shrinks the currently shown side to zero width.
        val firstSwitch = ObjectAnimator.ofFloat(
            view!!.findViewById<FrameLayout>(R.id.secondSide), "scaleX", 1f, 0f
        )

        val secondSwitch = ObjectAnimator.ofFloat(
            view!!.findViewById<NestedScrollView>(R.id.firstSide), "scaleX", 0f, 1f
        )
        // The first half decelerates into the edge-on moment, and the second accelerates out of it
        // and settles.
        firstSwitch.interpolator = DecelerateInterpolator()
        secondSwitch.interpolator = AccelerateDecelerateInterpolator()
        firstSwitch.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // If the view was destroyed during the animation, this stops without swapping
                // sides or starting the second half.
                val root = view ?: return
                root.findViewById<FrameLayout>(R.id.secondSide).visibility = View.GONE
                root.findViewById<NestedScrollView>(R.id.firstSide).visibility =
                    View.VISIBLE
                // The second half starts only here, after visibility is swapped, so the two halves
                // never overlap.
                secondSwitch.start()
            }
        })
        firstSwitch.start()
    }

    /**
     * Flip animation from the first side to the second side
     *
     */
    private fun switchToSecondSide() {
        // Mirrors switchToFirstSide with the roles of the two sides reversed.
        val firstSwitch = ObjectAnimator.ofFloat(
            view!!.findViewById<NestedScrollView>(R.id.firstSide), "scaleX", 1f, 0f
        )
        val secondSwitch = ObjectAnimator.ofFloat(
            view!!.findViewById<FrameLayout>(R.id.secondSide), "scaleX", 0f, 1f
        )
        firstSwitch.interpolator = DecelerateInterpolator()
        secondSwitch.interpolator = AccelerateDecelerateInterpolator()
        firstSwitch.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                val root = view ?: return
                root.findViewById<NestedScrollView>(R.id.firstSide).visibility = View.GONE
                root.findViewById<FrameLayout>(R.id.secondSide).visibility = View.VISIBLE
                secondSwitch.start()
            }
        })
        firstSwitch.start()
    }

    /**
     * Called by CgfAdapter with the tapped club. It hands the club to the view model, then flips
     * back to the first side.
     */
    override fun onClick(value: CgfCardClub) {
        viewModel.selectClub(value)
        switchToFirstSide()
    }
}
