/*
 * Logs the current user into a Gopass account, lists that account's cards and can register one of
 * them as a wallet card. The login success handler chains into downloadCards, so one loading
 * indicator covers both requests.
 */
package cz.seltevex.teetime.ui.user.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.model.GopassCard
import cz.seltevex.teetime.model.WalletCardType
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.ui.BasicViewModel
import cz.seltevex.teetime.ui.MutableLiveDataNonnull

open class LoginGopassViewModel(application: Application) : BasicViewModel(application) {

    val userName = MutableLiveDataNonnull("")
    val password = MutableLiveDataNonnull("")
    val cards = MutableLiveData<List<GopassCard>>()

    fun login() {
        // If the user name or password is empty, login does nothing and never enters a loading
        // state.
        if (userName.value.isNotEmpty() && password.value.isNotEmpty()) {
            startLoading()

            ApiCalls.loginGopass(userName.value, password.value, UserManager.current!!.id,
                success = { downloadCards() },
                error = { stopLoading(it) })
        }
    }

    fun downloadCards() {
        ApiCalls.getGopassCards(UserManager.current!!.id,
            success = {
                cards.value = it.data
                stopLoading()
            },
            error = { stopLoading(it) })
    }

    /**
     * Does nothing without a current user. The card must carry a barcode, and callback runs before
     * loading stops.
     */
    fun registerCard(card: GopassCard, callback: () -> Unit) {
        UserManager.current?.let {
            ApiCalls.registerWalletCard(it.id, card.barcode!!, WalletCardType.gopass, it.fullName,
                success = {
                    callback.invoke()
                    stopLoading()
                },
                error = { stopLoading(it) })
        }
    }

}
