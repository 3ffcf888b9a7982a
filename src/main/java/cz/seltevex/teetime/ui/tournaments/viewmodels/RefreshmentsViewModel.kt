/*
 * Drives a refreshments screen for one course. It downloads the course's offers and the current
 * user's orders into two live lists, then flattens whichever list the selected mode shows into
 * typed rows. Both lists are observed from init, so assigning either one rebuilds the rows.
 * Changing viewType only takes effect at the next setupRows call. Ordering sends every offer with
 * a positive amount, then resets those amounts and rebuilds the rows.
 */
package cz.seltevex.teetime.ui.tournaments.viewmodels

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.model.CourseRefreshmentOffer
import cz.seltevex.teetime.model.CourseRefreshmentOrder
import cz.seltevex.teetime.model.CourseRefreshmentOrderDTO
import cz.seltevex.teetime.services.bus.BusProvider
import cz.seltevex.teetime.services.bus.ToastRequestSuccess
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.services.location.LocationHelper
import cz.seltevex.teetime.ui.BasicViewModel
import cz.seltevex.teetime.ui.MutableLiveDataNonnull
import cz.seltevex.teetime.utils.localized
import kotlinx.coroutines.launch

class RefreshmentsViewModel(
        application: Application
) : BasicViewModel(application, true) {

    /**
     * While null, downloadOffers, downloadOrders and orderRefresments return at once without
     * starting loading.
     */
    var courseId: Int? = null

    val orders: MutableLiveDataNonnull<List<CourseRefreshmentOrder>> = MutableLiveDataNonnull(mutableListOf())
    val offers: MutableLiveDataNonnull<List<CourseRefreshmentOffer>> = MutableLiveDataNonnull(mutableListOf())

    val rows: MutableLiveData<List<ViewType>> = MutableLiveData(mutableListOf())

    var viewType = RefreshmentsViewType.offers

    init {
        // Rebuild the rows whenever either list changes
        viewModelScope.launch {
            // Registering an observer delivers the current value right away, so rows are first
            // built from the empty lists during construction.
            orders.observeForever { setupRows() }
            offers.observeForever { setupRows() }
        }
    }

    /**
     * In offers mode, three offers with one amount above zero give header, three offer rows,
     * spacer, button, spacer: seven rows. With nothing chosen it gives five rows. Orders mode has
     * only one row per order.
     */
    fun setupRows() {
        val rowsTemp = mutableListOf<ViewType>()

        if (viewType == RefreshmentsViewType.offers) {
            rowsTemp.add(ViewType.Header(localized(R.string.ORDER_BY_TAPPING)))
            rowsTemp.addAll(offers.value.map { ViewType.Offer(it) })
            rowsTemp.add(ViewType.Empty())

            // Amounts change on the offer objects themselves, which does not reassign offers. The
            // button therefore appears only once something calls setupRows again.
            if (offers.value.any { it.amount > 0 }) {
                rowsTemp.add(ViewType.Button(localized(R.string.ORDER_ITEMS)))
                rowsTemp.add(ViewType.Empty())
            }
        }
        else {
            rowsTemp.addAll(orders.value.map { ViewType.Order(it) })
        }

        rows.value = rowsTemp
    }

    fun downloadOffers() {
        val courseId = this.courseId ?: return
        startLoading()

        scopeIO.launch {
            ApiCalls.getCourseRefreshmentOffers(courseId,
                success = {
                    scopeMainThread.launch {
                        stopLoading()
                        // Null data still stops loading but leaves offers and noData untouched. An
                        // empty list sets noData to true.
                        val data = it.data ?: return@launch

                        offers.value = data
                        noData.value = data.isEmpty()
                    }
                },
                error = {
                    scopeMainThread.launch {
                        stopLoading(it)
                    }
                }
            )
        }
    }

    fun downloadOrders() {
        // Without a signed-in user this returns before loading starts.
        val userId = UserManager.current?.id ?: return
        val courseId = this.courseId ?: return
        startLoading()

        scopeIO.launch {
            ApiCalls.getCourseRefreshmentOrders(userId, courseId,
                success = {
                    scopeMainThread.launch {
                        stopLoading()
                        val data = it.data ?: return@launch

                        orders.value = data
                        noData.value = data.isEmpty()
                    }
                },
                error = {
                    scopeMainThread.launch {
                        stopLoading(it)
                    }
                }
            )
        }
    }

    fun orderRefresments() {
        // Returns silently, with no loading shown, if any of these is missing: location, course,
        // user, or at least one offer with a positive amount.
        val location = LocationHelper.instance?.coords ?: return
        val offerDTOs = offers.value.filter { it.amount > 0 }
        val courseId = this.courseId ?: return
        val userId = UserManager.current?.id ?: return
        if (offerDTOs.isEmpty()) return

        startLoading()

        // The whole order uses the currency of the first chosen offer. Coordinates are sent as
        // strings.
        ApiCalls.orderRefreshments(
            CourseRefreshmentOrderDTO(
                idGolfer = userId,
                idCourse = courseId,
                items = offerDTOs,
                currency = offerDTOs.first().currency,
                latitude = location.latitude.toString(),
                longitude = location.longitude.toString(),
            ),
            success = {
                offers.value.forEach {
                    // Amounts are zeroed in place, so the offers observer does not fire. That is
                    // why setupRows is called explicitly after this loop.
                    it.amount = 0
                }

                setupRows()

                stopLoading()
                BusProvider.postEvent(ToastRequestSuccess(localized(R.string.ORDER_SENT)))
            },
            error = {
                stopLoading(it)
            }
        )


    }


    /**
     * Each row carries an integer code that tells row kinds apart. Empty uses -1 and the others
     * use 1 to 4.
     */
    sealed class ViewType(val type: Int) {

        class Order(val item: CourseRefreshmentOrder) : ViewType(TYPE_ORDER)
        class Offer(val item: CourseRefreshmentOffer) : ViewType(TYPE_OFFER)
        class Button(val text: String) : ViewType(TYPE_BUTTON)
        class Header(val text: String) : ViewType(TYPE_HEADER)
        class Empty : ViewType(TYPE_EMPTY)

        companion object {
            val TYPE_EMPTY = -1
            val TYPE_ORDER = 1
            val TYPE_OFFER = 2
            val TYPE_BUTTON = 3
            val TYPE_HEADER = 4
        }
    }


    /**
     * Lowercase constants. Offers is the initial mode.
     */
    enum class RefreshmentsViewType {
        offers, orders
    }
}
