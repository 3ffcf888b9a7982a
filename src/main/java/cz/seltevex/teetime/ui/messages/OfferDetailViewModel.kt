/*
 * Holds, as LiveData, the offer that OfferDetailFragment sets from its arguments and reads for its
 * link.
 */
package cz.seltevex.teetime.ui.messages

import android.app.Application
import androidx.lifecycle.MutableLiveData
import cz.seltevex.teetime.model.PartnerOffer
import cz.seltevex.teetime.ui.BasicViewModel

class OfferDetailViewModel(application: Application) : BasicViewModel(application) {
    val offer = MutableLiveData<PartnerOffer?>()
}
