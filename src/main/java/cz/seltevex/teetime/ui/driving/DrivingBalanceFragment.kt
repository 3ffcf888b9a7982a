/*
 * Shows the driving balance as a list of form items supplied by DrivingBalanceViewModel and
 * reloads the balance each time the fragment resumes. Clicking a ButtonItem starts QR scanning,
 * which first makes sure the camera permission is granted. If the permission was denied with
 * "don't ask again", the user is sent to the app's system settings page. The next button sets
 * iotFlow on the shared DrivingProvider and then opens the driving summary.
 */
package cz.seltevex.teetime.ui.driving

import android.Manifest.permission.CAMERA
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.DrivingProvider
import cz.seltevex.teetime.databinding.FragmentRecyclerviewContinuableBinding
import cz.seltevex.teetime.model.IBasicItem
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.FormAdapter
import cz.seltevex.teetime.ui.RadioSelectorListener
import cz.seltevex.teetime.utils.formitems.ButtonItem
import cz.seltevex.teetime.utils.formitems.FormItem

class DrivingBalanceFragment : BasicFragment(), ClickListener<FormItem>, RadioSelectorListener {

    private lateinit var viewModel: DrivingBalanceViewModel
    private lateinit var adapter: FormAdapter
    /**
     * Identifies the camera permission request in onRequestPermissionsResult. It is also used when
     * the settings screen is launched.
     */
    private val cameraPermissionRequestCode = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The fragment-scoped model is stored in the lateinit field further down, before its
        // formItems are observed.
        val model: DrivingBalanceViewModel by viewModels()
        val binding = DataBindingUtil.inflate<FragmentRecyclerviewContinuableBinding>(
            inflater,
            R.layout.fragment_recyclerview_continuable, container, false
        )
        val root = binding.root

        binding.viewModel = model
        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        binding.lifecycleOwner = this

        val recyclerView = root.findViewById<RecyclerView>(R.id.recycler_view)
        adapter = FormAdapter(this, this)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(activity)

        root.findViewById<Button>(R.id.nextButton).text = getString(R.string.PURCHASE_BASKET)
        // The flag on the shared provider is set before navigating, so it is already in place when
        // the summary screen opens.
        root.findViewById<Button>(R.id.nextButton).setOnClickListener {
            DrivingProvider.shared.iotFlow = true
            navigateTo(R.id.navigation_driving_summary)
        }

        setupLoading(model)
        viewModel = model
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view does not get duplicate observers.
        viewModel.formItems.observe(viewLifecycleOwner) { adapter.setData(it) }
        return root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to this screen, including coming back from the QR scanner or from
        // the settings page.
        viewModel.downloadBalance()
    }

    private fun startScanning() {
        if (ContextCompat.checkSelfPermission(requireContext(), CAMERA) == PackageManager.PERMISSION_GRANTED) {
            openCameraWithScanner()
        } else {
            requestPermissions(
                arrayOf(CAMERA),
                cameraPermissionRequestCode
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Android delivers an empty grantResults when the request is interrupted, and that case is
        // ignored.
        if (requestCode == cameraPermissionRequestCode && grantResults.isNotEmpty()) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCameraWithScanner()
            } else {
                // When a rationale could still be shown, a denial does nothing and the next button
                // click asks again.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), CAMERA)) {
                    //user has denied with do not ask, lets send him to settings
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    val uri = Uri.fromParts("package", requireActivity().packageName, null)
                    intent.data = uri
                    // No result is read back here; the permission is checked again on the next
                    // scan attempt.
                    startActivityForResult(intent, cameraPermissionRequestCode)
                }
            }
        }
    }

    private fun openCameraWithScanner() {
        navigateTo(R.id.navigation_driving_qr)
    }

    /**
     * Only ButtonItem clicks do anything; all other form items are ignored.
     */
    override fun onClick(value: FormItem) {
        if (value is ButtonItem) {
            startScanning()
        }
    }

    /**
     * Radio selections have no effect on this screen.
     */
    override fun onSelected(item: IBasicItem) {
    }
}
