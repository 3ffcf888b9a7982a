/*
 * Fetches the current user's handicap history as soon as the view model is built and publishes it
 * through records. The profile in golfer is read once at construction. download sends that
 * profile's id, and a successful reply also writes the returned hcp and home club back onto the
 * same profile object.
 */
package cz.seltevex.teetime.ui.golfer.viewmodel

import android.app.Application

import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.model.HcpHistoryRecord
import cz.seltevex.teetime.model.Profile
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.ui.BasicViewModel
import cz.seltevex.teetime.ui.MutableLiveDataNonnull

class HcpHistoryViewModel(application: Application): BasicViewModel(application) {

    val records = MutableLiveDataNonnull<List<HcpHistoryRecord>>(listOf())
    val detailed = MutableLiveDataNonnull<Boolean>(true)

    val internationLang = MutableLiveDataNonnull<Boolean>(false)
    val golfer: Profile? = UserManager.getCurrent()

    init {
        download()
    }

   fun download(){
       // With no current profile, no request is sent and the loading state is never started.
       golfer?.let { profile ->
           val id = profile.id

           startLoading()
           ApiCalls.getHcpHistory(id, {
              // If the reply carries no data, records keep their previous value, but loading still
              // stops below.
              it.data?.let {
                  golfer?.hcp = it.hcp
                  golfer?.clubName = it.homeClub

                  records.value = it.records
              }
               stopLoading()

           }, {
               stopLoading(it)
           })
       }
   }

}
