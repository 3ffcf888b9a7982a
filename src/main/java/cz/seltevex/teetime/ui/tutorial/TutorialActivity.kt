/*
 * Hosts the tutorial navigation graph, hides the action bar on the tutorial screen, and shows
 * toasts that are requested through the Otto bus. The activity registers with BusProvider in
 * onCreate and unregisters in onDestroy, so its subscriber methods only get events between those
 * two calls. The up button is wired to the nav controller, and a press on home goes to
 * onBackPressed. Activity results are passed on to the fragments inside the nav host.
 */
package cz.seltevex.teetime.ui.tutorial

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.ui.setupActionBarWithNavController
import com.pranavpandey.android.dynamic.toasts.DynamicToast
import com.squareup.otto.Subscribe
import cz.seltevex.teetime.R
import cz.seltevex.teetime.services.bus.BusProvider
import cz.seltevex.teetime.services.bus.ToastRequestInfo
import cz.seltevex.teetime.services.bus.ToastRequestSuccess

class TutorialActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tutorial)
        BusProvider.register(this)

        val navController = Navigation.findNavController(this, R.id.nav_host_fragment)
        // Checked on every destination change, so the bar is hidden only while navigation_tutorial
        // is shown and comes back on any other screen.
        navController.addOnDestinationChangedListener { controller: NavController, destination, arguments ->
            if(destination.id == R.id.navigation_tutorial){
                supportActionBar?.hide()
            } else {
                supportActionBar?.show()
            }
        }
        // Shows titles and the up arrow from the nav graph; pressing that arrow arrives as
        // android.R.id.home below.
        setupActionBarWithNavController(navController)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Let all fragments know they have a result
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        // Results arrive at the activity, so this hands them to every fragment currently in the
        // nav host's child manager; if the host is not found, nothing is forwarded.
        navHostFragment?.childFragmentManager?.fragments?.forEach {
            it.onActivityResult(
                requestCode,
                resultCode,
                data
            )
        }
    }

    /**
     * Otto subscriber methods
     */
    @Subscribe
    fun onToastSuccessRequested(args: ToastRequestSuccess) { DynamicToast.makeSuccess(this, args.message).show() }

    /**
     * Info requests are shown with the warning toast style, while success requests use the success
     * style.
     */
    @Subscribe
    fun onToastInfoRequested(args: ToastRequestInfo) { DynamicToast.makeWarning(this, args.message).show() }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onCreate, so the bus stops delivering events to this
        // activity once it is destroyed.
        BusProvider.unregister(this)
    }
}
