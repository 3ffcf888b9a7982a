/*
 * Holds the state for a messages screen that shows either push notifications or partner offers as
 * one flat list of typed rows. ApiCalls downloads fill the messages and offers LiveData, and
 * observers registered at construction rebuild rows whenever either one is assigned. reloadData
 * chooses its source by showingOffers. Read and delete actions change the local objects first,
 * tell the server only when a push registration id is stored, and then rebuild rows themselves.
 */
package cz.seltevex.teetime.ui.messages

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.Storage
import cz.seltevex.teetime.model.PartnerOffer
import cz.seltevex.teetime.model.PushNotification
import cz.seltevex.teetime.model.PushNotificationReadState
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.ui.BasicViewModel
import cz.seltevex.teetime.ui.MutableLiveDataNonnull
import cz.seltevex.teetime.utils.localized
import kotlinx.coroutines.launch

class MessagesViewModel(application: Application) : BasicViewModel(application) {

    /**
     * Kept mutable so deleteMessages can remove items in place; such in-place edits notify no
     * observer.
     */
    val messages = MutableLiveData<MutableList<PushNotification>>(mutableListOf())
    val offers = MutableLiveData<List<PartnerOffer>>(emptyList())
    private val messageEditMode = MutableLiveDataNonnull(false)
    fun isMessageEditMode() = messageEditMode
    /**
     * Number of messages whose selected flag is set; it is recomputed only when reloadData builds
     * message rows.
     */
    val selectedMessages = MutableLiveDataNonnull(0)
    val rows = MutableLiveData<List<MessagesViewType>>(listOf())

    /**
     * Changing this does not rebuild rows by itself, so reloadData must be called after it.
     */
    var showingOffers = false

    init {
        noDataMessage.value = localized(R.string.NO_MESSAGES)
        downloadMessages()
        viewModelScope.launch {
            // observeForever needs no lifecycle owner; it fires on every assignment to messages,
            // including the initial empty list.
            messages.observeForever {
                reloadData()
            }
            offers.observeForever {
                reloadData()
            }
        }
    }

    fun downloadMessages() {
        // Without a stored registration id nothing is requested and no loading state starts.
        Storage.Push.registrationId?.let { regId ->
            startLoading()
            ApiCalls.getPushNotifications(regId, {
                stopLoading()
                messages.value = it.notifications.toMutableList()
                // noData is shared with downloadOffers, so it reflects whichever download finished
                // last.
                noData.value = it.notifications.isEmpty()
            }, {
                stopLoading(it)
            })
        }
    }

    fun downloadOffers() {
        startLoading()
        ApiCalls.getPartnerOffers({
            stopLoading()
            offers.value = it
            noData.value = it.isEmpty()
        }, {
            stopLoading(it)
        })
    }

    fun readMessage(message: PushNotification) {
        Storage.Push.registrationId?.let { regId ->
            message.state = PushNotificationReadState.read
            ApiCalls.readPushNotification(regId, message.messageId, {})
        }
    }

    /**
     * Example with offers: two month offers and one card offer give Header, Offer, Empty, Offer,
     * Empty, Header, Offer, Empty, which is eight rows. An offer that matches several filters
     * appears in each matching section.
     */
    fun reloadData() {
        val rows = mutableListOf<MessagesViewType>()
        if (showingOffers) {
            offers.value?.let { offers ->
                val monthOffers = offers.filter { it.isMonthOffer() }
                if (monthOffers.isNotEmpty()) {
                    rows += MessagesViewType.Companion.Header(localized(R.string.OFFER_OF_MONTH))
                    monthOffers.forEach {
                        rows += MessagesViewType.Companion.Offer(it, MessagesViewType.TYPE_OFFER_WIDE)
                        rows += MessagesViewType.Companion.Empty()
                    }
                }
                val classicOffers = offers.filter { it.isClassicOffer() }
                if (classicOffers.isNotEmpty()) {
                    rows += MessagesViewType.Companion.Header(localized(R.string.PARTNER_OFFERS))
                    classicOffers.forEach {
                        // Classic offers reuse the wide row type of month offers; only the header
                        // differs.
                        rows += MessagesViewType.Companion.Offer(it, MessagesViewType.TYPE_OFFER_WIDE)
                        rows += MessagesViewType.Companion.Empty()
                    }
                }
                val cardOffers = offers.filter { it.isCardOffer() }
                if (cardOffers.isNotEmpty()) {
                    rows += MessagesViewType.Companion.Header(localized(R.string.EXCLUSIVE_CARDS))
                    cardOffers.forEach {
                        rows += MessagesViewType.Companion.Offer(it, MessagesViewType.TYPE_OFFER_CARD)
                        rows += MessagesViewType.Companion.Empty()
                    }
                }
                val courseOffers = offers.filter { it.isCourseOffer() }
                if (courseOffers.isNotEmpty()) {
                    rows += MessagesViewType.Companion.Header(localized(R.string.COURSE_OFFERS))
                    courseOffers.forEach {
                        rows += MessagesViewType.Companion.Offer(it, MessagesViewType.TYPE_OFFER_COURSE)
                        rows += MessagesViewType.Companion.Empty()
                    }
                }
            }
        } else {
            messages.value?.let { messages ->
                rows.addAll(messages.map { MessagesViewType.Companion.Message(it) })
                // The selected count is refreshed only in message mode and stays unchanged while
                // offers are shown.
                selectedMessages.value = messages.count { it.selected }
            }
        }
        this.rows.value = rows
    }

    /**
     * The parameter shadows the selectedMessages field.
     */
    fun deleteMessages(selectedMessages: List<PushNotification>) {
        messages.value?.removeAll(selectedMessages)
        Storage.Push.registrationId?.let { regId ->
            ApiCalls.deletePushNotifications(regId, selectedMessages, {})
        }
        // This call is needed because removeAll above edits the list without triggering the
        // observer.
        reloadData()
    }

    fun readMessages(selectedMessages: List<PushNotification>) {
        selectedMessages.forEach { it.state = PushNotificationReadState.read }
        // Clearing the flags means the reload below counts these messages as unselected.
        selectedMessages.forEach { it.selected = false }

        Storage.Push.registrationId?.let { regId ->
            ApiCalls.readPushNotifications(regId, selectedMessages, {})
        }
        reloadData()
    }

    /**
     * Each row carries an integer type, so a list adapter can choose a layout per row. Offer takes
     * its type from the caller.
     */
    sealed class MessagesViewType(val type: Int) {

        companion object {
            val TYPE_MESSAGE = 1
            val TYPE_OFFER_WIDE = 2
            val TYPE_OFFER_CARD = 3
            val TYPE_OFFER_COURSE = 4
            val TYPE_HEADER = 5
            val TYPE_EMPTY = 6

            class Message(val message: PushNotification) : MessagesViewType(TYPE_MESSAGE)
            class Offer(val offer: PartnerOffer, type: Int) : MessagesViewType(type)
            class Header(val text: String) : MessagesViewType(TYPE_HEADER)
            class Empty : MessagesViewType(TYPE_EMPTY)
        }
    }

}
