/*
 * Lists the ball machines of the current driving course as tappable link rows and, on a tap, asks
 * the server to draw a basket at that machine. Both server calls read the course from
 * DrivingProvider.shared and return early, without loading, when there is none. Each call starts
 * loading first and stops it in both callbacks. A successful draw sets withdrawn, which the
 * fragment watches to leave the screen.
 */
package cz.seltevex.teetime.ui.driving

import android.app.Application
import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.DrivingProvider
import cz.seltevex.teetime.model.DrivingIOTMachine
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.ui.FormViewModel
import cz.seltevex.teetime.ui.MutableLiveDataNonnull
import cz.seltevex.teetime.utils.formitems.EmptyItem
import cz.seltevex.teetime.utils.formitems.FormItem
import cz.seltevex.teetime.utils.formitems.HeaderItem
import cz.seltevex.teetime.utils.formitems.LinkItem
import cz.seltevex.teetime.utils.localized

/**
 * The ball machines of the driving course (GetMachineDevices); picking the machine draws a basket
 * from the credit there (SetArialIotDrawing).
 */
class DrivingQrViewModel(application: Application) : FormViewModel(application) {

    /**
     * Replaced as a whole by each download; setupForm on the empty list shows only the spacer and
     * the header.
     */
    var machines: List<DrivingIOTMachine> = emptyList()
    /**
     * Only ever set to true here.
     */
    val withdrawn = MutableLiveDataNonnull(false)

    init {
        downloadMachines()
    }

    override fun setupForm() {
        val items = mutableListOf<FormItem>()
        items.add(EmptyItem())
        items.add(HeaderItem(localized(R.string.CHOOSE_BALL_MACHINE)))
        // The machine object rides in args, so select reads it back without a lookup by name.
        machines.forEach { items.add(LinkItem(it.name, args = it)) }
        formItems.value = items
    }

    fun downloadMachines() {
        val course = DrivingProvider.shared.course ?: return
        startLoading()
        ApiCalls.getDrivingIOTMachnies(course.id, {
            // A null data field counts as no machines.
            machines = it.data ?: listOf()
            setupForm()
            stopLoading()
        }, { stopLoading(it) })
    }

    override fun select(type: FormItem) {
        // Rows that are not a LinkItem carrying a machine, such as the header, are ignored.
        val machine = (type as? LinkItem)?.args as? DrivingIOTMachine ?: return
        val course = DrivingProvider.shared.course ?: return
        startLoading()
        ApiCalls.drivingWithdrawIOT(course.id, machine.id, {
            stopLoading()
            withdrawn.value = true
        }, { stopLoading(it) })
    }
}
