package cz.seltevex.teetime.services.navigation

import android.content.Intent
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Gives every tab of the bottom navigation its own navigation graph. One NavHostFragment per graph
 * lives in the container; only the selected one is attached, the others are detached and keep
 * their own back stack. The returned LiveData always holds the selected tab's NavController.
 *
 * The menu item ids must be the ids of the graphs (e.g. R.id.home_navigation). The first graph is
 * the home tab: selecting another tab puts an entry on the activity's back stack, so back from the
 * start of that tab returns to the first tab. Selecting the selected tab again pops its stack to
 * the start destination. A deep link in the intent opens the tab whose graph can handle it.
 */
fun BottomNavigationView.setupWithNavController(
    navGraphIds: List<Int>,
    fragmentManager: FragmentManager,
    containerId: Int,
    intent: Intent
): LiveData<NavController> {

    // graph id (= menu item id) to the tag of its NavHostFragment
    val graphIdToTag = LinkedHashMap<Int, String>()
    val selectedNavController = MutableLiveData<NavController>()

    var firstGraphId = 0

    navGraphIds.forEachIndexed { index, navGraphId ->
        val tag = navHostTag(index)

        // A restored fragment is reused; otherwise a new host is added for the graph.
        val navHost = obtainNavHostFragment(fragmentManager, tag, navGraphId, containerId)
        val graphId = navHost.navController.graph.id

        if (index == 0) {
            firstGraphId = graphId
        }
        graphIdToTag[graphId] = tag

        if (selectedItemId == graphId) {
            selectedNavController.value = navHost.navController
            fragmentManager.beginTransaction()
                .attach(navHost)
                .setPrimaryNavigationFragment(navHost)
                .commitNow()
        } else {
            fragmentManager.beginTransaction()
                .detach(navHost)
                .commitNow()
        }
    }

    val firstTag = graphIdToTag[firstGraphId] ?: return selectedNavController
    var selectedTag = graphIdToTag[selectedItemId] ?: firstTag
    var onFirstTab = selectedTag == firstTag

    setOnItemSelectedListener { item ->
        // No transaction is possible after the state was saved; the selection is refused.
        if (fragmentManager.isStateSaved) {
            return@setOnItemSelectedListener false
        }
        val newTag = graphIdToTag[item.itemId] ?: return@setOnItemSelectedListener false
        if (newTag == selectedTag) {
            return@setOnItemSelectedListener true
        }

        // Back to the state where only the first tab is attached.
        fragmentManager.popBackStack(firstTag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        val newHost = fragmentManager.findFragmentByTag(newTag) as NavHostFragment

        if (newTag != firstTag) {
            val firstHost = fragmentManager.findFragmentByTag(firstTag) as NavHostFragment
            fragmentManager.beginTransaction()
                .detach(firstHost)
                .attach(newHost)
                .setPrimaryNavigationFragment(newHost)
                .addToBackStack(firstTag)
                .setReorderingAllowed(true)
                .commit()
        }

        selectedTag = newTag
        onFirstTab = newTag == firstTag
        selectedNavController.value = newHost.navController
        true
    }

    // Reselecting a tab returns it to the start of its graph.
    setOnItemReselectedListener { item ->
        val tag = graphIdToTag[item.itemId] ?: return@setOnItemReselectedListener
        val navController = (fragmentManager.findFragmentByTag(tag) as NavHostFragment).navController
        navController.popBackStack(navController.graph.startDestination, false)
    }

    // Deep links: the first graph that handles the intent gets its tab selected.
    for (index in navGraphIds.indices) {
        val navHost = fragmentManager.findFragmentByTag(navHostTag(index)) as NavHostFragment
        if (navHost.navController.handleDeepLink(intent)) {
            val graphId = navHost.navController.graph.id
            if (selectedItemId != graphId) {
                selectedItemId = graphId
            }
            break
        }
    }

    // Back from the start of another tab pops the activity's back stack: the first tab is then
    // attached again and must also be shown as selected.
    fragmentManager.addOnBackStackChangedListener {
        if (!onFirstTab && !fragmentManager.isOnBackStack(firstTag)) {
            selectedItemId = firstGraphId
        }

        // A controller whose host was recreated may have lost its destination.
        selectedNavController.value?.let { controller ->
            if (controller.currentDestination == null) {
                controller.navigate(controller.graph.id)
            }
        }
    }

    return selectedNavController
}

private fun FragmentManager.isOnBackStack(backStackName: String): Boolean {
    for (index in 0 until backStackEntryCount) {
        if (getBackStackEntryAt(index).name == backStackName) {
            return true
        }
    }
    return false
}

private fun obtainNavHostFragment(
    fragmentManager: FragmentManager,
    tag: String,
    navGraphId: Int,
    containerId: Int
): NavHostFragment {
    (fragmentManager.findFragmentByTag(tag) as NavHostFragment?)?.let { return it }

    val navHost = NavHostFragment.create(navGraphId)
    fragmentManager.beginTransaction()
        .add(containerId, navHost, tag)
        .commitNow()
    return navHost
}

private fun navHostTag(index: Int) = "bottomNavigation#$index"
