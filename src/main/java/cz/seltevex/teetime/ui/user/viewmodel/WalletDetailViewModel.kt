/*
 * Holds the wallet card for a detail screen as observable state that starts as null until a caller
 * sets a card.
 */
package cz.seltevex.teetime.ui.user.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import cz.seltevex.teetime.model.WalletCard
import cz.seltevex.teetime.ui.BasicViewModel

class WalletDetailViewModel(application: Application) : BasicViewModel(application) {

    val card: MutableLiveData<WalletCard?> = MutableLiveData(null)
}
