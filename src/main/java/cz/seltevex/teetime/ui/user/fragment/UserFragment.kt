/*
 * Shows the signed-in user's screen as a list fed by a UserViewModel, with an options menu for
 * logout, settings and about, and turns list-item taps into navigation. The view model is created
 * in onCreateView and kept in a field, so onResume, the dialogs and onActivityResult all use that
 * same instance; onCreateView has to run before any of them. Profile photo changes go through a
 * picker dialog. A picked image comes back through onActivityResult, and its bytes are read and
 * sent to the view model. After an upload or a delete, the Glide caches are cleared and an
 * UpdateProfilePicture event is posted on the bus.
 */
package cz.seltevex.teetime.ui.user.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.github.dhaval2404.imagepicker.ImagePicker
import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.MainActivity
import cz.seltevex.teetime.R
import cz.seltevex.teetime.TeeTimeApplication
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.databinding.FragmentRecyclerviewBinding
import cz.seltevex.teetime.services.bus.BusProvider
import cz.seltevex.teetime.services.bus.UpdateProfilePicture
import cz.seltevex.teetime.ui.EasyWebViewFragment
import cz.seltevex.teetime.ui.courses.CourseDetailFragment
import cz.seltevex.teetime.ui.golfer.fragment.FindGolferFragment
import cz.seltevex.teetime.ui.golfer.fragment.GolferPhotoFragment
import cz.seltevex.teetime.ui.golfer.fragment.PersonalFragment
import cz.seltevex.teetime.ui.user.adapter.UserAdapter
import cz.seltevex.teetime.ui.user.viewmodel.UserViewModel
import cz.seltevex.teetime.utils.localized
import java.io.BufferedInputStream
import java.io.FileInputStream
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Acts as the adapter's click listener, so every row tap arrives in onClick and every avatar tap
 * arrives in openProfilePicturePicker.
 */
class UserFragment : BasicFragment(), UserAdapter.UserClickListerner {

    private lateinit var adapter: UserAdapter

