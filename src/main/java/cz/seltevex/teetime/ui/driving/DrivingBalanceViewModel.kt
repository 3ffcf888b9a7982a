/*
 * Shows the driving-range credit for the course held by DrivingProvider as a list of form items.
 * downloadBalance fetches the balance through ApiCalls, stores the amount in balance, sets noData
 * and rebuilds the form. An observer registered in init also calls setupForm on changes to
 * balance.
 */
package cz.seltevex.teetime.ui.driving

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.DrivingProvider
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.ui.FormViewModel
import cz.seltevex.teetime.ui.observeForeverFreshly
import cz.seltevex.teetime.utils.localized
import cz.seltevex.teetime.utils.formitems.ButtonItem
import cz.seltevex.teetime.utils.formitems.EmptyItem
import cz.seltevex.teetime.utils.formitems.FormItem
import cz.seltevex.teetime.utils.formitems.HeaderItem
import cz.seltevex.teetime.utils.formitems.LabelValueItem
import kotlinx.coroutines.launch

class DrivingBalanceViewModel(application: Application) : FormViewModel(application) {

    /**
     * Stays null until a download succeeds; setupForm treats null and non-positive amounts alike.
     */
    val balance = MutableLiveData<Int?>(null)

    init {
        noDataMessage.value = localized(R.string.NO_CREDIT_DRIVING)

        viewModelScope.launch {
            balance.observeForeverFreshly(Observer { setupForm() })
        }
    }

    override fun setupForm() {
        val items = mutableListOf<FormItem>()

        val value = balance.value

        // An empty form is published when there is no positive credit
        if (value != null && value > 0) {
            items.add(EmptyItem())
            items.add(HeaderItem(localized(R.string.YOUR_CREDIT)))
            // An amount of 30 is shown as the text "30".
            items.add(LabelValueItem(localized(R.string.BALLS_BASKET), value.toString()))
            items.add(EmptyItem())

            DrivingProvider.shared.course?.let {
                // The withdraw button appears only when the course's machineType equals "IOT";
                // other courses show the count alone.
                if (it.machineType == "IOT") {
                    items.add(ButtonItem(localized(R.string.WITHDRAW_BALLS)))
                }
            }
        }

        formItems.value = items
    }

    fun downloadBalance() {
        // Without a selected course no request is sent and loading never starts.
        val course = DrivingProvider.shared.course ?: return

        val id = course.id

        startLoading()

        ApiCalls.getDrivingBalance(id, {
            val data = it.data
            // A response without data leaves balance and the form unchanged, but loading still
            // stops.
            if (data != null) {
                balance.value = data.amount
                // An amount of 0 sets noData to true.
                noData.value = data.amount == 0
                setupForm()
            }

            stopLoading()
        }, {
            // The failure is handed to stopLoading.
            stopLoading(it)
        })
    }
}
