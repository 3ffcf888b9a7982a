/*
 * Shows golf courses as clustered pins on a Google map, filtered by a segmented control and
 * refetched for whatever area the camera comes to rest on. onCreateView writes the chosen course
 * type into MapViewModel, prepares the MapView and, once the map is ready, restores the saved
 * camera or centres on the device, then installs CourseClusterManager with MarkerClusterRenderer.
 * Each camera stop asks the view model to download courses for the visible rectangle, and every
 * change of filteredCourses rebuilds the cluster items through setItemToCluster. The lifecycle
 * overrides forward to the MapView, and onPause stores the camera so a recreated view can restore
 * it.
 */
package cz.seltevex.teetime.ui.courses

import android.Manifest
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup

import androidx.core.app.ActivityCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer

import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer

import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.ReservationProvider
import cz.seltevex.teetime.model.Course
import cz.seltevex.teetime.model.CourseLocation
import cz.seltevex.teetime.model.CourseType
import cz.seltevex.teetime.services.location.GpsCoords
import cz.seltevex.teetime.utils.PermissionHelper

class MapFragment : BasicFragment() {

    /**
     * Null until onCreateOptionsMenu runs, so loading updates that arrive earlier are dropped by
     * the safe call in the isLoading observer.
     */
    var progressMenu: MenuItem? = null
    /**
     * Decides what tapping a marker's info window does: start a reservation (true) or open the
     * course detail (false).
     */
    var reservationMode: Boolean = false
    var clusterManager: ClusterManager<CourseMarker>? = null
    var map: GoogleMap? = null
    /**
     * Set true by a marker tap and false by a tap on the bare map; while true, onCameraIdle
     * neither downloads nor re-clusters.
     */
    private var infoWindowShown = false
    /**
     * Outlives the view because the instance is retained; when set, the new map restores this
     * camera instead of centring on the device and is refilled from the current filtered list.
     */
    private var lastcameraPosition: CameraPosition? = null
    private lateinit var viewModel: MapViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Missing arguments or a missing key both give false.
        reservationMode = arguments?.getBoolean(RESERVATION_MODE, false) ?: false
        val thisView: View = inflater.inflate(R.layout.fragment_map, container, false)
        // Forces the lazy delegate, so the view model is scoped to this fragment and survives view
        // recreation.
        viewModel = viewModels<MapViewModel>().value

        val segmentedControl: RadioGroup = thisView.findViewById(R.id.segmentedControl)