    /**
     * Assigned only in onCreateView. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var viewModel: UserViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is never called and the user menu does not appear.
        setHasOptionsMenu(true)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The callback is bound to viewLifecycleOwner, so it is removed when the view is
        // destroyed. On the first back press it disables itself and then calls trySwitchToHomeTab.
        // Because it is disabled, later back presses fall through to the dispatcher's other
        // handlers.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                isEnabled = false
                (activity as MainActivity).trySwitchToHomeTab()
            }

        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<FragmentRecyclerviewBinding>(inflater, R.layout.fragment_recyclerview, container, false)

        // The viewModels() delegate scopes the view model to this fragment, so a recreated view
        // gets the same instance. That instance is copied into the field further down.
        val viewModel: UserViewModel by viewModels()
        setupLoading(viewModel)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        val rootView = binding.root
        val rv = rootView.findViewById<RecyclerView>(R.id.recycler_view)
        adapter = UserAdapter(this, requireContext())
        rv.adapter = adapter
        rv.layoutManager = LinearLayoutManager(activity)

        this.viewModel = viewModel

        // Observing with viewLifecycleOwner drops the observer when the view goes away. Each
        // emitted list replaces the adapter's data.
        viewModel.rows.observe(viewLifecycleOwner, { adapter.setData(it) })


        binding.root.findViewById<SwipeRefreshLayout>(R.id.swipe_container).apply {
            setOnRefreshListener {
                viewModel.download()
            }
        }

        (requireActivity() as MainActivity).supportActionBar?.title=viewModel.user?.fullNameReversed

        return rootView
    }

    override fun onResume() {
        super.onResume()
        // These three refreshes run each time the screen comes back to the foreground, not just on
        // the first creation.
        viewModel.reload()
        viewModel.downloadUnreadCount()
        viewModel.updateTCoins()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.user_menu, menu)

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returning true consumes the item. Returning false lets other menu handlers see ids this
        // method does not know.
        if (item.itemId == R.id.menu_logout) {
            showLogoutDialog()
            return true
        }
        if (item.itemId == R.id.menu_settings) {
            showSettings()
            return true
        }
        if (item.itemId == R.id.menu_about) {
            showAbout()
            return true
        }
        return false
    }

    private fun showAbout() {
        navigateTo(R.id.navigation_about)
    }

    private fun showSettings() {
        navigateTo(R.id.navigation_settings)
    }

    private fun showLogoutDialog() {
        // The roles are swapped: Cancel sits on the positive button and Logout on the negative
        // one, so only the negative button calls logout.
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.REALLY_LOGOUT)
            .setPositiveButton(R.string.CANCEL, null)
            .setNegativeButton(R.string.LOGOUT) { _, i ->
                viewModel.logout()
            }
            .show()
    }

    /**
     * The positive button starts the picker with a square crop, a 512 compress setting and a
     * result of at most 800 by 800 pixels; the picked file returns through onActivityResult. The
     * neutral button does nothing when the user has no image URL. The negative button deletes the
     * picture and clears the caches in its completion callback.
     */
    override fun openProfilePicturePicker() {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.WHAT_TO_DO)
            .setCancelable(true)
            .setPositiveButton(R.string.EDIT_PROFILE_PHOTO) { _, i ->
                ImagePicker.with(this)
                    .cropSquare()
                    .compress(512)
                    .maxResultSize(800, 800)
                    .start()
            }
            .setNeutralButton(R.string.SHOW_PHOTO) { _, i ->
                viewModel.user?.image?.url?.let {
                    // Shown as a dialog on parentFragmentManager with no tag.
                    GolferPhotoFragment().apply {
                        url = it
                    }.show(parentFragmentManager, null)
                }
            }
            .setNegativeButton(R.string.DELETE) { _, i ->
                viewModel.deleteProfilePicture {
                    resetImageCache()
                }
            }
            .show()
    }
    /**
     * Glide's clearMemory is called on the calling thread and clearDiskCache on the IO dispatcher.
     * Back on Main, memory is cleared a second time, because images can be loaded again while the
     * disk is being cleared. After that the user gets a new signature from the current time in
     * milliseconds, the bus is notified, and the view model reloads. Neither scope is tied to this
     * fragment, so the work finishes even if the fragment is gone.
     */
    internal fun resetImageCache() {
        Glide.get(TeeTimeApplication.applicationContext()).clearMemory()
        CoroutineScope(Dispatchers.IO).launch{
            Glide.get(TeeTimeApplication.applicationContext()).clearDiskCache()
            CoroutineScope(Dispatchers.Main).launch {
                Glide.get(TeeTimeApplication.applicationContext()).clearMemory()
                viewModel.user?.signature = Date().time
                BusProvider.postEvent(UpdateProfilePicture())
                viewModel.reload()
            }
        }
    }

    /**
     * Each ViewType maps to one destination. Favorite golfers and courses pass their id in the
     * bundle. A type not listed here does nothing.
     */
    override fun onClick(value: UserViewModel.ViewType) {
        if (value is UserViewModel.ViewType.cgf) {
            navigateTo(R.id.navigation_cgf)
        } else if (value is UserViewModel.ViewType.skga) {
            navigateTo(R.id.navigation_cgf)
        } else if (value is UserViewModel.ViewType.myGolf) {
            navigateTo(R.id.navigation_my_golf)
        } else if (value is UserViewModel.ViewType.messages) {
            navigateTo(R.id.navigation_messages)
        } else if (value is UserViewModel.ViewType.benefits) {
            navigateTo(R.id.navigation_benefits)
        } else if (value is UserViewModel.ViewType.favoriteGolfer) {
            navigateTo(R.id.navigation_personal, bundleOf(PersonalFragment.GOLFER_ID to value.golfer.id))
        } else if (value is UserViewModel.ViewType.favoriteCourse) {
            navigateTo(R.id.navigation_course_detail, bundleOf(CourseDetailFragment.COURSE_ID to value.course.id))
        } else if (value is UserViewModel.ViewType.addGolfer) {
            // Opens golfer search with favorites hidden.
            navigateTo(R.id.navigation_find_golfer, bundleOf(
                FindGolferFragment.SHOW_FAVORITES to false))
        } else if (value is UserViewModel.ViewType.manager) {
            navigateTo(R.id.navigation_manager)
        } else if (value is UserViewModel.ViewType.addCourse) {
            navigateTo(R.id.navigation_res_course_selection)

        } else if (value is UserViewModel.ViewType.inviteGolfer) {
            navigateTo(R.id.navigation_invite_friend)

        } else if (value is UserViewModel.ViewType.tcoin) {
            // With no current user, the id falls back to 0. The id is written as a decimal string,
            // encoded as UTF-8 and turned into Base64 without line breaks; for example, id 123
            // becomes "123" and then "MTIz". That value is put into the idUser query parameter of
            // the web view URL.
            val currentUser = UserManager.getCurrent()
            val id = (currentUser?.idUser ?: 0).toString()
            val data: ByteArray = id.toByteArray(charset("UTF-8"))
            val base64: String = Base64.encodeToString(data, Base64.NO_WRAP)

            navigateTo(R.id.navigation_webview, bundleOf(
                EasyWebViewFragment.URL to "https://www.loyalty.example/vernostni-program?idUser=$base64&iframe=true",
                EasyWebViewFragment.TITLE to localized(R.string.TCOIN)))
        }

    }

    /**
     * The request code is not checked. Any RESULT_OK with non-null data is treated as a picked
     * photo, while cancelled or empty results are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    extractPhotoFromIntent(data)
                }
            }
        }

    /**
     * Gets the picked file with !!, which throws if the intent holds none. It allocates a byte
     * array the size of the file and reads into it with a single read call. The bytes are then
     * uploaded, and the image caches are reset when the upload reports completion. An exception
     * thrown inside the try is printed and swallowed, so the upload never starts.
     */
    fun extractPhotoFromIntent(data: Intent) {
        val photoFile = ImagePicker.getFile(data)!!

        val length = photoFile.length().toInt()
        val bytes = ByteArray(length)

        try {
            val input = BufferedInputStream(FileInputStream(photoFile))
            input.read(bytes, 0, bytes.size)
            input.close()
            viewModel.updateProfilePicture(bytes) {
                resetImageCache()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    }
