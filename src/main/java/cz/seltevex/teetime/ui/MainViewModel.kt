/*
 * Holds the current user's TCoin balance, starting at null. updateTCoins requests it only when a
 * current user has an id and ContentRulesProvider.showTCoin is true. The reply's amount, possibly
 * null, replaces the value.
 */
package cz.seltevex.teetime.ui

import android.app.Application
import androidx.lifecycle.MutableLiveData
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.utils.ContentRulesProvider

class MainViewModel(application: Application) : BasicViewModel(application) {
    val tcoinBalance = MutableLiveData<Int?>(null)

    fun updateTCoins(){
        UserManager.current?.id?.let {
            if (ContentRulesProvider.showTCoin) {
                ApiCalls.getTCoinBalance(it, {
                    tcoinBalance.value = it.data?.amount
                })
            }
        }
    }
}