        // Each button maps to one type, with null for the All button; any other checked id leaves
        // activeType unchanged.
        segmentedControl.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.allButton) {
                viewModel.activeType.value = null
            }
            if (checkedId == R.id.coursesButton) {
                viewModel.activeType.value = CourseType.outer
            }

            if (checkedId == R.id.indoorsButton) {
                viewModel.activeType.value = CourseType.indoor
            }

            if (checkedId == R.id.drivingsButton) {
                viewModel.activeType.value = CourseType.driving
            }
        }

        val mapView = thisView.findViewById<MapView>(R.id.mapView)
        // The MapView must receive onCreate before getMapAsync and the later lifecycle calls
        // forwarded below.
        mapView.onCreate(savedInstanceState)
        try {
            // If Play services are unavailable, the exception is only printed and map setup goes
            // on.
            MapsInitializer.initialize(requireActivity())
        } catch (e: GooglePlayServicesNotAvailableException) {
            e.printStackTrace()
        }
        // Runs after this method has returned, so the observers below can fire while
        // clusterManager is still null; setItemToCluster does nothing in that case.
        thisView.findViewById<MapView>(R.id.mapView).getMapAsync { googleMap ->
            map = googleMap
            googleMap.setOnMapClickListener {
                infoWindowShown = false
            }
            if (lastcameraPosition != null) googleMap.moveCamera(
                CameraUpdateFactory.newCameraPosition(
                    lastcameraPosition!!
                )
            )
            else {
                // No saved camera position: center on the last known device location
                val locationServices =
                    LocationServices.getFusedLocationProviderClient(requireContext())

                // Both fine and coarse location must be granted; otherwise the camera is left
                // where the map put it.
                if (ActivityCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == android.content.pm.PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) == android.content.pm.PackageManager.PERMISSION_GRANTED
                ) {
                    locationServices.lastLocation.addOnSuccessListener {
                        // lastLocation can succeed with null when the device has no recent fix;
                        // the camera then stays put.
                        if (it != null) {
                            googleMap.moveCamera(
                                CameraUpdateFactory.newLatLngZoom(
                                    LatLng(
                                        it.latitude,
                                        it.longitude
                                    ), 7.5f
                                )
                            )
                        }
                    }
                }
            }

            // Inner class, so its camera-idle handling can read infoWindowShown from this
            // fragment.
            clusterManager = CourseClusterManager(context, googleMap, viewModel)
            clusterManager?.renderer = MarkerClusterRenderer(
                requireContext(),
                googleMap,
                clusterManager!!
            )

            // The cluster manager receives marker taps, info window taps and camera-idle events;
            // the idle events reach the onCameraIdle override below.
            googleMap.setOnMarkerClickListener(clusterManager);
            googleMap.setOnInfoWindowClickListener(clusterManager);
            googleMap.setOnCameraIdleListener(clusterManager)
            clusterManager?.let { cluster ->
                cluster.renderer.setOnClusterItemClickListener {
                    System.out.print(it.course.name)
                    infoWindowShown = true
                    // Returning false leaves the click unconsumed, so the map's default marker
                    // handling (info window, camera move) still runs.
                    return@setOnClusterItemClickListener false
                }
                cluster.renderer.setOnClusterItemInfoWindowClickListener { marker ->
                    if (reservationMode) {
                        // Offline courses do nothing in reservation mode, and the cast requires
                        // the item to be a Course.
                        if (marker.course.isOnline) {
                            ReservationProvider.shared.course = marker.course as Course
                            navigateTo(R.id.navigation_new_reservation)
                        }
                    } else navigateTo(
                        R.id.navigation_course_detail,
                        bundleOf(CourseDetailFragment.COURSE_ID to marker.course.id)
                    )
                }
            }
            // Only after view recreation; the !! requires filteredCourses to already hold a value.
            if (lastcameraPosition != null) setItemToCluster(viewModel.filteredCourses.value!!)
            if (hasPermission()) {
                try {
                    googleMap.isMyLocationEnabled = true
                } catch (e: SecurityException) {
                    e.printStackTrace()
                }
            } else {
                // Asks only for fine location with request code 0; until it is granted the
                // my-location layer stays off.
                ActivityCompat.requestPermissions(
                    requireActivity(),
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ),
                    0
                )
            }


        }

        // Both observers are bound to the view lifecycle, so they stop when the view is destroyed
        // and are registered again for each new view.
        viewModel.isLoading.observe(viewLifecycleOwner, Observer { loading ->
            progressMenu?.isVisible = loading
        })

        viewModel.filteredCourses.observe(viewLifecycleOwner, Observer { courses ->
            setItemToCluster(courses)
        })

        return thisView

    }

    /**
     * Replaces every cluster item with the given courses, skipping those without usable
     * coordinates.
     */
    private fun setItemToCluster(courses: List<CourseLocation>) {
        var boundsBuilder = LatLngBounds.Builder()
        clusterManager?.let { cluster ->
            cluster.clearItems()
            courses.forEach {
                val latitude = it.latitude
                val longitude = it.longitude
                // Zero counts as missing, so a course at latitude 50.1, longitude 0.0 is left off
                // the map, which also keeps CourseMarker.coords initialised for every added item.
                if (latitude != null && longitude != null && latitude != 0.0 && longitude != 0.0) {
                    boundsBuilder.include(
                        LatLng(
                            latitude,
                            longitude
                        )
                    );
                    cluster.addItem(CourseMarker(it))
                }
            }
            // Re-clustering runs once after all items are added, so an empty list also removes
            // the old markers from the map.
            cluster.cluster()

        }
    }


    private fun hasPermission(): Boolean {
        return PermissionHelper.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    companion object {
        /**
         * Arguments key read in onCreateView to set reservationMode.
         */
        val RESERVATION_MODE = "RESERVATION_MODE"
    }

    inner class CourseClusterManager(
        context: Context?, val map: GoogleMap,
        val viewModel: MapViewModel
    ) : ClusterManager<CourseMarker>(context, map) {
        override fun onCameraIdle() {
            // An exact 0.0 longitude, as on an unmoved camera at 0,0, skips the download.
            if (map.cameraPosition.target.longitude == 0.0) return
            if (infoWindowShown) return
            val bounds = map.projection.visibleRegion.latLngBounds
            // The range passes the northwest and southeast corners: bounds from 49.0,14.0
            // (southwest) to 50.0,15.0 (northeast) become 50.0,14.0 and 49.0,15.0. When download
            // returns false, the current items are re-clustered here; otherwise new items arrive
            // through the filteredCourses observer.
            if (!viewModel.download(
                    MapViewModel.Range(
                        GpsCoords(
                            latitude = bounds.northeast.latitude,
                            longitude = bounds.southwest.longitude,
                            0.0
                        ), GpsCoords(
                            latitude = bounds.southwest.latitude,
                            longitude = bounds.northeast.longitude,
                            0.0
                        )
                    )
                )
            ) cluster()

        }
    }


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.progress_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
        // The item's visibility follows viewModel.isLoading.
        progressMenu = menu.findItem(R.id.menu_progress)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Retaining the instance keeps lastcameraPosition and the other fields across
        // configuration changes while the view is rebuilt.
        setRetainInstance(true)
        setHasOptionsMenu(true)
    }


    override fun onStart() {
        super.onStart()
        // The !! relies on onStart, onResume, onPause and onLowMemory only running while the view
        // exists.
        view!!.findViewById<MapView>(R.id.mapView).onStart()
    }

    override fun onResume() {
        view!!.findViewById<MapView>(R.id.mapView).onResume()
        super.onResume()

    }

    override fun onPause() {
        super.onPause()
        // Captured before the MapView pauses, so a recreated view can restore the camera.
        lastcameraPosition = map?.cameraPosition
        view!!.findViewById<MapView>(R.id.mapView).onPause()
    }

    override fun onStop() {
        // Safe calls here because the view may already be gone when these run.
        view?.findViewById<MapView>(R.id.mapView)?.onStop()
        super.onStop()
    }

    override fun onDestroyView() {
        view?.findViewById<MapView>(R.id.mapView)?.onDestroy()
        super.onDestroyView()
    }


    override fun onLowMemory() {
        super.onLowMemory()
        view!!.findViewById<MapView>(R.id.mapView).onLowMemory()

    }

    /**
     * Wraps a course as a cluster item placed at the course's coordinates.
     */
    class CourseMarker(course: CourseLocation) : ClusterItem {
        /**
         * Stays uninitialised when either coordinate is null, and getPosition then throws;
         * setItemToCluster only adds courses with both coordinates.
         */
        lateinit var coords: LatLng
        val course: CourseLocation
        override fun getPosition(): LatLng {
            return coords
        }

        override fun getTitle(): String? {
            return course.name
        }

        override fun getSnippet(): String? {
            return ""
        }

        init {
            this.course = course
            val latitude = course.latitude
            val longitude = course.longitude
            if (latitude != null && longitude != null)
                coords = LatLng(latitude, longitude)
        }
    }

    class MarkerClusterRenderer(
        context: Context,
        map: GoogleMap,
        clusterManager: ClusterManager<CourseMarker>
    ) : DefaultClusterRenderer<CourseMarker>(context, map, clusterManager) {

        /**
         * Each pin gets an icon matching the course kind, the course name as title, and is drawn
         * flat against the map.
         */
        override fun onBeforeClusterItemRendered(item: CourseMarker, markerOptions: MarkerOptions) {
            markerOptions.icon(BitmapDescriptorFactory.fromResource(getPin(item.course)))
            markerOptions.title(item.getTitle())
            markerOptions.flat(true)
        }


        /**
         * Checks run in order, and each returns the plain drawable for online courses and the red
         * one otherwise. Driving ranges with 0 holes and indoor courses come first; the rest go by
         * hole count: over 18, exactly 18, 10 to 17, below 9, and exactly 9 falls through to
         * pin_9. An outer course with 12 holes gives pin_9_plus, and a driving range with 6 holes
         * skips the first check and gives pin_1_plus.
         */
        private fun getPin(course: CourseLocation): Int {
            if (course.holesCount == 0 && course.type == CourseType.driving)
                return if (course.isOnline) R.drawable.pin_driving else R.drawable.pin_driving_red
            if (course.type == CourseType.indoor)
                return if (course.isOnline) R.drawable.pin_indoor else R.drawable.pin_indoor_red
            if (course.holesCount > 18)
                return if (course.isOnline) R.drawable.pin_18_plus else R.drawable.pin_18_plus_red
            if (course.holesCount == 18)
                return if (course.isOnline) R.drawable.pin_18 else R.drawable.pin_18_red
            if (course.holesCount < 18 && course.holesCount > 9)
                return if (course.isOnline) R.drawable.pin_9_plus else R.drawable.pin_9_plus_red
            if (course.holesCount < 9)
                return if (course.isOnline) R.drawable.pin_1_plus else R.drawable.pin_1_plus_red
            return if (course.isOnline) R.drawable.pin_9 else R.drawable.pin_9_red

        }

    }

}
